/*
 * A RelativeLayout that inflates view_report_selection into itself and draws its own radio-style
 * circle at the left edge. The owner sets the label through the public textView field and flips
 * the view's selected state. onDraw paints a ring alone when the view is not selected, and a ring
 * with a filled dot when it is.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.DensityUtil;

public class ReportSelectionView extends RelativeLayout{

    public TextView textView;

    public ReportSelectionView(Context context) {
        super(context);
        initViews(context);
    }

    public ReportSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // A ViewGroup skips onDraw by default. Without this line, no circle would be drawn.
        setWillNotDraw(false);
        // With attachToRoot true, the layout's children become children of this view, so
        // findViewById below can find selection_text.
        LayoutInflater.from(context).inflate(R.layout.view_report_selection,this,true);
        textView = (TextView) findViewById(R.id.selection_text);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // The circle is centred at (r+2, h/2+2) with radius r = dpToPx(6) and a 2-pixel stroke.
        // For example, with h=40 and r=12 the centre is (14, 22).
        int h = getHeight();
        int r = DensityUtil.dpToPx(6.0F);
        if (isSelected()) {
            paint.setColor(getResources().getColor(R.color.report_selection_checked));
            canvas.drawCircle(r+2,h/2+2,r,paint);
            paint.setStyle(Paint.Style.FILL);
            // The inner dot's radius uses integer division, so r=13 gives a radius of 6.
            canvas.drawCircle(r+2,h/2+2,r/2,paint);
        } else {
            paint.setColor(getResources().getColor(R.color.report_selection_unchecked));
            canvas.drawCircle(r+2,h/2+2,r,paint);
        }
    }
}
