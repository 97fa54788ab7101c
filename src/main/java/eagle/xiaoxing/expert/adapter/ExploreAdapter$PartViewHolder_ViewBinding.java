/*
 * Looks up the four button images, four images and four name labels of an
 * ExploreAdapter.PartViewHolder inside its item view and writes them into the holder's fields,
 * keeping the holder for a later unbind. The lookups run in the order btn, image, name, each from
 * a to d, so a missing id stops the constructor with the earlier fields already assigned.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

/**
 * Binds and unbinds the twelve views of ExploreAdapter.PartViewHolder. Each field set in the
 * constructor is nulled again in unbind.
 */
public class ExploreAdapter$PartViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a
     * repeated call.
     */
    private ExploreAdapter.PartViewHolder holder;

    public ExploreAdapter$PartViewHolder_ViewBinding(ExploreAdapter.PartViewHolder target, View source) {
        this.holder = target;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, and puts the quoted field description into the error message.
        target.btn_a = Utils.findRequiredViewAsType(source, R.id.btn_a, "field 'btn_a'", SimpleDraweeView.class);
        target.btn_b = Utils.findRequiredViewAsType(source, R.id.btn_b, "field 'btn_b'", SimpleDraweeView.class);
        target.btn_c = Utils.findRequiredViewAsType(source, R.id.btn_c, "field 'btn_c'", SimpleDraweeView.class);
        target.btn_d = Utils.findRequiredViewAsType(source, R.id.btn_d, "field 'btn_d'", SimpleDraweeView.class);
        target.image_a = Utils.findRequiredViewAsType(source, R.id.image_a, "field 'image_a'", SimpleDraweeView.class);
        target.image_b = Utils.findRequiredViewAsType(source, R.id.image_b, "field 'image_b'", SimpleDraweeView.class);
        target.image_c = Utils.findRequiredViewAsType(source, R.id.image_c, "field 'image_c'", SimpleDraweeView.class);
        target.image_d = Utils.findRequiredViewAsType(source, R.id.image_d, "field 'image_d'", SimpleDraweeView.class);
        target.name_a = Utils.findRequiredViewAsType(source, R.id.name_a, "field 'name_a'", TextView.class);
        target.name_b = Utils.findRequiredViewAsType(source, R.id.name_b, "field 'name_b'", TextView.class);
        target.name_c = Utils.findRequiredViewAsType(source, R.id.name_c, "field 'name_c'", TextView.class);
        target.name_d = Utils.findRequiredViewAsType(source, R.id.name_d, "field 'name_d'", TextView.class);
    }

    @Override
    public void unbind() {
        ExploreAdapter.PartViewHolder target = this.holder;
        if(target == null) {
            // A second unbind finds holder null and fails here rather than nulling the fields
            // again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.btn_a = null;
            target.btn_b = null;
            target.btn_c = null;
            target.btn_d = null;
            target.image_a = null;
            target.image_b = null;
            target.image_c = null;
            target.image_d = null;
            target.name_a = null;
            target.name_b = null;
            target.name_c = null;
            target.name_d = null;
        }
    }
}
