/*
 * Binds MainActivity's bottom navigation bar from the inflated layout and clears it again on
 * unbind, in the style of ButterKnife's binders.
 */
package eagle.xiaoxing.expert.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import eagle.xiaoxing.expert.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The field is required, so a missing view or one of the wrong type throws here.
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // unbind works only once; target is cleared afterwards, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationBar = null;
    }
}
