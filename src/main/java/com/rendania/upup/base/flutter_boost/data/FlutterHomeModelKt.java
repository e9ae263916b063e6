/*
 * Keeps one static int that starts at 0, which any caller can read or overwrite through the getter
 * and setter.
 */
package com.rendania.upup.base.flutter_boost.data;

public final class FlutterHomeModelKt {
    private static int createTime = 0;

    public static final int getCreateTime() {
        return createTime;
    }

    public static final void setCreateTime(int value) {
        createTime = value;
    }
}
