package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Chat message row with content, belong and rank texts.
 */
public class LiveChatViewHolder$MsgViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131296725)
    public TextView textView;
    @BindView(2131297121)
    public TextView shalongTextView;
    @BindView(2131297119)
    public TextView rankTextView;

    public LiveChatViewHolder$MsgViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the content text's alpha changes; the other two views keep theirs. Alpha runs from 0,
     * transparent, to 1, opaque.
     */
    public void setTextAlpha(float o) {
        textView.setAlpha(o);
    }
}
