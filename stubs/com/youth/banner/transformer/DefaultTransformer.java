// Stand-in for Banner 1.4.10 (com.youth.banner:banner): the default page animation, a plain slide.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // The pager's own slide is the default animation; pages are not changed further.
    }
}
