/* Stand-in for EasyFloat's show patterns (see ../EasyFloat.java). */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** In the activity's own window (the default). */
    CURRENT_ACTIVITY,
    /** Over every app, as a system overlay window. */
    ALL_TIME
}
