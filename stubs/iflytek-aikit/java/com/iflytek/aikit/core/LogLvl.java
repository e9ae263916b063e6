package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): the SDK's log levels the app names. */
public enum LogLvl {
    WARN
}
