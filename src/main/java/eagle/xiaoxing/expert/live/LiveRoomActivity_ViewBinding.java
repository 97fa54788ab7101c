/*
 * Wires LiveRoomActivity to its layout with Butter Knife: the constructor looks up each view in
 * source, stores it in the activity's fields, and attaches click listeners and a text watcher that
 * call back into the activity. Views that carry a listener are also kept in this binder's own
 * fields, so that unbind can detach exactly those listeners. unbind reverses all of this once; a
 * second call throws.
 */
package eagle.xiaoxing.expert.live;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.live.widget.ChargeListView;
import eagle.xiaoxing.expert.live.widget.CurrentLiveShowFansListView;
import eagle.xiaoxing.expert.live.widget.GiftListView;
import eagle.xiaoxing.expert.live.widget.LiveRoomMokerSettingView;
import eagle.xiaoxing.expert.live.widget.LiveRoomPageTopLeftFansInfoView;
import eagle.xiaoxing.expert.live.widget.PresentNormalGiftInfoView;

/**
 * Holds the activity only between construction and unbind; target being null marks the binding as
 * already cleared.
 */
public class LiveRoomActivity_ViewBinding implements Unbinder {
    private LiveRoomActivity target;

    /**
     * Views that received a listener, kept so unbind can remove it; views bound only to activity
     * fields need no entry here.
     */
    private View viewBack;
    private View viewInputEdit;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is stored
     * rather than created inline.
     */
    private TextWatcher inputEditTextWatcher;
    private View viewStart;
    private View viewInputBack;
    private View viewShare;
    private View viewMsg;
    private View viewSend;

    public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the ID is
        // absent from source; castView throws likewise if the view is not an ImageView, so a
        // layout change fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.imageViewLiveRoomBack, "field 'backBtn' and method 'didClickBackButton'");
        target.backBtn = Utils.castView(view, R.id.imageViewLiveRoomBack, "field 'backBtn'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // is re-enabled on the next main-thread pass, so a rapid double tap runs
        // didClickBackButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickBackButton();
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step for views that
        // need no listener.
        target.timeView = Utils.findRequiredViewAsType(source, R.id.textViewLiveRoomTime, "field 'timeView'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.textViewLiveRoomCount, "field 'countView'", TextView.class);
        target.msgListView = Utils.findRequiredViewAsType(source, R.id.recyclerViewLiveRoomMsgs, "field 'msgListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.editTextLiveRoomInputViewText, "field 'inputEditView' and method 'afterTextChanged'");
        target.inputEditView = Utils.castView(view, R.id.editTextLiveRoomInputViewText, "field 'inputEditView'", EditText.class);
        viewInputEdit = view;
        // Only afterTextChanged is forwarded, with the Editable of the input; the other two
        // callbacks are required by the interface and left empty.
        inputEditTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(inputEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.textViewLiveRoomStartLive, "field 'startBtn' and method 'didClickStartButton'");
        target.startBtn = Utils.castView(view, R.id.textViewLiveRoomStartLive, "field 'startBtn'", TextView.class);
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickStartButton();
            }
        });
        target.notifyView = Utils.findRequiredViewAsType(source, R.id.textViewLiveRoomInputNotify, "field 'notifyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayoutLiveRoomMsgInputBackView, "field 'inputBackView' and method 'didClickInputBackView'");
        target.inputBackView = Utils.castView(view, R.id.relativeLayoutLiveRoomMsgInputBackView, "field 'inputBackView'", RelativeLayout.class);
        viewInputBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickInputBackView();
            }
        });
        target.giftListImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLiveRoomShowGiftList, "field 'giftListImageView'", ImageView.class);
        target.giftListContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutLiveRoomGiftListContainer, "field 'giftListContainer'", ConstraintLayout.class);
        target.giftListView = Utils.findRequiredViewAsType(source, R.id.giftListViewGiftList, "field 'giftListView'", GiftListView.class);
        target.giftSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageViewLiveRoomGiftSend, "field 'giftSVGAImageView'", SVGAImageView.class);
        target.fansInfoView = Utils.findRequiredViewAsType(source, R.id.live_room_page_top_left_fans_info_view, "field 'fansInfoView'", LiveRoomPageTopLeftFansInfoView.class);
        target.fansListContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutLiveRoomFansListContainer, "field 'fansListContainer'", ConstraintLayout.class);
        target.fansListView = Utils.findRequiredViewAsType(source, R.id.currentLiveShowFansListView, "field 'fansListView'", CurrentLiveShowFansListView.class);
        target.roomSettingImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLiveRoomSetting, "field 'roomSettingImageView'", ImageView.class);
        target.roomSettingContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutLiveRoomSettingContainer, "field 'roomSettingContainer'", ConstraintLayout.class);
        target.liveRoomMokerSettingView = Utils.findRequiredViewAsType(source, R.id.live_room_moker_setting_view, "field 'liveRoomMokerSettingView'", LiveRoomMokerSettingView.class);
        target.chargeListContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutLiveRoomChargeListContainer, "field 'chargeListContainer'", ConstraintLayout.class);
        target.chargeListView = Utils.findRequiredViewAsType(source, R.id.chargeListViewLiveRoomChargeList, "field 'chargeListView'", ChargeListView.class);
        target.presentNormalGiftInfoView = Utils.findRequiredViewAsType(source, R.id.presentNormalGiftInfoView, "field 'presentNormalGiftInfoView'", PresentNormalGiftInfoView.class);
        // The share, message and send views are looked up only to attach listeners; the activity
        // gets no field for them, and the description names just the method.
        view = Utils.findRequiredView(source, R.id.textViewLiveRoomShare, "method 'didClickShareButton'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickShareButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLiveRoomMsg, "method 'didClickMsgButton'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickMsgButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLiveRoomSend, "method 'didClickSendButton'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickSendButton();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy is needed because this.target is cleared before the activity's fields are
        // nulled below.
        LiveRoomActivity target = this.target;
        // A second unbind call lands here, since the first one leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets it drop its references to the views once unbound.
        target.backBtn = null;
        target.timeView = null;
        target.countView = null;
        target.msgListView = null;
        target.inputEditView = null;
        target.startBtn = null;
        target.notifyView = null;
        target.inputBackView = null;
        target.giftListImageView = null;
        target.giftListContainer = null;
        target.giftListView = null;
        target.giftSVGAImageView = null;
        target.fansInfoView = null;
        target.fansListContainer = null;
        target.fansListView = null;
        target.roomSettingImageView = null;
        target.roomSettingContainer = null;
        target.liveRoomMokerSettingView = null;
        target.chargeListContainer = null;
        target.chargeListView = null;
        target.presentNormalGiftInfoView = null;

        // The anonymous listeners capture target, so detaching them stops the views from holding
        // onto the activity; each detach must come before nulling its field, or the view reference
        // would be gone.
        viewBack.setOnClickListener(null);
        viewBack = null;
        ((TextView) viewInputEdit).removeTextChangedListener(inputEditTextWatcher);
        inputEditTextWatcher = null;
        viewInputEdit = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewInputBack.setOnClickListener(null);
        viewInputBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
