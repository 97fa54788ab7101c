/*
 * Lists phone number strings in a RecyclerView, one row each, with a divider line under every row
 * except the last. setPhones replaces the adapter's own list and redraws, and onBindViewHolder
 * reads that list by position.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

import java.util.ArrayList;
import java.util.List;

public class InviteUsersAdapter extends RecyclerView.Adapter<InviteUsersAdapter.InviteUserViewHolder> {
    private List<String> phones = new ArrayList<>();

    public void setPhones(List<String> phones) {
        // The elements are copied, so later changes to the caller's list stay hidden until
        // setPhones runs again. A null argument throws at addAll, after the list is cleared.
        this.phones.clear();
        this.phones.addAll(phones);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    @Override
    public InviteUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_user, viewGroup, false);
        return new InviteUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InviteUserViewHolder holder, int position) {
        String phone = phones.get(position);
        holder.phoneView.setText(phone);
        // Both branches set visibility because holders are recycled. With three phones, position 2
        // hides the line and positions 0 and 1 show it. INVISIBLE keeps the line's space.
        if (position == phones.size() - 1){
            holder.lineView.setVisibility(View.INVISIBLE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    public class InviteUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phone)
        TextView phoneView;

        @BindView(R.id.line)
        View lineView;

        public InviteUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
