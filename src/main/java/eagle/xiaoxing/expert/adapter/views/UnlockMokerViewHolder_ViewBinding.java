/*
 * Attaches an UnlockMokerViewHolder to its row layout. The constructor looks up the cover, number,
 * title and data views by id, checking each class, and writes them into the holder. unbind forgets
 * the holder and nulls the four fields.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import eagle.xiaoxing.expert.R;

public class UnlockMokerViewHolder_ViewBinding implements Unbinder {
    private UnlockMokerViewHolder target;

    public UnlockMokerViewHolder_ViewBinding(UnlockMokerViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another class ends construction with an error that uses the
        // quoted field name.
        target.coverView = Utils.findRequiredViewAsType(source, R.id.item_unlockmoker_cover, "field 'coverView'", SimpleDraweeView.class);
        target.numView = Utils.findRequiredViewAsType(source, R.id.item_unlockmoker_num, "field 'numView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_unlockmoker_title, "field 'titleView'", TextView.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.item_unlockmoker_data, "field 'dataView'", TextView.class);
    }

    @Override
    public void unbind() {
        UnlockMokerViewHolder target = this.target;
        // Only the first unbind succeeds. Later calls see the cleared target and throw
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.coverView = null;
        target.numView = null;
        target.titleView = null;
        target.dataView = null;
    }
}
