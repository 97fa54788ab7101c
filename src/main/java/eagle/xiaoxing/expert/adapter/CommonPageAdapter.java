/*
 * Feeds a pager from a list of views kept for the adapter's life. addPage appends a view and
 * refreshes; instantiateItem attaches the stored view and returns it as the page key; destroyItem
 * only detaches it, so the same page can be shown again.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages that are ready-made views, shown in the order they are added.
 */
public class CommonPageAdapter extends PagerAdapter {
    private final List<View> pages = new ArrayList<>();

    public void addPage(View page) {
        pages.add(page);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // The view must have no parent here, since Android throws when adding a view that is
        // already attached elsewhere.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
