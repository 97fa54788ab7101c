/*
 * Shows a modal privacy notice whose body text holds a tappable policy link, with agree and refuse
 * buttons. The constructor builds the whole view through initView, so the dialog is ready to show
 * as soon as it is created. Back presses and outside touches are ignored, so the user can only
 * leave through a button. Agreeing just dismisses the dialog, refusing dismisses it and ends the
 * app's process, and tapping the link opens the policy page in the app's web view screen.
 */
package eagle.xiaoxing.expert.module.sign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.module.common.WebViewActivity;

/**
 * 隐私声明
 */
public class PrivacyDialog extends Dialog {
  private TextView privacyTextView;
  private TextView agreeButton;
  private TextView refuseButton;

  public PrivacyDialog(Context context) {
    super(context);
    initView(context);
  }

  @Override
  public void onBackPressed() {
    // 屏蔽返回键
  }

  private void initView(Context context) {
    setCanceledOnTouchOutside(false);

    // The view is inflated with no parent and each later lookup is null-checked, so a layout that
    // lacks one of these ids leaves that part unwired instead of throwing.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_privacy, null);
    if (view != null) {
      setContentView(view);

      agreeButton = view.findViewById(R.id.tv_agree);
      refuseButton = view.findViewById(R.id.tv_refuse);

      privacyTextView = view.findViewById(R.id.privacyTextView);

      if (privacyTextView != null) {
        String firstContent = "请您务必审慎阅读，充分理解“用户隐私协议”各条款。您可阅读";
        String secondContent = "《用户隐私协议》";
        String thirdContent = "了解详细信息，如您同意，请点击“同意”开始接受我们的服务。";

        final ClickableSpan span = new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            // 隐私协议
            openPrivacyPolicy();
          }
        };
        // Color.parseColor reads an eight-digit value as alpha, then red, green and blue, so the
        // link text is drawn partly transparent.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#881133ff"));
        SpannableString secondSpannableString = new SpannableString(secondContent);
        // Both spans cover the whole middle string, from 0 to its length. The exclusive bounds
        // keep text the builder appends around it from taking on the link or the colour.
        secondSpannableString.setSpan(span, 0, secondContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        secondSpannableString.setSpan(colorSpan, 0, secondContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder(firstContent);
        builder.append(secondSpannableString);
        builder.append(thirdContent);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would be drawn but would never open.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTextView.setText(builder);
      }

      if (agreeButton != null) {
        agreeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onAgreeClick(v);
          }
        });
      }

      if (refuseButton != null) {
        refuseButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onRefuseClick(v);
          }
        });
      }
    }
  }

  private void onAgreeClick(View view) {
    agree();
  }

  private void onRefuseClick(View view) {
    exitApp();
  }


  private void openPrivacyPolicy() {
    // 隐私协议
    Context context = getContext();
    String privacyPolicyUrlString = "https://www.app-site.example/static/extra/privacypolicy.html";
    WebViewActivity.start(context, privacyPolicyUrlString);
  }

  private void agree() {
    dismiss();
    // 同意
  }

  private void exitApp() {
    dismiss();
    // killProcess on myPid ends this app's own process, so refusing leaves nothing running behind
    // the dismissed dialog.
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
