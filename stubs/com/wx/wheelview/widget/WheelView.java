// Stand-in for WheelView 1.3.3 (com.wx.wheelview:wheelview, venshine): a ListView that shows three
// rows of its data, settles with one row in the middle, and reports taps on data rows with the
// item's index (the tapped row also moves to the middle). The Holo skin draws lines around the
// middle row.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    private static final int WHEEL_SIZE = 3;
    private static final int HOLO_BORDER_COLOR = 0xFF33B5E5;

    public enum Skin {
        Common, Holo, None
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    private List<T> mList = new ArrayList<>();
    private BaseWheelAdapter<T> mWheelAdapter;
    private Skin mSkin = Skin.None;
    private boolean mClickable;
    private OnWheelItemClickListener<T> mOnWheelItemClickListener;
    private final Paint mBorderPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(android.R.color.transparent);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mBorderPaint.setColor(HOLO_BORDER_COLOR);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - WHEEL_SIZE / 2;
                if (!mClickable || index < 0 || index >= mList.size()) {
                    return;
                }
                smoothScrollToPositionFromTop(index, 0);
                if (mOnWheelItemClickListener != null) {
                    mOnWheelItemClickListener.onItemClick(index, mList.get(index));
                }
            }
        });
    }

    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(mList);
        }
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        adapter.setData(mList).setWheelSize(WHEEL_SIZE);
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> listener) {
        mOnWheelItemClickListener = listener;
    }

    private int itemHeight() {
        return (int) (ArrayWheelAdapter.ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    /** After a scroll, the nearest row comes to rest in the middle. */
    private void settle() {
        View first = getChildAt(0);
        if (first == null || first.getTop() == 0) {
            return;
        }
        int top = first.getTop();
        smoothScrollBy(-top > first.getHeight() / 2 ? first.getHeight() + top : top, 200);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only Holo draws anything here: Common draws nothing in this stub, while the library's
        // Common skin draws its own decoration around the middle row.
        if (mSkin == Skin.Holo) {
            int h = itemHeight();
            canvas.drawLine(0, h, getWidth(), h, mBorderPaint);
            canvas.drawLine(0, h * 2, getWidth(), h * 2, mBorderPaint);
        }
    }
}
