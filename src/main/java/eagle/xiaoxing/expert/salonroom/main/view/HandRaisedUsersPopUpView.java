/*
 * Overlay listing users in a vertical RecyclerView through HandRaisedUsersAdapter. The caller
 * supplies rows with setUserList and toggles the overlay with show and hide; a background tap
 * hides it. Clicks on a row's child views report only the row position to the listener, so the
 * caller maps the index back into the list it last passed in.
 */
package eagle.xiaoxing.expert.salonroom.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserData;
import eagle.xiaoxing.expert.salonroom.main.view.adapter.HandRaisedUsersAdapter;

import java.util.List;

public class HandRaisedUsersPopUpView extends ConstraintLayout {

    private HandRaisedUserClickListener listener;
    private ConstraintLayout backgroundLayout;
    private ConstraintLayout dialogLayout;

    private RecyclerView userRecyclerView;
    private HandRaisedUsersAdapter userAdapter;

    public void setEventListener(HandRaisedUserClickListener eventListener) {
        this.listener = eventListener;
    }

    public HandRaisedUsersPopUpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HandRaisedUsersPopUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_hand_raised_users_pop_up, this);
        initViews();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Replaces the adapter's whole data set rather than appending; later click positions index
     * into this data.
     */
    public void setUserList(List<HandRaisedUserData> userDataList) {
        userAdapter.setNewData(userDataList);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    private void initViews() {
        backgroundLayout = findViewById(R.id.constraint_layout__pop_up_background);
        backgroundLayout.setOnClickListener(this::onBackgroundClick);

        dialogLayout = findViewById(R.id.constraint_layout__pop_up_dialog_container);
        // Swallows taps inside the dialog so they do not reach the background handler and close
        // the list.
        dialogLayout.setOnClickListener(v -> {});

        userRecyclerView = findViewById(R.id.recycler_view__hand_raised_users);
        userAdapter = new HandRaisedUsersAdapter(R.layout.item_handraised_user);
        // BaseQuickAdapter routes here only clicks on child views the adapter registers for
        // clicks; a row-level click listener is not set.
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Passes the adapter position only, not the user data, and drops the event
                    // when no listener is set.
                    listener.onUserItemClick(position);
                }
            }
        });
        userRecyclerView.setAdapter(userAdapter);
        // A LinearLayoutManager with default settings lays rows out vertically; without a layout
        // manager the RecyclerView shows nothing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        userRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Closes the overlay on a tap outside the dialog; the listener is not told.
     */
    private void onBackgroundClick(View v) {
        hide();
    }

    public interface HandRaisedUserClickListener {
        void onUserItemClick(int index);
    }
}
