package com.iflytek.cloud;

/** Stand-in (the cloud speech SDK can't be had): tells the code an engine was created with. */
public interface InitListener {
    void onInit(int code);
}
