/*
 * Custom layout that shows room gifts in a four-column grid over a tappable mask, with a blurred
 * content panel and a confirm button. setGiftList feeds both the adapter and the list used to
 * resolve clicked positions. Gift and confirm taps are throttled before they reach the
 * PopUpEventListener. show and hide only toggle visibility, and the blur is applied on the first
 * show.
 */
package eagle.xiaoxing.expert.salonroom.giftlist;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.giftlist.data.RoomGiftData;
import eagle.xiaoxing.expert.util.ClickThrottle;
import eagle.xiaoxing.expert.util.ListUtils;

import jp.wasabeef.blurry.Blurry;

import java.util.List;

public class RoomGiftListPopUpView extends ConstraintLayout{

    /**
     * Guards the blur so it is applied to the content panel once per view instance, not on every
     * show.
     */
    private boolean dialogShown = false;
    private ConstraintLayout maskLayout;
    private ConstraintLayout contentLayout;
    private RecyclerView giftRecyclerView;
    private RoomGiftListAdapter adapter;
    private TextView confirmButton;
    private PopUpEventListener eventListener;
    /**
     * Same list as the adapter's data, kept so that a clicked position can be mapped back to a
     * gift pk.
     */
    private List<RoomGiftData> giftList;



    public RoomGiftListPopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public void setEventListener(PopUpEventListener l){
        eventListener = l;
    }

    public void show(){
        setVisibility(View.VISIBLE);
        showBottomDialog();
    }

    public boolean isShowing(){
        return getVisibility()==View.VISIBLE;
    }

    public void setGiftList(List<RoomGiftData> list){
        // A null list is ignored, so the previous gifts stay in place.
        if(list!=null) {
            giftList = list;
            adapter.setNewData(list);
        }
    }

    public void hide(){
        // INVISIBLE keeps the view's layout space, and isShowing reports false afterwards.
        setVisibility(View.INVISIBLE);
    }

    private void showBottomDialog(){
        if (!dialogShown) {
            // Blurry draws a blurred overlay onto contentLayout with radius 20 from a sample
            // downscaled by a factor of 2.
            Blurry.Composer builder = Blurry.with(getContext());
            builder.radius(20);
            builder.sampling(2);
            builder.onto(contentLayout);
            dialogShown = true;
        }
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.room_gift_list_layout,this);
        maskLayout = findViewById(R.id.gift_list_mask);
        maskLayout.setOnClickListener(this::onMaskClick);
        contentLayout = findViewById(R.id.gift_content);
        giftRecyclerView = findViewById(R.id.gift_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        // Every cell takes one of the four spans, so each row holds four gifts, matching the
        // quarter-width cells the adapter sets.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        giftRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new RoomGiftListAdapter(R.layout.room_gift_list_item);
        adapter.setOnItemClickListener(this::onGiftItemClick);
        giftRecyclerView.setAdapter(adapter);
        TextView title = findViewById(R.id.gift_title);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);

    }

    /**
     * Tapping the mask around the content hides the popup without notifying the listener.
     */
    private void onMaskClick(View v){
        hide();
    }

    private void onGiftItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if(ClickThrottle.isThrottled()){
            return;
        }

        if(eventListener!=null){
            // The position is looked up in giftList; when that yields null, no click is reported.
            RoomGiftData data = ListUtils.getOrNull(giftList,i);
            if(data!=null){
                eventListener.onGiftClick(i,data.pk);

            }
        }
    }

    private void onConfirmClick(View v){
        if(ClickThrottle.isThrottled()){
            return;
        }
        if(eventListener!=null){
            eventListener.onConfirm();
        }
    }

    public interface PopUpEventListener{
        void onGiftClick(int pos, int pk);
        void onConfirm();
    }
}
