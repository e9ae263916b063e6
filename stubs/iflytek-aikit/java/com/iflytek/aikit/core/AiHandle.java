package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): a session of an ability, with the code its start gave. */
public class AiHandle {
    private final int code;
    private final int id;

    AiHandle(int code, int id) {
        this.code = code;
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
