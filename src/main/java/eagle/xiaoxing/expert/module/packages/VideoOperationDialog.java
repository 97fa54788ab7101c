/*
 * A pop-up with collect, share and report buttons for one list item. The owner sets a listener
 * once and calls showForItem for each item; that stores the position and sets the collect label.
 * Each button passes the stored position to the listener and then closes the dialog. Tapping
 * outside cancels it.
 */
package eagle.xiaoxing.expert.module.packages;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

/**
 * 视频操作窗口
 */
public class VideoOperationDialog extends Dialog {
    public interface OperationListener {
        void onCollect(int position);

        void onShare(int position);

        void onReport(int position);
    }

    /**
     * The item index set by showForItem. The buttons report whatever was stored last.
     */
    private int position;

    private TextView collectButton;
    private TextView shareButton;
    private TextView reportButton;

    private OperationListener listener;

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    public VideoOperationDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setCanceledOnTouchOutside(true);

        // Content comes from dialog_audio_operation, which must contain views with the tv_collect,
        // tv_share and tv_report ids.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_audio_operation, null, false);
        if (null != view) {
            setContentView(view);

            collectButton = view.findViewById(R.id.tv_collect);
            collectButton.setText(R.string.tip_collect);
            collectButton.setOnClickListener(v -> onCollectClick(v));

            shareButton = view.findViewById(R.id.tv_share);
            shareButton.setText(R.string.tip_share);
            shareButton.setOnClickListener(v -> onShareClick(v));

            reportButton = view.findViewById(R.id.tv_report);
            reportButton.setText(R.string.tip_report);
            reportButton.setOnClickListener(v -> onReportClick(v));
        }
    }

    private void onCollectClick(View v) {
        // With no listener the tap does nothing and the dialog stays open. The same holds for
        // share and report.
        if (null != listener) {
            listener.onCollect(position);
            dismiss();
        }
    }

    private void onShareClick(View v) {
        if (null != listener) {
            listener.onShare(position);
            dismiss();
        }
    }

    private void onReportClick(View v) {
        if (null != listener) {
            listener.onReport(position);
            dismiss();
        }
    }

    public void showForItem(boolean isCollect, int position) {
        this.position = position;
        // The label is set on every call because one dialog instance is reused for different
        // items.
        if (isCollect) {
            collectButton.setText(R.string.tip_collected);
        } else {
            collectButton.setText(R.string.tip_collect);
        }
        show();
    }
}
