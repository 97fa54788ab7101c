/*
 * Binds a list of FansInfo into RecyclerView rows inflated from view_fans_item, showing rank,
 * name, count and avatar for each entry. setData only stores the list reference and does not
 * notify the RecyclerView, so callers refresh it themselves, and a null list shows no rows.
 */
package eagle.xiaoxing.expert.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.live.model.FansInfo;
import eagle.xiaoxing.expert.util.ListUtils;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<FansInfo> fansList;

	public void setData(List<FansInfo> beanList) {
		this.fansList = beanList;
	}

	public FansAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_fans_item, parent, false);
		return new FansViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof FansViewHolder) {
			FansViewHolder viewHolder = (FansViewHolder) holder;
			FansInfo fansInfo = ListUtils.getOrNull(fansList, position);
			// A null entry leaves the recycled holder showing whatever it last displayed.
			if (fansInfo != null) {
				// Rank 0 shows "-", the badge and a fixed "0.0" whatever count holds. Any other
				// rank shows the number and count and hides the badge while keeping its space.
				// Both branches set all three views, so recycled rows never keep stale values.
				if (fansInfo.rank == 0) {
					viewHolder.rankText.setText("-");
					viewHolder.rankBadge.setVisibility(View.VISIBLE);
					viewHolder.countText.setText("0.0");
				} else {
					viewHolder.rankText.setText(String.valueOf(fansInfo.rank));
					viewHolder.rankBadge.setVisibility(View.INVISIBLE);
					viewHolder.countText.setText(String.valueOf(fansInfo.count));
				}
				viewHolder.nameText.setText(fansInfo.name);
				viewHolder.avatar.setImageURI(fansInfo.avatar);
			}
		}
	}

	@Override
	public int getItemCount() {
		if (fansList == null) {
			return 0;
		}
		return fansList.size();
	}

	private static class FansViewHolder extends RecyclerView.ViewHolder {
		/**
		 * rankBadge is a TextView, and only its visibility is changed here.
		 */
		private TextView rankText, countText, nameText, rankBadge;
		private SimpleDraweeView avatar;

		public FansViewHolder(View itemView) {
			super(itemView);
			rankText = itemView.findViewById(R.id.fans_item_rank_text);
			avatar = itemView.findViewById(R.id.fans_item_avatar);
			nameText = itemView.findViewById(R.id.fans_item_name_text);
			rankBadge = itemView.findViewById(R.id.fans_item_rank_badge);
			countText = itemView.findViewById(R.id.fans_item_count);
		}
	}
}
