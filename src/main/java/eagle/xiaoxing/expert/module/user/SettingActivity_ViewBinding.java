/*
 * Binds SettingActivity's five view fields and five click handlers to views of its layout, and
 * releases them in unbind. Each clickable view is found by id, kept in a field and given a
 * DebouncingOnClickListener that calls the matching method on target. unbind clears the fields on
 * target, removes every listener and throws if it has already run.
 */
package eagle.xiaoxing.expert.module.user;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View giveAMarkView;

  private View shareToFriendView;

  private View giveFeedbackView;

  private View logOutView;

  private View closeActivityView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types throw here; the cache and privacy rows are bound only as
    // fields, since their clicks are set in initData.
    target.cacheView = Utils.findRequiredViewAsType(source, R.id.cache_view, "field 'cacheView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'versionView'", TextView.class);
    target.clearCacheRelativeLayout = Utils.findRequiredViewAsType(source, R.id.clearCacheRelativeLayout, "field 'clearCacheRelativeLayout'", RelativeLayout.class);
    target.privacyPolicyConstraintLayout = Utils.findRequiredViewAsType(source, R.id.privacyPolicyConstraintLayout, "field 'privacyPolicyConstraintLayout'", ConstraintLayout.class);
    // The rating row has no field on the activity and is kept here only to remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.gotomark, "method 'giveAMark'");
    giveAMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.giveAMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareToFriend'");
    shareToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'giveFeedback'");
    giveFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.giveFeedback();
      }
    });
    // The view with id layout2 triggers logOut.
    view = Utils.findRequiredView(source, R.id.layout2, "method 'logOut'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'closeActivity'");
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheView = null;
    target.titleView = null;
    target.versionView = null;
    target.clearCacheRelativeLayout = null;
    target.privacyPolicyConstraintLayout = null;

    // Removing the listeners drops their captured reference to target.
    giveAMarkView.setOnClickListener(null);
    giveAMarkView = null;
    shareToFriendView.setOnClickListener(null);
    shareToFriendView = null;
    giveFeedbackView.setOnClickListener(null);
    giveFeedbackView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
  }
}
