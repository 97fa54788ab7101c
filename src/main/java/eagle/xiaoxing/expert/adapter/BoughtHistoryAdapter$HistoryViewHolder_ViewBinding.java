/*
 * Attaches the title and info TextViews of a BoughtHistoryAdapter.HistoryViewHolder from its item
 * view, and detaches them again on unbind, which may run only once per binding.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class BoughtHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
    private BoughtHistoryAdapter.HistoryViewHolder holder;

    public BoughtHistoryAdapter$HistoryViewHolder_ViewBinding(BoughtHistoryAdapter.HistoryViewHolder target, View source) {
        this.holder = target;
        // findRequiredViewAsType throws when R.id.title is missing from source or is not a
        // TextView, and names the quoted field in the error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class);
    }

    @Override
    public void unbind() {
        BoughtHistoryAdapter.HistoryViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.titleView = null;
            target.infoView = null;
        }
    }
}
