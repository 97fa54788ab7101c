// Stand-in for Banner 1.4.10 (com.youth.banner:banner): the page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the tapped item in the list given to setImages. */
    void OnBannerClick(int position);
}
