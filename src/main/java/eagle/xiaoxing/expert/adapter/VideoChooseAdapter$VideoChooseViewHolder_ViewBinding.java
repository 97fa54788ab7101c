/*
 * Connects the cover and duration fields of a VideoChooseViewHolder to their views in an inflated
 * row, and clears them again on unbind. The constructor assigns both fields at once. unbind works
 * only once per binding.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class VideoChooseAdapter$VideoChooseViewHolder_ViewBinding implements Unbinder {
    private VideoChooseAdapter.VideoChooseViewHolder target;

    public VideoChooseAdapter$VideoChooseViewHolder_ViewBinding(VideoChooseAdapter.VideoChooseViewHolder target, View source) {
        this.target = target;
        // Fails with an exception if the row layout lacks either view or holds the wrong view
        // type; the quoted field name appears in that error message.
        target.coverView = Utils.findRequiredViewAsType(source, R.id.coverView, "field 'coverView'", SimpleDraweeView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoChooseAdapter.VideoChooseViewHolder target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.coverView = null;
        target.timeView = null;
    }
}
