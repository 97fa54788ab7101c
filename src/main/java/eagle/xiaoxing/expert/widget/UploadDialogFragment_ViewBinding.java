/*
 * Routes clicks on choose_video and choose_audio under the given root view to
 * UploadDialogFragment's chooseVideo and chooseAudio. unbind detaches both listeners and drops all
 * references, and it throws if called a second time.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import eagle.xiaoxing.expert.R;

public class UploadDialogFragment_ViewBinding implements Unbinder {
  private UploadDialogFragment target;

  private View view2131296408;

  private View view2131296407;

  public UploadDialogFragment_ViewBinding(final UploadDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming chooseVideo if choose_video is not under source.
    view = Utils.findRequiredView(source, R.id.choose_video, "method 'chooseVideo'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_audio, "method 'chooseAudio'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAudio();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
