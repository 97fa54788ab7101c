// Stand-in for Banner 1.4.10 (com.youth.banner:banner): the banner style constant the app uses.
package com.youth.banner;

public class BannerConfig {
    /** No page indicator. */
    public static final int NOT_INDICATOR = 0;
}
