/*
 * Income figure widget that shows a total, a change value, an info label and an extra label from
 * one inflated layout. Each setValue overload formats the total in its own way and passes the
 * change straight to the ValueChangeView. The double overload narrows its values to float and
 * reuses the float path.
 */
package eagle.xiaoxing.expert.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class MokerIncomeDataA extends RelativeLayout {

    private TextView dataView;
    private TextView extraView;
    private TextView infoView;
    private ValueChangeView changeView;


    public MokerIncomeDataA(Context context) {
        super(context);

        initViews(context);
    }

    public MokerIncomeDataA(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fragment_income_moker_data_a, this, true);

        dataView = findViewById(R.id.view_data);
        extraView = findViewById(R.id.view_extra);
        changeView = findViewById(R.id.view_change);
        infoView = findViewById(R.id.view_info);
    }

    @SuppressLint("DefaultLocale")
    public void setValue(int sum, int inc, String info, String extra){
        // Grouping follows the default locale, so 1234567 becomes "1,234,567" where the separator
        // is a comma.
        dataView.setText(String.format("%,d", sum));
        changeView.setValue(inc);
        infoView.setText(info);
        extraView.setText(extra);
    }

    @SuppressLint("DefaultLocale")
    public void setValue(float sum, float inc, String info, String extra){
        // A total equal to zero goes through String.valueOf and shows as "0.0". Any other total
        // gets one decimal with grouping, so 1234.56 becomes "1,234.6".
        if (sum == 0){
            dataView.setText(String.valueOf(sum));
        } else {
            dataView.setText(String.format("%,.1f", sum));
        }
        changeView.setValue(inc);
        infoView.setText(info);
        extraView.setText(extra);
    }

    public void setValue(double sum, double inc, String info, String extra){
        // Narrowing to float keeps about seven significant digits, so 12345678.9 becomes 12345679
        // and shows as "12,345,679.0".
        float floatSum = (float) sum;
        float floatInc = (float) inc;
        setValue(floatSum, floatInc, info, extra);
    }
}
