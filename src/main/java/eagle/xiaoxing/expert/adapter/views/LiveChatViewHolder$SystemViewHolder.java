package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LiveChatViewHolder$SystemViewHolder extends RecyclerView.ViewHolder{
    @BindView(2131296725)
    public TextView textView;

    public LiveChatViewHolder$SystemViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Fades only the message text. Alpha goes from 0, transparent, to 1, opaque.
     */
    public void setTextAlpha(float o){
        textView.setAlpha(o);
    }
}
