/*
 * Shows a gift ranking as an overlay and acts as the view for a presenter. On its first use, show
 * creates the presenter for a salon and attaches this view; each call then requests the ranking
 * and makes the overlay visible. The presenter answers through showMyRank, showRankList or
 * showError. Tapping the container calls hide, which destroys the presenter and makes the overlay
 * invisible.
 */
package eagle.xiaoxing.expert.salonroom.giftranklist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.giftrank.contract.GiftRankPresenter;
import eagle.xiaoxing.expert.giftrank.contract.GiftRankView;
import eagle.xiaoxing.expert.giftrank.presenter.GiftRankPresenterImpl;
import eagle.xiaoxing.expert.salonroom.giftranklist.data.SalonRoomGiftRankListUser;
import eagle.xiaoxing.expert.salonroom.giftranklist.view.adapter.GiftRankListAdapter;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.List;

public class GiftRankListPopUpView extends ConstraintLayout implements GiftRankView {

    // 点击弹框外的区域可关闭弹框
    private ConstraintLayout container;
    //榜单列表
    private RecyclerView rankRecyclerView;
    //榜单列表adapter
    private GiftRankListAdapter adapter;
    //自己的排名
    private TextView myRankText;
    //自己的头像
    private ImageView myAvatarImage;
    //昵称
    private TextView myNameText;
    //是否上榜提示
    private TextView hintText;
    //热度
    private TextView myHotText;

    /**
     * Created by the first show call and then kept, so later show calls reuse it whatever salon ID
     * they pass; hide destroys it but does not clear the field.
     */
    private GiftRankPresenter presenter;

    public GiftRankListPopUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run after the inflation, because its lookups search the children just
     * inflated into this view.
     */
    public GiftRankListPopUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.salon_room_gift_rank_list_pop_view, this);
        initViews();
    }

    /**
     * 显示礼物榜单
     */
    public void show(String salonId) {
        if (presenter == null) {
            presenter = new GiftRankPresenterImpl(salonId);
            // Attached before loading so that results reach this view.
            presenter.attachView(this);
        }
        //请求榜单数据
        presenter.loadRankList();

        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
     */
    public void hide() {
        if (presenter != null) {
            presenter.destroy();
        }
        setVisibility(INVISIBLE);
    }

    @Override
    public void showMyRank(String totalHotValue, String rank, String avatar, String name, boolean gotRankList, String myHot) {
        //设置榜单排名
        myRankText.setText(rank);
        //显示头像
        RequestBuilder<Drawable> drawableImageRequest = Glide.with(getContext()).load(avatar);
        RequestOptions options = new RequestOptions();
        // Center-crops the avatar and rounds its corners by 13 dp converted to pixels, the same as
        // the adapter's list rows.
        options.transforms(new CenterCrop(), new RoundedCorners(SystemUtils.dpToPx(getContext(), 13.0F)));
        drawableImageRequest.apply(options).into(myAvatarImage);

        //显示用户名称
        myNameText.setText(name);
        // The hint shows only when gotRankList is false; otherwise GONE frees its space.
        if (gotRankList) {
            hintText.setVisibility(GONE);
        } else {
            hintText.setVisibility(VISIBLE);
        }

        //显示用户热度
        myHotText.setText(myHot);
    }

    @Override
    public void showRankList(List<SalonRoomGiftRankListUser> data) {
        // Replaces the adapter's data set instead of appending to it.
        adapter.setNewData(data);
    }

    @Override
    public void showError(String message) {
        // Errors are only toasted; the overlay stays as it is.
        DialogUtils.showToast(message);
    }

    private void initViews() {
        container = findViewById(R.id.gift_rank_list_pop_up_view_container);
        // Any tap on the container goes through onCloseClick to hide.
        container.setOnClickListener(this::onCloseClick);

        // 初始化榜单列表
        rankRecyclerView = findViewById(R.id.gift_rank_list_recycler_view);
        // Rows use this item layout, are filled by GiftRankListAdapter.convert, and are stacked
        // vertically in list order.
        adapter = new GiftRankListAdapter(R.layout.gift_rank_list_recycler_item);
        rankRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rankRecyclerView.setLayoutManager(layoutManager);

        myRankText = findViewById(R.id.gift_rank_list_bottom_rank);
        myAvatarImage = findViewById(R.id.gift_rank_list_bottom_avatar);
        myNameText = findViewById(R.id.gift_rank_list_bottom_name);
        hintText = findViewById(R.id.gift_rank_list_bottom_hint);
        myHotText = findViewById(R.id.gift_rank_list_bottom_hot);
    }

    /**
     * Matches View.OnClickListener so it can be passed as a method reference; the clicked view is
     * ignored.
     */
    private void onCloseClick(View view) {
        hide();
    }
}
