/*
 * Holds the views of one unlock-list row and fills them from an UnlockMokerInfo: the cover image
 * comes from its URI, the program becomes the title, and the unlock count is shown twice.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.user.UnlockMokerInfo;

public class UnlockMokerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_unlockmoker_num)
    TextView numView;
    @BindView(R.id.item_unlockmoker_data)
    TextView dataView;
    @BindView(R.id.item_unlockmoker_title)
    TextView titleView;
    @BindView(R.id.item_unlockmoker_cover)
    SimpleDraweeView coverView;

    public UnlockMokerViewHolder(View itemView) {
        super(itemView);
        // The @BindView fields are set here, and bind() reads them, so this call must stay in the
        // constructor.
        ButterKnife.bind(this, itemView);
    }

    public void bind(UnlockMokerInfo unlockMoker) {
        this.coverView.setImageURI(unlockMoker.getCover());
        this.numView.setText(String.valueOf(unlockMoker.getUnlock_num()));
        this.titleView.setText(unlockMoker.getProgram());
        // The same getUnlock_num value appears bare in numView and inside this text, so a count of
        // 3 shows "3" and "解锁过3期".
        this.dataView.setText(String.format("解锁过%d期", unlockMoker.getUnlock_num()));
    }
}
