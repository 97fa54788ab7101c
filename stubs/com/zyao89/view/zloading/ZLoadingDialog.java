// Stand-in for ZLoading 1.2.0 (com.zyao89:zloading): a dialog with a ZLoadingView and a hint text
// under it, built from the settings given before show().
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context context;
    private Dialog dialog;
    private Z_TYPE type = Z_TYPE.LEAF_ROTATE;
    private int loadingColor = Color.WHITE;
    private String hintText = "";
    private float hintTextSize = -1;
    private int hintTextColor = -1;
    private double durationTime = 1d;
    private int backgroundColor = -1;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        this.hintText = text;
        return this;
    }

    /** In sp. */
    public ZLoadingDialog setHintTextSize(float size) {
        this.hintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        this.hintTextColor = color;
        return this;
    }

    /** Scales the time of one turn of the indicator. */
    public ZLoadingDialog setDurationTime(double percent) {
        this.durationTime = percent;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public Dialog show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog create() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(backgroundColor);

        ZLoadingView loadingView = new ZLoadingView(context);
        loadingView.setLoadingBuilder(type, durationTime);
        loadingView.setColorFilter(loadingColor);
        int size = (int) (48 * density);
        content.addView(loadingView, new LinearLayout.LayoutParams(size, size));

        TextView hintView = new TextView(context);
        hintView.setText(hintText);
        if (hintTextSize > 0) {
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
        }
        if (hintTextColor != -1) {
            hintView.setTextColor(hintTextColor);
        }
        hintView.setVisibility(TextUtils.isEmpty(hintText) ? View.GONE : View.VISIBLE);
        content.addView(hintView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
