/*
 * Attaches the name TextView and the image view of an UploadChannelAdapter.ChooseViewHolder from
 * its item view and clears them on unbind.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class UploadChannelAdapter$ChooseViewHolder_ViewBinding implements Unbinder {
    private UploadChannelAdapter.ChooseViewHolder holder;

    public UploadChannelAdapter$ChooseViewHolder_ViewBinding(UploadChannelAdapter.ChooseViewHolder target, View source) {
        this.holder = target;
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        // The lookup throws when R.id.image is absent from source or is not an ImageView, naming
        // imageView in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        UploadChannelAdapter.ChooseViewHolder target = this.holder;
        if (target == null) {
            // Reached on a second unbind, since the first one already set holder to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.nameView = null;
            target.imageView = null;
        }
    }
}
