/*
 * Binds VideoUploadInfoFragment to its layout. Each required view is looked up and cast into the
 * fragment's fields, and taps on next, cover and back reach next(), chooseCover() and back()
 * through debounced listeners. Edits to name and description reach afterNameChanged and
 * afterInfoChanged through text watchers that forward only afterTextChanged. The view and watcher
 * references are kept so unbind() can detach every listener it added. unbind works once and throws
 * IllegalStateException after that.
 */
package eagle.xiaoxing.expert.module.upload;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class VideoUploadInfoFragment_ViewBinding implements Unbinder {
  private VideoUploadInfoFragment target;

  private View viewNext;

  private View viewCover;

  private View viewName;

  /**
   * Held so unbind can remove exactly this watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher nameWatcher;

  private View viewInfo;

  private TextWatcher infoWatcher;

  private View viewBack;

  public VideoUploadInfoFragment_ViewBinding(final VideoUploadInfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and castView throws when the view has the wrong
    // type, so layout edits surface at bind time.
    view = Utils.findRequiredView(source, R.id.nextView, "field 'nextView' and method 'next'");
    target.nextView = Utils.castView(view, R.id.nextView, "field 'nextView'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coverView, "field 'coverView' and method 'chooseCover'");
    target.coverView = Utils.castView(view, R.id.coverView, "field 'coverView'", SimpleDraweeView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.nameView, "field 'nameView' and method 'afterNameChanged'");
    target.nameView = Utils.castView(view, R.id.nameView, "field 'nameView'", EditText.class);
    viewName = view;
    // Only afterTextChanged forwards, so the fragment sees the final text, including the text set
    // by its own truncating setText.
    nameWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.infoView, "field 'infoView' and method 'afterInfoChanged'");
    target.infoView = Utils.castView(view, R.id.infoView, "field 'infoView'", EditText.class);
    viewInfo = view;
    infoWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInfoChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(infoWatcher);
    // listView and priceView get no handlers; the price is read only when next() runs.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", MzRecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", EditText.class);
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
    VideoUploadInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above rather than a repeat of
    // the cleanup.
    this.target = null;

    target.nextView = null;
    target.titleView = null;
    target.coverView = null;
    target.nameView = null;
    target.infoView = null;
    target.listView = null;
    target.priceView = null;

    // Listeners are detached as well as the fields cleared, so a view that outlives the binding no
    // longer calls into the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    ((TextView) viewName).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    viewName = null;
    ((TextView) viewInfo).removeTextChangedListener(infoWatcher);
    infoWatcher = null;
    viewInfo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
