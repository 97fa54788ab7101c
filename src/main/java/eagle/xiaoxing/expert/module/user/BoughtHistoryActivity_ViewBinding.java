/*
 * Binds BoughtHistoryActivity's title, placeholder and list fields by id and routes debounced
 * clicks on the close view to closeActivity. unbind nulls those three fields and detaches the
 * close listener, and it throws IllegalStateException if the bindings were already cleared.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class BoughtHistoryActivity_ViewBinding implements Unbinder {
    private BoughtHistoryActivity target;
    private View viewClose;

    public BoughtHistoryActivity_ViewBinding(final BoughtHistoryActivity target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        target.spaceView = Utils.findRequiredViewAsType(source, R.id.view_space, "field 'spaceView'", SpaceView.class);
        // The view must be an MzRecyclerView, because the activity calls its setIAdapter,
        // setCallback and completion methods; a different view type at this id fails here.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.rcv_bought_history, "field 'mainView'", MzRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeActivity'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity();
            }

        });
    }

    @Override
    public void unbind() {
        BoughtHistoryActivity target = this.target;
        if(target != null) {
            // Nulling target first makes a repeated unbind throw instead of clearing twice.
            this.target = null;
            target.titleView = null;
            target.spaceView = null;
            target.mainView = null;
            viewClose.setOnClickListener(null);
            viewClose = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
