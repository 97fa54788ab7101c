/*
 * Fills each menu cell from a SalonRoomMenuItemData. The icon comes from a drawable resource id,
 * and the red badge's visibility and text come straight from the item's fields.
 */
package eagle.xiaoxing.expert.salonroom.main.view.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.main.data.SalonRoomMenuItemData;

public class SalonRoomMenuAdapter extends BaseQuickAdapter<SalonRoomMenuItemData, BaseViewHolder> {

    public SalonRoomMenuAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SalonRoomMenuItemData salonRoomMenuData) {
        // The id must name an existing drawable resource, or the lookup fails with an exception.
        helper.setImageDrawable(R.id.iconView, mContext.getDrawable(salonRoomMenuData.iconDrawableId));
        helper.setVisible(R.id.redPointView, salonRoomMenuData.redPointVisible);
        // The badge text is set even while the badge is hidden, so it already holds the latest
        // value when shown.
        helper.setText(R.id.redPointView, salonRoomMenuData.redPointValue);
    }
}
