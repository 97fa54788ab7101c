// Stand-in for NavigationTabStrip 1.0.4 (com.github.devlight.navigationtabstrip): a row of titles
// bound to a ViewPager, one per page (the layout's app:nts_titles, as the library takes them). A tap
// on a title shows its page; the title of the page shown is marked by a strip under it and follows
// the pager.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavigationTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int ACTIVE_COLOR = Color.WHITE;
    private static final int INACTIVE_COLOR = Color.GRAY;
    private static final int STRIP_COLOR = Color.RED;
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int index;
    private CharSequence[] titles = {};

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        stripPaint.setColor(STRIP_COLOR);
        // Only nts_titles is read; the library also takes its colors, size, weight and strip
        // settings from the layout, and this stub ignores them.
        int titlesRes = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "nts_titles", 0);
        if (titlesRes != 0) titles = getResources().getTextArray(titlesRes);
    }

    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not provide adapter instance.");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // One title is made per adapter page, blank past the end of nts_titles, whereas the
        // library makes one tab per title.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView titleView = new TextView(getContext());
            titleView.setText(i < titles.length ? titles[i] : "");
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, padding, 0, padding);
            final int page = i;
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page, true);
                }
            });
            addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        index = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? ACTIVE_COLOR : INACTIVE_COLOR);
        }
        invalidate();
    }

    /**
     * The scroll offset is ignored, so the strip jumps when a page is selected rather than sliding
     * along with the swipe as in the library.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View active = getChildAt(index);
        if (active != null) {
            float stripHeight = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(active.getLeft(), getHeight() - stripHeight, active.getRight(), getHeight(), stripPaint);
        }
    }
}
