/*
 * Ties SignSetAvatarFragment to its layout. It fills the next-button and avatar fields and sends
 * clicks on them and on the back view to nextStep, chooseAvatar and goBack. unbind clears those
 * fields and detaches every listener that was set here, using the view references kept for that
 * purpose.
 */
package eagle.xiaoxing.expert.module.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class SignSetAvatarFragment_ViewBinding implements Unbinder {
  private SignSetAvatarFragment target;

  private View nextButtonView;
  private View avatarViewClick;
  private View backView;

  public SignSetAvatarFragment_ViewBinding(final SignSetAvatarFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'nextStep'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    // The avatar view is both a field and a click target; it is also kept in avatarViewClick so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.avatar_view, "field 'avatarView' and method 'chooseAvatar'");
    target.avatarView = Utils.castView(view, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    avatarViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SignSetAvatarFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.avatarView = null;

    // The listeners are detached before the references are dropped, so no view keeps calling into
    // the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    avatarViewClick.setOnClickListener(null);
    avatarViewClick = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
