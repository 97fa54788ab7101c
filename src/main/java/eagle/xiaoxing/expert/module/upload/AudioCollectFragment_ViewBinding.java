/*
 * Connects AudioCollectFragment to its layout. The constructor finds the list and title views,
 * failing if the layout lacks either id, and routes clicks on the close view to back() through a
 * debouncing listener. unbind() clears those fields and the listener, and a second call throws
 * because target is already null.
 */
package eagle.xiaoxing.expert.module.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class AudioCollectFragment_ViewBinding implements Unbinder {
  private AudioCollectFragment target;

  private View backView;

  public AudioCollectFragment_ViewBinding(final AudioCollectFragment target, View source) {
    this.target = target;

    View view;
    // These are the same ids that VideoCollectFragment's binding uses, since both fragments
    // inflate fragment_video_choose.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MzRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeView, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AudioCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.titleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
