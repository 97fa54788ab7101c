package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

/**
 * Holder with a single info line, looked up by id in the constructor.
 */
public class ChannelViewHolder$AllViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.info_view)
    public TextView infoView;

    public ChannelViewHolder$AllViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
