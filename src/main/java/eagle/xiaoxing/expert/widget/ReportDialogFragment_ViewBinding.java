/*
 * Fills ReportDialogFragment's five ReportSelectionView fields from the given root view, and
 * routes clicks on dialog_cancel and dialog_submit to its close and submit methods. The
 * constructor fills the fields before attaching the click handlers. unbind clears those fields and
 * listeners, and it may run only once.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import eagle.xiaoxing.expert.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  private ReportDialogFragment target;

  private View view2131296458;

  private View view2131296462;

  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each id must exist under source and be a ReportSelectionView. Otherwise the lookup fails
    // with an exception naming the field in its description.
    target.selection0 = Utils.findRequiredViewAsType(source, R.id.selection_0, "field 'selection0'", ReportSelectionView.class);
    target.selection1 = Utils.findRequiredViewAsType(source, R.id.selection_1, "field 'selection1'", ReportSelectionView.class);
    target.selection2 = Utils.findRequiredViewAsType(source, R.id.selection_2, "field 'selection2'", ReportSelectionView.class);
    target.selection3 = Utils.findRequiredViewAsType(source, R.id.selection_3, "field 'selection3'", ReportSelectionView.class);
    target.selection4 = Utils.findRequiredViewAsType(source, R.id.selection_4, "field 'selection4'", ReportSelectionView.class);
    // The local view is reused for each lookup, while the view's own field keeps the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'close'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_submit, "method 'submit'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fragment's fields can still be cleared after this.target is set
    // to null. A second call finds null and throws.
    ReportDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selection0 = null;
    target.selection1 = null;
    target.selection2 = null;
    target.selection3 = null;
    target.selection4 = null;

    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
