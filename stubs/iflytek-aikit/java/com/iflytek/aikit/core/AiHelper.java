package com.iflytek.aikit.core;

/**
 * Stand-in (the aikit SDK can't be had): the abilities. They run only after the SDK's licence check
 * passed, which its stand-in never does (JLibrary), so each call answers {@link #NOT_AUTHORIZED}.
 */
public class AiHelper {
    public static final int NOT_AUTHORIZED = 18001;
    private static final AiHelper inst = new AiHelper();

    public static AiHelper getInst() {
        return inst;
    }

    public void setLogInfo(LogLvl level, int maxSize, String dir) {
    }

    public int engineInitNoParams(String ability) {
        return NOT_AUTHORIZED;
    }

    public int engineUnInit(String ability) {
        return NOT_AUTHORIZED;
    }

    public AiHandle start(String ability, AiRequest request, Object usrContext) {
        return new AiHandle(NOT_AUTHORIZED, 0);
    }

    public int write(AiRequest request, AiHandle handle) {
        return NOT_AUTHORIZED;
    }

    public int read(String ability, AiHandle handle) {
        return NOT_AUTHORIZED;
    }

    public int end(AiHandle handle) {
        return NOT_AUTHORIZED;
    }
}
