/*
 * Shows a live room's fan ranking and, optionally, a panel with the current user's own place in
 * it. showFans(rid, showSelf) stores showSelf and posts a FansPresenter load to TaskRunner's
 * background handler. The presenter answers through the FansView callbacks. showFans(FansListData)
 * fills the adapter and, when showSelf is set, fills the self panel from the list's rank plus the
 * app's stored user data. showError does nothing, so a failed load leaves the last list on screen.
 */
package eagle.xiaoxing.expert.live.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.live.adapter.FansAdapter;
import eagle.xiaoxing.expert.live.gift.FansPresenter;
import eagle.xiaoxing.expert.live.model.FansInfo;
import eagle.xiaoxing.expert.live.model.FansListData;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;

public class CurrentLiveShowFansListView extends ConstraintLayout implements FansPresenter.FansView {

    private FansAdapter fansAdapter;
    private RecyclerView fansRecyclerView;
    private ConstraintLayout fansPanel;
    private TextView rankText;
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private TextView hintText;
    private TextView countText;
    private FansPresenter fansPresenter;
    /**
     * Written when a request is made and read when its result arrives. If a second request starts
     * before the first one answers, the newer value applies to both results.
     */
    private boolean showSelf;

    public CurrentLiveShowFansListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_fans_dialog_layout, this, true);
        fansPanel = (ConstraintLayout) view.findViewById(R.id.show_fans_panel);
        rankText = (TextView) view.findViewById(R.id.show_fans_rank);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.show_fans_avatar);
        nameText = (TextView) view.findViewById(R.id.show_fans_nick);
        hintText = (TextView) view.findViewById(R.id.show_fans_hint);
        countText = (TextView) view.findViewById(R.id.show_fans_count);
        fansAdapter = new FansAdapter(context);
        fansRecyclerView = (RecyclerView) view.findViewById(R.id.show_fans_recycler_view);
        // The layout manager and adapter are attached only if the recycler view exists in the
        // inflated layout. The adapter is created either way, so showFans can always update it.
        if (fansRecyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            fansRecyclerView.setLayoutManager(layoutManager);
            fansRecyclerView.setAdapter(fansAdapter);
        }
        fansPresenter = new FansPresenter(this);
    }


    public void showFans(String rid, boolean showSelf) {
        this.showSelf = showSelf;
        // The load runs on TaskRunner's background handler, not on the caller's thread.
        TaskRunner.getBackHandler().post(() -> requestFans(rid));
    }

    private void requestFans(String rid) {
        fansPresenter.loadFans(rid);
    }

    @Override
    public void showFans(FansListData fansList) {
        if (fansList != null) {
            // Copies the users into a new list, so the adapter does not hold the list inside
            // fansList.
            List<FansInfo> data = new ArrayList<>(fansList.users);
            if (showSelf) {
                fansPanel.setVisibility(VISIBLE);
                // rank is 1-based, so rank 3 reads data index 2. The rank > 0 check below sends a
                // rank of 0 or less to the placeholder branch, whatever getOrNull returns.
                FansInfo selfFansInfo = ListUtils.getOrNull(data, fansList.rank  -1);
                //user has show fans
                if (selfFansInfo != null && fansList.rank > 0) {
                    rankText.setText(String.valueOf(fansList.rank));
                    hintText.setVisibility(INVISIBLE);
                    countText.setText(String.valueOf(selfFansInfo.count));
                } else {
                    rankText.setText("-");
                    hintText.setVisibility(VISIBLE);
                    countText.setText("0.0");
                }
                // Name and avatar come from the app's stored user data, not from the list entry,
                // so they also fill the placeholder case.
                AppUserData userData = MzApplication.getUserData();
                nameText.setText(userData.getName());
                avatarView.setImageURI(userData.getAvatar());
            } else {
                // INVISIBLE hides the panel but keeps its layout space.
                fansPanel.setVisibility(INVISIBLE);
            }
            // Each non-null result replaces the whole list and redraws it. A null result leaves
            // the previous list.
            fansAdapter.setData(data);
            fansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError() {

    }
}
