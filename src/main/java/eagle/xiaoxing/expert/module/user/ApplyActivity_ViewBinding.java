/*
 * Binds ApplyActivity's title field and routes clicks on the close view to closeActivity through a
 * debouncing listener. unbind clears the field and detaches the listener, and it throws
 * IllegalStateException if called again after the bindings are cleared.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class ApplyActivity_ViewBinding implements Unbinder {
    private ApplyActivity target;
    /**
     * Kept only so unbind can remove the listener from the close view.
     */
    private View viewClose;

    public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
        this.target = target;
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
    }

    @Override
    public void unbind() {
        ApplyActivity target = this.target;
        // A null target means unbind has already run once.
        if(target != null) {
            this.target = null;
            target.titleView = null;
            viewClose.setOnClickListener(null);
            viewClose = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
