/* Stand-in for EasyFloat's animator type (see ../EasyFloat.java): the app only passes null, for no animation. */
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
