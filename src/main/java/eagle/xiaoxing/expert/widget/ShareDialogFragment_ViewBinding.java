/*
 * Fills ShareDialogFragment's tipView and routes clicks on the four share views and dialog_cancel
 * to the matching fragment methods. The constructor finds each view by id under source, and fails
 * if any is missing. unbind clears tipView, removes all five listeners and drops every reference,
 * and it may run only once.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import eagle.xiaoxing.expert.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  /**
   * One field for each clicked view, so unbind can detach its listener.
   */
  private View view2131297019;

  private View view2131297018;

  private View view2131297017;

  private View view2131297016;

  private View view2131296458;

  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // tipView must be a TextView under source, or the lookup fails with an exception naming the
    // field.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.dialog_tip, "field 'tipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'shareWx'");
    view2131297019 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches shareWx only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wf, "method 'shareWf'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWf();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'shareWeibo'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link, "method 'shareLink'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'closeDialog'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so tipView can be cleared after this.target is set to null. A second
    // call throws.
    ShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;

    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
