/*
 * Butter Knife view binding for LiveSetActivity. The constructor finds each required view in the
 * source, assigns the activity's fields, and forwards clicks and title edits to the activity's
 * handler methods. It keeps each view that got a listener so unbind can remove the listeners and
 * clear the fields. unbind may run only once.
 */
package eagle.xiaoxing.expert.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class LiveSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is caught.
   */
  private LiveSetActivity target;

  /**
   * Each view field keeps a view that had a listener attached, so unbind can take that listener
   * off again.
   */
  private View view2131296651;

  private View view2131296652;

  private View view2131296655;

  /**
   * Kept because removing a text listener needs the same watcher instance that was added.
   */
  private TextWatcher view2131296655TextWatcher;

  private View view2131296656;

  private View view2131296649;

  private View view2131296654;

  private View view2131296765;

  public LiveSetActivity_ViewBinding(final LiveSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", ImageView.class);
    target.iconAudio = Utils.findRequiredViewAsType(source, R.id.icon_audio, "field 'iconAudio'", ImageView.class);
    // findRequiredView fails with the given description if the layout lacks the id, and castView
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView' and method 'setCover'");
    target.coverView = Utils.castView(view, R.id.cover_view, "field 'coverView'", SimpleDraweeView.class);
    view2131296651 = view;
    // Debouncing listeners drop rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCover();
      }
    });
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_date, "field 'inputDate' and method 'setDate'");
    target.inputDate = Utils.castView(view, R.id.input_date, "field 'inputDate'", EditText.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_title, "field 'inputTitle' and method 'afterTitleChanged'");
    target.inputTitle = Utils.castView(view, R.id.input_title, "field 'inputTitle'", EditText.class);
    view2131296655 = view;
    // Only afterTextChanged is forwarded, which is the callback chosen in the activity's
    // OnTextChanged annotation.
    view2131296655TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTitleChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296655TextWatcher);
    // These buttons have no field in the activity; they are looked up only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closeActivity'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_button, "method 'selectVideo'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_button, "method 'selectAudio'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitForm'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitForm();
      }
    });
  }

  @Override
  public void unbind() {
    LiveSetActivity target = this.target;
    // A second call throws instead of failing on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding the views after unbinding.
    target.titleView = null;
    target.iconVideo = null;
    target.iconAudio = null;
    target.coverView = null;
    target.inputPrice = null;
    target.inputDate = null;
    target.inputTitle = null;

    // Each stored view has its listener removed before the reference is dropped.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    ((TextView) view2131296655).removeTextChangedListener(view2131296655TextWatcher);
    view2131296655TextWatcher = null;
    view2131296655 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
