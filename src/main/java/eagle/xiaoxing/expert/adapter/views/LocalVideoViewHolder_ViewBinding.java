/*
 * Binds the six fields of a LocalVideoViewHolder, including its delete button, to views found by
 * id under source, and releases them on unbind. The first five ids are the same ones
 * ListVideoViewHolder's binding looks up.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class LocalVideoViewHolder_ViewBinding implements Unbinder {
  private LocalVideoViewHolder target;

  /**
   * Any missing id or wrong view class throws during construction, naming the field in the
   * message.
   */
  public LocalVideoViewHolder_ViewBinding(LocalVideoViewHolder target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_download_cover, "field 'coverView'", SimpleDraweeView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.item_download_tag, "field 'tagView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_download_time, "field 'timeView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_download_title, "field 'titleView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.item_download_data, "field 'dataView'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.item_download_delete, "field 'deleteBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalVideoViewHolder target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.tagView = null;
    target.timeView = null;
    target.titleView = null;
    target.dataView = null;
    target.deleteBtn = null;
  }
}
