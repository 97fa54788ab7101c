/*
 * Lists upload records in a RecyclerView, each row showing a cover, title, channel text and a
 * state line. setUploads swaps in the caller's list and redraws. onBindViewHolder picks the cover
 * source, state color and state text from the record's numeric state.
 */
package eagle.xiaoxing.expert.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.moker.UploadInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadListAdapter extends RecyclerView.Adapter<UploadListAdapter.UploadViewHolder> {
    private List<UploadInfo> uploads = new ArrayList<>();

    public void setUploads(List<UploadInfo> uploads) {
        // Keeps the caller's list itself, not a copy, so changes to it show after the next notify.
        // A null list makes getItemCount throw.
        this.uploads = uploads;
        notifyDataSetChanged();
    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UploadViewHolder holder, int position) {
        UploadInfo uploadInfo = uploads.get(position);
        holder.titleView.setText(uploadInfo.getTitle());
        holder.infoView.setText(uploadInfo.getChannel());

        // Colors come from the application context's resources rather than from the row's own
        // context.
        Resources resources = MzApplication.getAppContext().getResources();
        // Only states 0, 1, 2 and 100 set the cover and state views. Any other value leaves
        // whatever the recycled holder showed before.
        switch(uploadInfo.getState()) {
            case 0:
                holder.coverView.setImageURI(uploadInfo.getCover());
                holder.stateView.setTextColor(resources.getColor(R.color.send_button_active));
                holder.stateView.setText("正在审核");
                break;
            case 1:
                holder.coverView.setImageURI(uploadInfo.getCover());
                holder.stateView.setTextColor(resources.getColor(R.color.button_text_inactive));
                // For state 1, the state line shows the publish time text in the inactive color
                // instead of a fixed label.
                holder.stateView.setText(uploadInfo.getPub_time());
                break;
            case 2:
                holder.coverView.setImageURI(uploadInfo.getCover());
                holder.stateView.setTextColor(resources.getColor(R.color.upload_deleted_text));
                holder.stateView.setText("已删除");
                break;
            case 100:
                // State 100 is the only case that loads the cover from getCoverUri instead of
                // getCover. It shows the publish time in the same active color as state 0.
                holder.coverView.setImageURI(uploadInfo.getCoverUri());
                holder.stateView.setTextColor(resources.getColor(R.color.send_button_active));
                holder.stateView.setText(uploadInfo.getPub_time());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        SimpleDraweeView coverView;

        @BindView(R.id.title)
        TextView titleView;

        @BindView(R.id.info)
        TextView infoView;

        @BindView(R.id.state)
        TextView stateView;

        public UploadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
