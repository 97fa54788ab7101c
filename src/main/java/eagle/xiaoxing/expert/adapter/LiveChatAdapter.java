/*
 * Keeps an in-memory list of chat entries for a RecyclerView and draws each one as either a system
 * line or a user message. getItemViewType returns each entry's chatType. onCreateViewHolder
 * inflates the system layout for type 2 and the message layout for anything else, and
 * onBindViewHolder casts the holder along the same split, so the three methods must keep the same
 * test. addMessage and clear change the list and redraw every row. fadeOldMessages dims the first
 * attached child once more than three messages are held, and long presses on user messages go to
 * the listener given at construction.
 */
package eagle.xiaoxing.expert.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.LiveChatViewHolder;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.live.LiveChatModelData;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions index this list directly; it only grows through addMessage and is emptied only by
     * clear.
     */
    private List<LiveChatModelData> messages;
    private LiveChatListener listener;

    public LiveChatAdapter(LiveChatListener l) {
        listener = l;
        messages = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveChatModelData data = messages.get(position);

        // This test must match the viewType == 2 test in onCreateViewHolder, otherwise the cast
        // below throws ClassCastException.
        if (data.chatType == 2) {
            LiveChatViewHolder.SystemViewHolder sm = (LiveChatViewHolder.SystemViewHolder) holder;
            sm.textView.setText(data.data);
        } else {
            LiveChatViewHolder.MsgViewHolder m = (LiveChatViewHolder.MsgViewHolder) holder;

            // Each visible badge adds a run of spaces in front of the text: a longer run for the
            // shalong badge and a shorter one for the rank. Hidden badges add nothing.
            String indentString = "";
            if (data.shalong) {
                m.shalongTextView.setVisibility(View.VISIBLE);
                indentString += "                   ";
            } else {
                m.shalongTextView.setVisibility(View.GONE);
            }
            // A rank of 0 or below hides the rank view; a rank of 3, for example, shows "No.3 ".
            if (data.rank > 0) {
                m.rankTextView.setVisibility(View.VISIBLE);
                m.rankTextView.setText("No." + data.rank + " ");
                indentString += "              ";
            } else {
                m.rankTextView.setVisibility(View.GONE);
            }

            // The name span covers [0, userName.length()) and the white span covers the rest,
            // including the joining space. For userName "Li" and data "hi" the text is "Li hi",
            // with 0–2 in the name colour and 2–5 white. userName must not be null, because its
            // length sets the span bounds.
            SpannableString textSpanned = new SpannableString(data.userName + " " + data.data);
            textSpanned.setSpan(new ForegroundColorSpan(MzApplication.getAppContext().getResources().getColor(R.color.lightred)), 0, data.userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(new ForegroundColorSpan(Color.WHITE), data.userName.length(), textSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The indent is put in front only after the spans are set, so the span offsets are
            // computed on the unindented text and shift with it when it is appended.
            SpannableStringBuilder ssb = new SpannableStringBuilder(indentString);
            ssb.append(textSpanned);

            m.textView.setText(ssb);

            // The listener is set again on every bind because holders are recycled, and it
            // captures this position's entry. Returning false leaves the long press unconsumed.
            m.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onMessageLongClick(data);
                    return false;
                }
            });
        }
    }

    /**
     * Sets the alpha of every attached child. Child index 0 in the RecyclerView's child order gets
     * 0.2 when more than three messages are held, and all others get 1. With 5 messages and 4
     * attached children, child 0 is at 0.2 and children 1–3 are at 1. Resetting the others to 1
     * clears any 0.2 left on a recycled holder. Children exist only after layout.
     */
    public void fadeOldMessages(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            float alpha = 1f;
            if (i == 0 && messages.size() > 3) {
                alpha = 0.2f;
            }
            View view = rv.getChildAt(i);
            if (rv.getChildViewHolder(view) != null) {
                RecyclerView.ViewHolder rcvh = rv.getChildViewHolder(view);
                if (rcvh instanceof LiveChatViewHolder.SystemViewHolder) {
                    LiveChatViewHolder.SystemViewHolder ls = (LiveChatViewHolder.SystemViewHolder) rcvh;
                    ls.setTextAlpha(alpha);
                } else {
                    // Any holder that is not a system holder is taken as a message holder,
                    // matching the two branches of onCreateViewHolder.
                    LiveChatViewHolder.MsgViewHolder lm = (LiveChatViewHolder.MsgViewHolder) rcvh;
                    lm.setTextAlpha(alpha);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        LiveChatModelData data = messages.get(position);
        return data.chatType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_room_message_system_item, parent, false);
            LiveChatViewHolder.SystemViewHolder holder = new LiveChatViewHolder.SystemViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_room_message_item, parent, false);
            LiveChatViewHolder.MsgViewHolder holder = new LiveChatViewHolder.MsgViewHolder(view);
            return holder;
        }
    }

    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessage(LiveChatModelData data) {
        messages.add(data);
        notifyDataSetChanged();
    }

    public interface LiveChatListener {
        void onMessageLongClick(LiveChatModelData data);
    }
}
