/*
 * Holds the avatar and three text views of one list row and fills them from a MokerInfo. The
 * constructor binds the fields through ButterKnife. bindInfo then copies the avatar URI and the
 * program, name-and-title and number strings into them, and runs again whenever the holder is
 * reused.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MokerInfo;

public class ListMokerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_moker_avatar)
    SimpleDraweeView avatarView;
    @BindView(R.id.item_moker_program)
    TextView programView;
    @BindView(R.id.item_moker_title)
    TextView titleView;
    @BindView(R.id.item_moker_data)
    TextView dataView;


    public ListMokerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindInfo(MokerInfo info) {
        avatarView.setImageURI(info.getAvatar());
        programView.setText(info.getProgram());
        titleView.setText(info.getNameAndTitle());
        dataView.setText(info.getNumberInfo());
    }
}
