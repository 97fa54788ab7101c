// Stand-in for WheelView 1.3.3 (com.wx.wheelview:wheelview, venshine): the list adapter of a wheel.
// Half a wheel of blank rows comes before and after the data, so the first and last items can
// reach the middle row.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();
    private int mWheelSize = 3;

    public final BaseWheelAdapter<T> setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
        return this;
    }

    public final BaseWheelAdapter<T> setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
        return this;
    }

    /** Number of blank rows before (and after) the data. */
    public final int getPadding() {
        return mWheelSize / 2;
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        return mList.size() + getPadding() * 2;
    }

    @Override
    public final T getItem(int position) {
        int index = position - getPadding();
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int index = position - getPadding();
        boolean blank = index < 0 || index >= mList.size();
        View view = bindView(blank ? -1 : index, convertView, parent);
        view.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
