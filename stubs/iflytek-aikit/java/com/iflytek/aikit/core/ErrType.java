package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): the kinds of SDK state change. */
public enum ErrType {
    AUTH, HTTP
}
