/*
 * Shows live rooms from a list given through setLiveList. Each row is sized from the screen width,
 * and its labels are chosen from the room's state, ownership and my_room values. onBindViewHolder
 * hands off to the holder's bind, which reads the adapter's liveList and listener; the holder's
 * constructor also reads its context. Taps on a whole row report code 1, and taps on the buy area
 * report code 2, through one LiveRoomClickListener when one is set.
 */
package eagle.xiaoxing.expert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import eagle.xiaoxing.expert.R;

import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.util.TimeUtils;

import java.util.List;

public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomAdapter.LiveRoomViewHolder> {

    /**
     * May be null until setLiveList is called; getItemCount treats null as zero rows. The caller's
     * list is held by reference.
     */
    private List<HomeLiveInfo> liveList;
    private Context context;
    private LiveRoomClickListener listener;

    public LiveRoomAdapter(Context c) {
        context = c;
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller has to trigger the redraw
     * for the new list to show.
     */
    public void setLiveList(List<HomeLiveInfo> list) {
        liveList = list;
    }

    @Override
    public LiveRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_row_item, parent, false);
        LiveRoomViewHolder holder = new LiveRoomViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LiveRoomViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return liveList == null ? 0 : liveList.size();
    }

    public void setListener(LiveRoomClickListener l) {
        listener = l;
    }

    /**
     * This is an inner class rather than a static one because the constructor and bind use the
     * adapter's context, liveList and listener.
     */
    class LiveRoomViewHolder extends RecyclerView.ViewHolder {
        private TextView noticeLabel;
        private TextView startTimeText;
        private TextView liveLabel;
        private TextView titleText;
        private TextView mokerText;
        private TextView priceText;
        private ImageView boughtIcon;
        private TextView boughtText;
        private RelativeLayout buyLayout;
        private SimpleDraweeView coverImage;
        private View rootView;

        public LiveRoomViewHolder(View view) {
            super(view);
            this.rootView = view;

            // itemLl and imageRl are looked up only so their heights can be fixed here, once per
            // holder.
            LinearLayout itemLl = (LinearLayout) view.findViewById(R.id.item_ll);

            RelativeLayout imageRl = (RelativeLayout) view.findViewById(R.id.image_rl);

            coverImage = (SimpleDraweeView) view.findViewById(R.id.imageView);

            noticeLabel = (TextView) view.findViewById(R.id.notice_label);
            startTimeText = (TextView) view.findViewById(R.id.start_text);
            liveLabel = (TextView) view.findViewById(R.id.live_label);
            titleText = (TextView) view.findViewById(R.id.title_text);
            mokerText =  (TextView) view.findViewById(R.id.moker_text);
            priceText = (TextView) view.findViewById(R.id.price_text);
            boughtIcon =  (ImageView) view.findViewById(R.id.bought_icon);
            boughtText = (TextView) view.findViewById(R.id.bought_text);
            buyLayout = (RelativeLayout) view.findViewById(R.id.buy_row_rl);

            // Heights follow from the image width, which is half of the screen width less the
            // padding. If the screen is 1080 px and the padding comes to 90 px, imageWidth is 495,
            // imageHeight is (int)(495 × 1.3915663) = 688 and itemHeight is (int)(495 × 2.0481927)
            // = 1013.
            int screenWidth = SystemUtils.getScreenWidth();
            int paddingVal = SystemUtils.dpToPx(context, 30.0f);
            int imageWidth = (screenWidth - paddingVal) / 2;
            int imageHeight = (int) (imageWidth * 1.3915663f);
            // The existing LayoutParams objects are changed in place rather than replaced.
            ViewGroup.LayoutParams lp = imageRl.getLayoutParams();
            lp.height = imageHeight;

            int itemHeight = (int) (imageWidth * 2.0481927f);
            ViewGroup.LayoutParams lp2 = itemLl.getLayoutParams();
            lp2.height = itemHeight;
        }

        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            // Declared final so the two click listeners below capture this row's item.
            final HomeLiveInfo bean = liveList.get(position);
            coverImage.setImageURI(bean.getCover());
            // The price text is set on every bind; the branches below only decide whether it is
            // visible.
            priceText.setText("¥ "+bean.getPrice()+" 获取");

            // State 0 and state 1 have their own branches, and any other value falls to the last
            // branch. Every branch sets the visibility of each label and buy widget, so a recycled
            // holder keeps nothing from its previous row.
            int state = bean.getState(); // 0-预告 1-直播
            String tip;
            if (state == 0) {
                noticeLabel.setVisibility(View.VISIBLE);
                startTimeText.setVisibility(View.VISIBLE);
                String startTime = TimeUtils.formatTimestamp(bean.getStart(), "yyyy.MM.dd HH:mm");
                startTimeText.setText(startTime);
                liveLabel.setVisibility(View.GONE);
                tip = "预告中";

                // With own == 0 the price shows and the bought marks hide; with any other own
                // value the bought icon and text show instead. A nonzero my_room switches whatever
                // was shown to INVISIBLE, which keeps its space in the layout, unlike GONE.
                if (bean.getOwn() == 0) {
                    priceText.setVisibility(View.VISIBLE);
                    boughtIcon.setVisibility(View.GONE);
                    boughtText.setVisibility(View.GONE);
                    if (bean.getMy_room() != 0) {
                        priceText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    priceText.setVisibility(View.GONE);
                    boughtIcon.setVisibility(View.VISIBLE);
                    boughtText.setVisibility(View.VISIBLE);
                    boughtText.setText("已购买");
                    if (bean.getMy_room() != 0) {
                        boughtText.setVisibility(View.INVISIBLE);
                        boughtIcon.setVisibility(View.INVISIBLE);
                    }
                }

            } else if (state == 1) {
                noticeLabel.setVisibility(View.GONE);
                startTimeText.setVisibility(View.GONE);
                liveLabel.setVisibility(View.VISIBLE);
                tip = "直播中";

                if (bean.getOwn() == 0) {
                    priceText.setVisibility(View.VISIBLE);
                    boughtIcon.setVisibility(View.GONE);
                    boughtText.setVisibility(View.GONE);
                    if (bean.getMy_room() != 0) {
                        priceText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    priceText.setVisibility(View.GONE);
                    boughtIcon.setVisibility(View.VISIBLE);
                    boughtText.setVisibility(View.VISIBLE);
                    boughtText.setText("已购买");
                    if (bean.getMy_room() != 0) {
                        boughtText.setVisibility(View.INVISIBLE);
                        boughtIcon.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                noticeLabel.setVisibility(View.GONE);
                startTimeText.setVisibility(View.GONE);
                liveLabel.setVisibility(View.GONE);
                tip = "已结束";

                if (bean.getOwn() == 0) {
                    priceText.setVisibility(View.GONE);
                    boughtIcon.setVisibility(View.GONE);
                    boughtText.setVisibility(View.VISIBLE);
                    boughtText.setText("直播结束，截止购买");
                    if (bean.getMy_room() != 0) {
                        boughtText.setVisibility(View.INVISIBLE);
                        boughtIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    priceText.setVisibility(View.GONE);
                    boughtIcon.setVisibility(View.VISIBLE);
                    boughtText.setVisibility(View.VISIBLE);
                    boughtText.setText("已购买");
                    if (bean.getMy_room() != 0) {
                        boughtText.setVisibility(View.INVISIBLE);
                        boughtIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }

            titleText.setText(bean.getTitle());
            // The moker name is followed by the tip that the state branch chose.
            mokerText.setText(bean.getMoker()+" "+tip);

            // Listeners are set again on each bind, and the null check lets taps arrive before
            // setListener has been called.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(1, bean);
                    }
                }
            });
            buyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(2, bean);
                    }
                }
            });

        }

    }

    /**
     * i is 1 for a tap on the whole row and 2 for a tap on the buy area.
     */
    public interface LiveRoomClickListener {


        void onItemClick(int i, HomeLiveInfo info);
    }
}
