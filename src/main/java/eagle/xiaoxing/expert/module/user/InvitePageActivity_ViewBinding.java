/*
 * Binds InvitePageActivity's list, count and title fields by id and forwards debounced clicks on
 * the close view and the share view to closeActivity and shareInvite. unbind nulls the three
 * fields and detaches both listeners. A second call throws IllegalStateException because target is
 * already null.
 */
package eagle.xiaoxing.expert.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class InvitePageActivity_ViewBinding implements Unbinder {
    private InvitePageActivity target;
    private View viewClose;
    private View viewShareInvite;

    public InvitePageActivity_ViewBinding(final InvitePageActivity target, View source) {
        this.target = target;
        // Typed as a plain RecyclerView; the activity sets its layout manager and adapter itself
        // in initData.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.rcv_phones, "field 'mainView'", RecyclerView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeActivity'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity();
            }

        });
        // The share view has no field in the activity, so only its listener is set, and the view
        // is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'shareInvite'");
        viewShareInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareInvite();
            }

        });
    }

    @Override
    public void unbind() {
        InvitePageActivity target = this.target;
        // Everything below runs only on the first unbind.
        if(target != null) {
            this.target = null;
            target.mainView = null;
            target.countView = null;
            target.titleView = null;
            viewClose.setOnClickListener(null);
            viewClose = null;
            viewShareInvite.setOnClickListener(null);
            viewShareInvite = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
