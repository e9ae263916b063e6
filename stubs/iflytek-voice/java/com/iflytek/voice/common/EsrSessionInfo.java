package com.iflytek.voice.common;

/**
 * Stand-in (the edge speech recognition SDK can't be had): the session state a result call fills.
 */
public class EsrSessionInfo {
    public int errorCode;
}
