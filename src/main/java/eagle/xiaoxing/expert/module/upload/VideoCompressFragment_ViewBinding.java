/*
 * Connects VideoCompressFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes taps on the next and back views to
 * next() and back() through debounced listeners that filter rapid repeat clicks. unbind() undoes
 * this once, nulling the fields and detaching both listeners. A second call throws
 * IllegalStateException.
 */
package eagle.xiaoxing.expert.module.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class VideoCompressFragment_ViewBinding implements Unbinder {
  private VideoCompressFragment target;

  /**
   * Kept only so unbind can clear the click listener after the fragment's own nextView field has
   * been nulled.
   */
  private View viewNext;

  private View viewBack;

  public VideoCompressFragment_ViewBinding(final VideoCompressFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // findRequiredView throws when the id is absent from the layout, so a layout change that drops
    // a bound view fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.nextView, "field 'nextView' and method 'next'");
    target.nextView = Utils.castView(view, R.id.nextView, "field 'nextView'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'tipView'", TextView.class);
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.coverView = Utils.findRequiredViewAsType(source, R.id.coverView, "field 'coverView'", SimpleDraweeView.class);
    target.processBar = Utils.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    view = Utils.findRequiredView(source, R.id.backView, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCompressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail fast at the check above.
    this.target = null;

    target.titleView = null;
    target.nextView = null;
    target.tipView = null;
    target.maskView = null;
    target.coverView = null;
    target.processBar = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
