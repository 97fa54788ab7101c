/*
 * Shows one downloaded or downloading video in a list row, read from a DownloadModel through its
 * realmGet$ accessors. bindDownload fills the cover, duration, title and kind tag. It then builds
 * a progress percentage and picks the status text and colour from the download state. deleteBtn is
 * the one public field, so code outside the holder can reach it.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.realm.DownloadModel;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.TimeUtils;

import java.util.Locale;

public class LocalVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_download_cover)
    SimpleDraweeView coverView;
    @BindView(R.id.item_download_tag)
    ImageView tagView;
    @BindView(R.id.item_download_time)
    TextView timeView;
    @BindView(R.id.item_download_title)
    TextView titleView;
    @BindView(R.id.item_download_data)
    TextView dataView;
    @BindView(R.id.item_download_delete)
    public TextView deleteBtn;


    public LocalVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindDownload(DownloadModel dm) {
        coverView.setImageURI(dm.realmGet$cover());
        timeView.setText(TimeUtils.formatDuration(dm.realmGet$seconds()));
        titleView.setText(dm.realmGet$title());

        if (dm.realmGet$kind() == 1) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }
        double saved = dm.realmGet$savedSize();
        double total = dm.realmGet$size();
        // Progress is the saved size over the total size as a percentage: 512 saved of 2048 gives
        // 25.0, shown as "25.0%". Values of 0.1 or less leave the text empty, as does NaN from 0
        // over 0.
        double p = saved / total * 100.0;
        String percent;
        if (p > 0.1) {
            // Formats with the device locale, so the decimal separator may be a comma.
            percent = String.format(Locale.getDefault(), "%.1f%%", p);
        } else {
            percent = "";
        }
        // download state: 0 downloading, 1 waiting, 2 paused, 3 finished, 4 error
        int state = dm.realmGet$state();
        // States outside 0 to 4 match no case, so dataView keeps the text and colour it had
        // before.
        switch (state) {
            case 4:
                dataView.setText("下载出错  " + percent);
                dataView.setTextColor(Color.parseColor("#ef4238"));
                break;
            case 3:
                // A finished download shows its total size instead of the percentage.
                String savedText = FileUtils.formatSize(dm.realmGet$size());
                dataView.setText("下载完成  " + savedText);
                dataView.setTextColor(Color.parseColor("#9f9f9f"));
                break;
            case 2:
                dataView.setText("已暂停    " + percent);
                dataView.setTextColor(Color.parseColor("#9f9f9f"));
                break;
            case 1:
                dataView.setText("等待下载  " + percent);
                dataView.setTextColor(Color.parseColor("#9f9f9f"));
                break;
            case 0:
                dataView.setText("下载中    " + percent);
                dataView.setTextColor(Color.parseColor("#4cb49d"));
                break;
        }
    }
}
