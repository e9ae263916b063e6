package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): the event numbers an ability reports. */
public enum AeeEvent {
    AEE_EVENT_START(1), AEE_EVENT_END(2);

    private final int value;

    AeeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
