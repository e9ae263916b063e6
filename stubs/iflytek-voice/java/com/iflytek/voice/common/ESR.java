package com.iflytek.voice.common;

/**
 * Stand-in (the edge speech recognition SDK, ESR, can't be had): the engine's calls. The engine
 * and its native libraries are not rebuilt: loadLibrary loads what the machine has (none of them);
 * the engine starts with a work dir and takes resources, but no instance starts, since the SDK's
 * authorisation (AuthUtils) always refuses; audio and results without an instance are refused.
 */
public final class ESR {
    /** The engine's "not running" answer. */
    public static final int ERROR_NO_INSTANCE = 10008;
    /** The engine's answer to a start without a work dir, or a load before a start. */
    public static final int ERROR_NOT_STARTED = 10001;
    private static String workDir;

    private ESR() {
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    public static int StartEdgeEsrEngine(String dir) {
        if (dir == null || dir.isEmpty()) {
            return ERROR_NOT_STARTED;
        }
        workDir = dir;
        return 0;
    }

    public static void StopEdgeEsrEngine() {
        workDir = null;
    }

    public static int LoadEdgeEsrResource(String ynRes, String wordRes, String vadRes, int lanType) {
        return workDir != null ? 0 : ERROR_NOT_STARTED;
    }

    public static int UnloadEdgeEsrResource() {
        return 0;
    }

    public static int StartEdgeEsrInst(int lanType, byte[] params) {
        return AuthUtils.REFUSED;
    }

    public static void StopEdgeEsrInst() {
    }

    public static int EdgeEsrWriteAudio(byte[] audio, int len, int status) {
        return ERROR_NO_INSTANCE;
    }

    public static byte[] EdgeEsrGetResult(EsrSessionInfo info, String source) {
        info.errorCode = ERROR_NO_INSTANCE;
        return null;
    }
}
