package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): where a written block stands in its stream. */
public enum DataStatus {
    BEGIN, CONTINUE, END
}
