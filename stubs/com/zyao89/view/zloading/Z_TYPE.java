// Stand-in for ZLoading 1.2.0 (com.zyao89:zloading): the loading animation kinds the app picks.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    LEAF_ROTATE
}
