/*
 * Binds each VideoInfo to a list row. It sizes the row from the screen width, then fills in the
 * duration, cover image, title, and the view count with publish time. The row's layout view is
 * registered as a child click target, which the activity turns into the operation dialog.
 */
package eagle.xiaoxing.expert.module.packages;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.video.VideoInfo;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.util.TimeUtils;

/**
 * 视频列表
 */
public class MokerPackageVideoListAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public MokerPackageVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VideoInfo videoInfo) {
        int width = SystemUtils.getScreenWidth();
        // Example: on a 1080 px screen the image width is about 368.6 px and its height is 368.6 /
        // 1.78888 ≈ 206.1 px. The row is then (int)(8 + 206.1) = 214 px.
        float imgWidth=width * 0.341333f;
        float imgHeight = imgWidth / 1.78888f;
        ViewGroup.LayoutParams params= viewHolder.itemView.getLayoutParams();
        params.height = (int)(8 + imgHeight);
        viewHolder.itemView.setLayoutParams(params);

        // layout
        viewHolder.addOnClickListener(R.id.layout);

        // 时长
        viewHolder.setText(R.id.tv_time, TimeUtils.formatDuration(videoInfo.getSeconds()));

        // cover
        SimpleDraweeView coverView = viewHolder.getView(R.id.frame_playview_container);
        coverView.setImageURI(videoInfo.getCover());

        // 标题
        viewHolder.setText(R.id.tv_title, videoInfo.getTitle());

        // 浏览量和发布时间
        viewHolder.setText(R.id.tv_description, videoInfo.getHotAndPubtime());
    }
}
