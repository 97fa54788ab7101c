/*
 * Gift picker panel: a four-column grid of gifts, the user's balance and a recharge link.
 * Construction inflates the layout, asks GiftPresenter for the gifts and shows the balance from
 * the stored user data. Later gift lists and balances arrive through showGifts and showBalance.
 * Tapping a gift maps its position to a Gift through the presenter, reports it to the listener and
 * reloads the balance. A recharge click notifies the listener and sets a flag, so the next
 * hideGifts reloads the balance once.
 */
package eagle.xiaoxing.expert.live.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.live.adapter.GiftAdapter;
import eagle.xiaoxing.expert.live.gift.GiftPresenter;
import eagle.xiaoxing.expert.live.model.Gift;

import jp.wasabeef.blurry.Blurry;

import java.text.DecimalFormat;
import java.util.List;

public class GiftListView extends ConstraintLayout implements GiftAdapter.GiftClickListener, GiftPresenter.GiftView {

    private RecyclerView giftRecyclerView;
    private GiftAdapter giftAdapter;
    private ConstraintLayout giftPanel;
    /**
     * Optional. When it is null, gift taps and recharge clicks notify no one, and rechargeClicked
     * stays false.
     */
    private GiftEventListener eventListener;
    /**
     * Ensures showRecharge blurs the panel at most once per view instance. Nothing resets it.
     */
    private boolean blurApplied = false;
    private Context context;
    private boolean rechargeClicked = false;
    private GiftPresenter giftPresenter;
    private TextView balanceText;
    private TextView rechargeText;

    public interface GiftEventListener {
        void onGiftSelected(Gift gift);

        void onRechargeRequested();
    }

    public void setEventListener(GiftEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public GiftListView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    private void onRechargeClick(View view) {
        if (eventListener != null) {
            eventListener.onRechargeRequested();
            // Set only after a listener received the request, so hideGifts refreshes the balance
            // only when a recharge was actually handed off.
            rechargeClicked = true;
        }
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.gift_list_view_layout, this, true);
        giftPanel = view.findViewById(R.id.gift_panel_container);
        giftRecyclerView = (RecyclerView) view.findViewById(R.id.gift_recycler_view);
        giftAdapter = new GiftAdapter(context);
        giftAdapter.setClickListener(this);
        giftRecyclerView.setAdapter(giftAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        giftRecyclerView.setLayoutManager(layoutManager);
        giftPresenter = new GiftPresenter(this);
        // Gifts are requested during construction, before any listener can be set. The list comes
        // back through showGifts.
        giftPresenter.loadGifts();
        balanceText = view.findViewById(R.id.gift_balance_hint);
        rechargeText = view.findViewById(R.id.gift_recharge_text);
        rechargeText.setOnClickListener(this::onRechargeClick);

        // The first balance comes from locally stored user data. Later values come from the
        // presenter through showBalance.
        AppUserData data = MzApplication.getUserData();
        float money = data.getMoney();
        // With at least one integer digit in the pattern, 12.34 shows as "12.3" and 0.5 as "0.5".
        DecimalFormat format = new DecimalFormat("0.0");
        String out = format.format(money);
        balanceText.setText(out);
    }

    // Refreshes the balance once after returning from a recharge
    public void hideGifts() {
        if (rechargeClicked) {
            rechargeClicked = false;
            giftPresenter.loadBalance();
        }
    }

    public void showRecharge() {
        if (!blurApplied) {
            Blurry.Composer blurBuilder = Blurry.with(context);
            blurBuilder.radius(20);
            blurBuilder.sampling(2);
            // Blurs the gift panel with radius 20, working on a sample downscaled by a factor of
            // 2.
            blurBuilder.onto(giftPanel);
            blurApplied = true;
        }
    }

    @Override
    public void onGiftClick(int position) {
        if (eventListener != null) {
            // The adapter position is turned into a Gift by the presenter.
            Gift gift = giftPresenter.getGift(position);
            eventListener.onGiftSelected(gift);
        }
        // The balance is reloaded after every tap, even when no listener is set.
        giftPresenter.loadBalance();
    }

    @Override
    public void showGifts(List<Gift> gifts) {
        giftAdapter.setGifts(gifts);
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * Load failures are ignored, and the grid keeps whatever it showed before.
     */
    @Override
    public void onGiftsError() {

    }

    @Override
    public void showBalance(String balance) {
        balanceText.setText(balance);
    }
}
