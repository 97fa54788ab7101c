/*
 * Binds each SalonRoomGiftRankListUser to one ranking row through BaseQuickAdapter. The adapter
 * inflates the given layout and calls convert with a view holder for every item it displays.
 */
package eagle.xiaoxing.expert.salonroom.giftranklist.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.giftranklist.data.SalonRoomGiftRankListUser;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.Locale;

public class GiftRankListAdapter extends BaseQuickAdapter<SalonRoomGiftRankListUser, BaseViewHolder> {

    public GiftRankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 设置榜单列表item
     */
    @Override
    protected void convert(BaseViewHolder helper, SalonRoomGiftRankListUser item) {
        // The number comes from the item's rank field, not from the row's position in the list.
        helper.setText(R.id.gift_rank_list_item_top_number, String.valueOf(item.rank));

        // Glide loads with the adapter's mContext; loading into a recycled row's ImageView
        // replaces that view's earlier request.
        RequestBuilder<Drawable> drawableImageRequest = Glide.with(mContext).load(item.avatar);
        RequestOptions options = new RequestOptions();
        options.transforms(new CenterCrop(), new RoundedCorners(SystemUtils.dpToPx(mContext, 13.0F)));
        drawableImageRequest.apply(options).into((ImageView) helper.getView(R.id.gift_rank_list_item_avatar));

        helper.setText(R.id.gift_rank_list_item_name, item.name);

        // Formats the hot value with one decimal under the China locale, which uses a dot, so
        // 1234.56 shows as 1234.6 and 0 shows as 0.0.
        String hotValue = String.format(Locale.CHINA, "%.1f", item.hot);
        helper.setText(R.id.gift_rank_list_item_hot, hotValue);
    }
}
