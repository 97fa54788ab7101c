/*
 * Binds each gift to a grid cell, sizing the cell to a quarter of the screen and showing the
 * gift's name, thumbnail and price.
 */
package eagle.xiaoxing.expert.salonroom.giftlist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.giftlist.data.RoomGiftData;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.Locale;

public class RoomGiftListAdapter extends BaseQuickAdapter<RoomGiftData, BaseViewHolder> {
    public RoomGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomGiftData item) {
        // Integer quarter of the screen width less 4 px, e.g. 1080 gives 269, so four cells fit in
        // the popup's four-span row.
        int width = (SystemUtils.getScreenWidth()-4) / 4;
        helper.itemView.getLayoutParams().width = width;
        helper.setText(R.id.gift_name, item.name);
        Glide.with(mContext)
                .load(item.thumbnail)
                .into((ImageView) helper.getView(R.id.gift_img));
        // One decimal place with a fixed locale so the separator is a dot, e.g. 2.5 stays 2.5 and
        // 3.0 shows as 3.0.
        String value = String.format(Locale.CHINA,"%.1f",item.modian);
        helper.setText(R.id.gift_value, value);
    }
}
