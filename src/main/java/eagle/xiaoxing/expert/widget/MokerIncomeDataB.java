/*
 * Income figure widget like the A variant, but with its own layout and integer totals only.
 * Overloads that take a change value pass it to the ValueChangeView. Overloads without one call
 * setEmptyValue instead, and the shorter overloads fill the extra label with an empty string.
 */
package eagle.xiaoxing.expert.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class MokerIncomeDataB extends RelativeLayout {

    private TextView dataView;
    private TextView extraView;
    private TextView infoView;
    private ValueChangeView changeView;


    public MokerIncomeDataB(Context context) {
        super(context);

        initViews(context);
    }

    public MokerIncomeDataB(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fragment_income_moker_data_b, this, true);

        dataView = findViewById(R.id.view_data);
        extraView = findViewById(R.id.view_extra);
        changeView = findViewById(R.id.view_change);
        infoView = findViewById(R.id.view_info);
    }

    @SuppressLint("DefaultLocale")
    public void setValue(int sum, int inc, String info, String extra){
        // Grouping uses the default locale, so 45000 becomes "45,000" in a locale that groups with
        // commas.
        dataView.setText(String.format("%,d", sum));
        changeView.setValue(inc);
        infoView.setText(info);
        extraView.setText(extra);
    }

    public void setValue(int sum, int inc, String info){
        // Same as the four-argument form with an empty extra label, which overwrites any earlier
        // extra text.
        setValue(sum, inc, info, "");
    }

    @SuppressLint("DefaultLocale")
    public void setValue(int sum, String info, String extra){
        dataView.setText(String.format("%,d", sum));
        infoView.setText(info);
        extraView.setText(extra);
        // Every overload without a change value still updates the change view, here through
        // setEmptyValue.
        changeView.setEmptyValue();
    }

    public void setValue(int sum, String info){
        setValue(sum, info, "");
    }
}
