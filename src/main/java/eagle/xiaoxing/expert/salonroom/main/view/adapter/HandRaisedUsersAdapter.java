/*
 * Shows each user with a raised hand as one row of a BaseQuickAdapter list. The row's name view
 * gets the user's name, and the avatar URL is loaded through Glide into a circular image. The
 * invite button is registered so that taps on it reach the adapter's child-click listener.
 */
package eagle.xiaoxing.expert.salonroom.main.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserData;
import eagle.xiaoxing.expert.util.SystemUtils;

public class HandRaisedUsersAdapter extends BaseQuickAdapter<HandRaisedUserData, BaseViewHolder> {

    public HandRaisedUsersAdapter(int layoutResId) {
        super(layoutResId);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HandRaisedUserData item) {
        helper.setText(R.id.userNameView, item.name);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(item.avatar);
        // The transforms run in order: a circle crop first, then corner rounding with an 18 dp
        // radius converted to pixels for this device.
        RequestOptions options = new RequestOptions().transform(new CircleCrop(), new RoundedCorners(SystemUtils.dpToPx(mContext, 18.0F)));

        builder.apply(options)
                .into((ImageView) helper.getView(R.id.avatarView));

        // Registering the button as a child view sends its clicks to the item-child-click
        // listener, which is separate from the row's own item click.
        helper.addOnClickListener(R.id.inviteButton);
    }
}
