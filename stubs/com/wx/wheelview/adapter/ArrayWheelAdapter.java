// Stand-in for WheelView 1.3.3 (com.wx.wheelview:wheelview, venshine): a wheel adapter that shows
// each item's toString() as one centred line.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {

    /** Row height in dp, as the library's WheelItem. */
    public static final int ITEM_HEIGHT_DP = 45;

    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (ITEM_HEIGHT_DP * mContext.getResources().getDisplayMetrics().density)));
        }
        view.setText(position < 0 ? "" : String.valueOf(mList.get(position)));
        return view;
    }
}
