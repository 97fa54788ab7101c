/*
 * Horizontal bar of five equal-width items (comment, favor, collect, share, download), each an
 * icon over a label, forwarding taps to one optional listener; with no listener set, taps do
 * nothing. Favor and collect disable their item on tap, and a tap is not accepted again until
 * enableFavorItem or enableCollectItem is called. The set methods treat 1 as true and any other
 * int as false, mapping it to the item's selected state, which tints icon and label.
 */
package eagle.xiaoxing.expert.module.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.DensityUtil;

public class VideoSetToolBar extends LinearLayout {

    public interface ToolBarListener {
        void onDownload();

        void onShare();

        void onComment();

        void onFavor();

        void onCollect();
    }

    private ToolBarListener listener;
    private ToolBarItem commentItem, favorItem, collectItem, fourthItem, downloadItem;

    public void setListener(ToolBarListener listener) {
        this.listener = listener;
    }

    /**
     * The two-argument constructor lets XML layouts create the bar; the items are added here, so
     * none exist before construction.
     */
    public VideoSetToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
    }

    public void initItems() {
        Context context = getContext();
        setOrientation(HORIZONTAL);
        // Width 0 with weight 1 shares the bar's width equally: five items in a 500 px bar get 100
        // px each. The same params object is reused for every addView call.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);

        commentItem = new ToolBarItem(context, R.string.tool_view_comment, R.drawable.ic_video_comment);
        commentItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onComment();
            }
        });
        addView(commentItem, layoutParams);

        favorItem = new ToolBarItem(context, R.string.tool_view_favor, R.drawable.ic_video_favor);
        favorItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Disabling before the callback blocks repeat taps until enableFavorItem is
                    // called; collect below follows the same pattern.
                    favorItem.setEnabled(false);
                    listener.onFavor();
                }
            }
        });
        addView(favorItem, layoutParams);

        collectItem = new ToolBarItem(context, R.string.tool_view_collect, R.drawable.ic_video_collect);
        collectItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    collectItem.setEnabled(false);
                    listener.onCollect();
                }
            }
        });
        addView(collectItem, layoutParams);

        fourthItem = new ToolBarItem(context, R.string.tool_view_share, R.drawable.ic_video_share);
        fourthItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onShare();
            }
        });
        addView(fourthItem, layoutParams);

        downloadItem = new ToolBarItem(context, R.string.tool_view_download, R.drawable.ic_video_download);
        downloadItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onDownload();
            }
        });
        addView(downloadItem, layoutParams);
    }

    public void enableFavorItem() {
        favorItem.setEnabled(true);
    }

    public void enableCollectItem() {
        collectItem.setEnabled(true);
    }

    /**
     * A value of 1 selects and tints the item; 0, -1 or any other value clears it.
     */
    public void setFavorVideo(int isFavor) {
        if (isFavor == 1) {
            favorItem.setSelected(true);
        } else {
            favorItem.setSelected(false);
        }
    }

    public void setCollectVideo(int isCollect) {
        if (isCollect == 1) {
            collectItem.setSelected(true);
        } else {
            collectItem.setSelected(false);
        }
    }

    /**
     * A value of 1 marks the item selected and disabled so it cannot be tapped again; any other
     * value clears selection and enables it. The label gets the same fixed text in both cases.
     */
    public void setDownloadVideo(int whetherDownload) {
        if (whetherDownload == 1) {
            downloadItem.setSelected(true);
            downloadItem.title.setText("下载");
            downloadItem.setEnabled(false);
        } else {
            downloadItem.setSelected(false);
            downloadItem.title.setText("下载");
            downloadItem.setEnabled(true);
        }
    }

    /**
     * Item view holding one icon and one label, placed by hand in onLayout.
     */
    public class ToolBarItem extends ViewGroup {
        public ImageView icon;
        private TextView title;

        /**
         * Selection switches icon tint and label color between the primary color and the default
         * black text color.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (selected) {
                icon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                title.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                icon.setColorFilter(null);
                title.setTextColor(getResources().getColor(R.color.primary_text_black));
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Children are measured first so onLayout can read the label's measured size; the base
            // call then sets this view's own size from the specs.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        public ToolBarItem(Context context, int name, int iconId) {
            super(context);
            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageDrawable(context.getResources().getDrawable(iconId));
            addView(icon);

            title = new TextView(context);
            title.setText(context.getString(name));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            title.setTextColor(context.getResources().getColor(R.color.primary_text_black));
            addView(title);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // The icon is a 24 dp square, 12 dp from the top and centred horizontally: with a 72
            // px icon and width 200, it spans x 64 to 136.
            int icon_size = DensityUtil.dpToPx(24.0F);
            int margin = DensityUtil.dpToPx(12.0F);
            icon.layout((width - icon_size) / 2, margin, (width + icon_size) / 2, margin + icon_size);

            int title_y = title.getMeasuredHeight();
            int title_x = title.getMeasuredWidth();
            // The label is centred with its bottom 12 dp above the item's bottom: a 30 px label in
            // a 150 px item with a 36 px margin spans y 84 to 114.
            title.layout((width - title_x) / 2, height - title_y - margin, (width + title_x) / 2, height - margin);
        }
    }
}
