/*
 * A RelativeLayout that inflates view_value_change and shows a number with an up or down icon and
 * text colour. The public setValue overloads format the number's absolute value, with separators
 * from the default locale, and pass a direction flag to the private setValue. setEmptyValue hides
 * the icon and clears the text, and the next setValue shows the icon again.
 */
package eagle.xiaoxing.expert.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import eagle.xiaoxing.expert.R;

public class ValueChangeView extends RelativeLayout{
    ImageView imageView;
    TextView textView;

    public ValueChangeView(Context context) {
        super(context);
        initViews(context);
    }

    public ValueChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_value_change,this,true);
        imageView = (ImageView) findViewById(R.id.value_change_image);
        textView = (TextView) findViewById(R.id.value_change_text);
    }

    @SuppressLint("DefaultLocale")
    public void setValue(float value) {
        // -0.0f also equals 0, so it shows "0" with the up icon.
        if (value==0) {
            setValue("0",true);
        } else if (value>0) {
            // One decimal place with grouping. For example, 1234.56f shows "1,234.6" going up, and
            // 0.04f shows "0.0" going up, because it is greater than zero.
            setValue(String.format("%,.1f",value),true);
        } else {
            setValue(String.format("%,.1f",-value),false);
        }
    }

    @SuppressLint("DefaultLocale")
    public void setValue(int value) {
        // Zero counts as up. For example, -1234 shows "1,234" with the down icon.
        if (value>=0) {
            setValue(String.format("%,d",value),true);
        } else {
            setValue(String.format("%,d",-value),false);
        }
    }

    private void setValue(String v, boolean up) {
        // Restores the icon that setEmptyValue may have hidden.
        imageView.setVisibility(VISIBLE);
        textView.setText(v);
        if (up) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.value_up_icon));
            textView.setTextColor(getResources().getColor(R.color.value_up_text));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.value_down_icon));
            textView.setTextColor(getResources().getColor(R.color.value_down_text));
        }
    }

    public void setEmptyValue() {
        // INVISIBLE keeps the icon's space, so the layout does not shift between empty and filled
        // states.
        imageView.setVisibility(INVISIBLE);
        textView.setText("");
    }
}
