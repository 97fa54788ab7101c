/*
 * Lists paid programs in a RecyclerView with cover, episode count, name, price and a
 * struck-through video price. setPrograms stores the list and updates the shared allBought flag,
 * which each row then reads to decide how its buy button is hidden. Row taps and buy taps both go
 * to one ProgramListener, told apart by a type code. Like setMokers, setPrograms does not notify
 * the adapter, so the caller refreshes the view.
 */
package eagle.xiaoxing.expert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.video.HomeData;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    private List<HomeData.ProgramsBean> programs;
    private ProgramListener listener;
    /**
     * Shared by every row and read during bind, so it must be updated, as setPrograms does, before
     * the rows are rebound.
     */
    private boolean allBought = false;

    public ProgramAdapter(Context context) {
    }

    /**
     * allBought is recomputed only when the list is non-empty: it is true when every program has
     * did_buy not equal to 0. An empty or null list leaves it as it was.
     */
    public void setPrograms(List<HomeData.ProgramsBean> programs) {
        this.programs = programs;
        if (programs != null && programs.size() > 0) {
            int bought = 0;
            for (HomeData.ProgramsBean bean: programs) {
                if (bean.getDid_buy() != 0) {
                    bought++;
                }
            }
            allBought = bought == programs.size();
        }
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_3_program_inner, parent, false);
        return new ProgramViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setPrograms is called, counts as empty.
        return programs == null ? 0 : programs.size();
    }

    class ProgramViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View firstLine;
        private SimpleDraweeView coverView;
        private TextView totalView;
        private TextView nameView;
        private TextView programView;
        private TextView priceView;
        private TextView videoPriceView;
        private TextView buyView;
        private View lastLine;

        ProgramViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            firstLine = itemView.findViewById(R.id.line1);
            RelativeLayout itemRl = itemView.findViewById(R.id.rl);
            coverView = itemView.findViewById(R.id.imageView);
            totalView = itemView.findViewById(R.id.subscribeView);
            nameView = itemView.findViewById(R.id.nameView);
            programView = itemView.findViewById(R.id.kindView);
            priceView = itemView.findViewById(R.id.priceView);
            videoPriceView = itemView.findViewById(R.id.updateView);
            buyView = itemView.findViewById(R.id.buyView);
            lastLine = itemView.findViewById(R.id.lastLine);

            // The card width is a fixed fraction of the screen width, and the height a fixed
            // multiple of that width. Both casts truncate, so a 1080 px screen gives a card about
            // 279 px wide and about 369 px tall.
            int screenWidth = SystemUtils.getScreenWidth();
            int width = (int)(screenWidth * 0.25833333f);
            int height = (int) (width * 1.3225807f);
            // The size is applied to the RelativeLayout that holds the cover, not to the cover
            // view itself.
            ViewGroup.LayoutParams lp = itemRl.getLayoutParams();
            lp.width = width;
            lp.height = height;
            // Strikes through the video price text for every row bound to this holder.
            videoPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            // As in the expert list, the top line shows on the first row and the bottom line on
            // the last row, and a single row counts as the first.
            if (position == 0) {
                firstLine.setVisibility(View.VISIBLE);
                lastLine.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                firstLine.setVisibility(View.GONE);
                lastLine.setVisibility(View.VISIBLE);
            } else {
                firstLine.setVisibility(View.GONE);
                lastLine.setVisibility(View.GONE);
            }
            final HomeData.ProgramsBean bean = programs.get(position);
            coverView.setImageURI(bean.getCover());
            totalView.setText(bean.getTotal() + "期");
            nameView.setText(bean.getName());
            programView.setText(bean.getProgram());
            // Dividing by 1f makes the value print as a float, so a price of 30 shows as "¥30.0".
            priceView.setText("¥" + bean.getPrice() / 1f);
            videoPriceView.setText(String.valueOf(bean.getVideo_price() / 1f));

            // Unbought rows always show the buy button. When every program is bought, all buttons
            // are GONE and take no space. Otherwise bought rows use INVISIBLE and keep their
            // space, so they stay aligned with rows that still show the button.
            if (bean.getDid_buy() == 0) {
                buyView.setVisibility(View.VISIBLE);
            } else if (allBought) {
                buyView.setVisibility(View.GONE);
            } else {
                buyView.setVisibility(View.INVISIBLE);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Type 0 means the row itself was tapped, and type 1 below means the buy
                        // button was tapped.
                        listener.onProgramClick(0, bean);
                    }
                }
            });

            buyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onProgramClick(1, bean);
                    }
                }
            });
        }
    }

    public void setListener(ProgramListener listener) {
        this.listener = listener;
    }

    public interface ProgramListener {
        // 0：播放 1：购买
        void onProgramClick(int type, HomeData.ProgramsBean bean);
    }
}
