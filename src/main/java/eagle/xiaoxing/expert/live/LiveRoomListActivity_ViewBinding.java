/*
 * Binds LiveRoomListActivity's list and title views and routes clicks on btnBack to closeActivity
 * through a debouncing listener; unbind clears the two fields, detaches that listener and throws
 * if called again.
 */
package eagle.xiaoxing.expert.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class LiveRoomListActivity_ViewBinding implements Unbinder {
    private LiveRoomListActivity target;

    /**
     * Kept only so unbind can remove the listener that captures the activity.
     */
    private View viewBack;

    public LiveRoomListActivity_ViewBinding(final LiveRoomListActivity target, View source) {
        this.target = target;

        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MzRecyclerView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        // The back view gets no activity field, so the description names only the method.
        View btnBack = Utils.findRequiredView(source, R.id.btnBack, "method 'closeActivity'");
        viewBack = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity();
            }
        });
    }

    @Override
    public void unbind() {
        LiveRoomListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a repeat call fail at the check above.
        this.target = null;

        target.mainView = null;
        target.titleView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
