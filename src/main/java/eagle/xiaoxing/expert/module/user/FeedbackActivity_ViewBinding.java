/*
 * Attaches FeedbackActivity to its layout. The two input fields and the title are looked up by id,
 * and the header's right-hand view is stored in rightView and wired to sendFeedback. The close
 * view is wired to closeActivity, and both listeners are debounced. unbind nulls the four fields
 * and detaches both listeners, and it throws IllegalStateException on a second call.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    /**
     * Clickable views are kept so unbind can detach their listeners.
     */
    private View viewRight;
    private View viewClose;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        target.wechatView = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'wechatView'", EditText.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentView'", EditText.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        View view;
        // Looked up once with a description that names both uses, so a missing view reports the
        // field and the handler together.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightView' and method 'sendFeedback'");
        target.rightView = Utils.castView(view, R.id.tv_right, "field 'rightView'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendFeedback();
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeActivity'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity();
            }

        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is read into a local and then nulled, so the clearing below works on the saved
        // reference while a repeated call sees null.
        if(target != null) {
            this.target = null;
            target.wechatView = null;
            target.contentView = null;
            target.titleView = null;
            target.rightView = null;
            viewRight.setOnClickListener(null);
            viewRight = null;
            viewClose.setOnClickListener(null);
            viewClose = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
