/*
 * Looks up the PlayerView by id for LocalPlayerActivity's playerView field and fails if the layout
 * lacks it. unbind clears the field and throws if called a second time.
 */
package eagle.xiaoxing.expert.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import eagle.xiaoxing.expert.R;

public class LocalPlayerActivity_ViewBinding implements Unbinder {
  private LocalPlayerActivity target;

  public LocalPlayerActivity_ViewBinding(LocalPlayerActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    LocalPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
