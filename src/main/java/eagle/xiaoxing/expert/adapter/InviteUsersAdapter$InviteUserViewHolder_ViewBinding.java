/*
 * Attaches the phone TextView and the line view of an InviteUsersAdapter.InviteUserViewHolder,
 * then clears both on unbind.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class InviteUsersAdapter$InviteUserViewHolder_ViewBinding implements Unbinder {
    private InviteUsersAdapter.InviteUserViewHolder holder;

    public InviteUsersAdapter$InviteUserViewHolder_ViewBinding(InviteUsersAdapter.InviteUserViewHolder target, View source) {
        this.holder = target;
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", TextView.class);
        // findRequiredView does no type check, so any View under R.id.line is accepted, which
        // matches the plain View field.
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    }

    @Override
    public void unbind() {
        InviteUsersAdapter.InviteUserViewHolder target = this.holder;
        if (target == null) {
            // A repeated unbind lands here because the first one nulled holder.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.phoneView = null;
            target.lineView = null;
        }
    }
}
