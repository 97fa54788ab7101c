/*
 * Butter Knife binding that sets ProcessBarView's three bar views from its inflated layout and
 * clears them again in unbind, which may run only once.
 */
package eagle.xiaoxing.expert.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class ProcessBarView_ViewBinding implements Unbinder {
  private ProcessBarView target;

  public ProcessBarView_ViewBinding(ProcessBarView target, View source) {
    this.target = target;

    target.processCacheBar = Utils.findRequiredView(source, R.id.process_cache_bar, "field 'processCacheBar'");
    target.processPlayedBar = Utils.findRequiredView(source, R.id.process_played_bar, "field 'processPlayedBar'");
    target.processPoint = Utils.findRequiredView(source, R.id.process_point, "field 'processPoint'");
  }

  @Override
  public void unbind() {
    ProcessBarView target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processCacheBar = null;
    target.processPlayedBar = null;
    target.processPoint = null;
  }
}
