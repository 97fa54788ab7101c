/*
 * Holds the icon, title, subtitle and tag views of one menu row, all public so an adapter can fill
 * them.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon_view)
    public ImageView iconView;
    @BindView(R.id.text_view)
    public TextView textView;
    @BindView(R.id.item_center_button_subtitle)
    public TextView subTitleView;
    @BindView(R.id.item_center_button_tag)
    public TextView tagView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Must run in the constructor; every field stays null until it does.
        ButterKnife.bind(this, itemView);
    }
}
