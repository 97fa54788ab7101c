/*
 * Attaches the section TextView of an ExploreAdapter.SectionViewHolder from its item view and
 * clears it on unbind.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class ExploreAdapter$SectionViewHolder_ViewBinding implements Unbinder {
    private ExploreAdapter.SectionViewHolder holder;

    public ExploreAdapter$SectionViewHolder_ViewBinding(ExploreAdapter.SectionViewHolder target, View source) {
        this.holder = target;
        target.section = Utils.findRequiredViewAsType(source, R.id.section, "field 'section'", TextView.class);
    }

    @Override
    public void unbind() {
        ExploreAdapter.SectionViewHolder target = this.holder;
        if(target == null) {
            // Reached when unbind runs a second time, since the first call sets holder to null
            // before clearing the field.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.section = null;
        }
    }
}
