/*
 * Shows a row of gift cells, each a quarter of the screen width, with price, name and a
 * Glide-loaded thumbnail, and reports taps by position to a GiftClickListener. setGifts only
 * stores the reference without notifying the RecyclerView.
 */
package eagle.xiaoxing.expert.live.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.live.model.Gift;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<Gift> gifts;
	private GiftClickListener clickListener;

	public void setGifts(List<Gift> beanList) {
		this.gifts = beanList;
	}

	public void setClickListener(GiftClickListener eventListener) {
		this.clickListener = eventListener;
	}

	public GiftAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_gift_item, parent, false);
		// Integer division fixes each cell at a quarter of the screen width, for example 270 px on
		// a 1080 px screen, so four cells span the row.
		v.getLayoutParams().width = SystemUtils.getScreenWidth() / 4;
		return new GiftViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The position is copied into a final local for the anonymous listener, so a tap reports
		// the position from the last bind.
		final int index = position;
		if (holder instanceof GiftViewHolder) {
			GiftViewHolder viewHolder = (GiftViewHolder) holder;
			Gift gift = ListUtils.getOrNull(gifts, position);
			if (gift != null) {
				viewHolder.priceText.setText(String.valueOf(gift.modian));
				viewHolder.nameText.setText(gift.name);
				// Glide is given the application context, so the load is not tied to the hosting
				// activity's lifecycle.
				Glide.with(MzApplication.getAppContext()).load(gift.thumbnail).into(viewHolder.thumbnail);
			}
			// The click listener is set even when the gift is null. It reads clickListener at tap
			// time, so a listener set after binding still receives taps.
			viewHolder.container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onGiftClick(index);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return ListUtils.size(gifts);
	}

	private static final class GiftViewHolder extends RecyclerView.ViewHolder {
		private ConstraintLayout container;
		private ImageView thumbnail;
		private TextView nameText, priceText;

		public GiftViewHolder(View itemView) {
			super(itemView);
			container = itemView.findViewById(R.id.gift_item_container);
			thumbnail = itemView.findViewById(R.id.gift_item_image);
			nameText = itemView.findViewById(R.id.gift_item_name);
			priceText = itemView.findViewById(R.id.gift_item_price);
		}
	}

	/**
	 * Receives the adapter position of the tapped cell, not the Gift itself.
	 */
	public interface GiftClickListener {
		void onGiftClick(int position);
	}
}
