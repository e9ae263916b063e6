/*
 * Static entry point that forwards every call to the single TransEngine instance, so all callers
 * share one engine and its state. Return codes, booleans and thrown TransError values pass back
 * unchanged; the class keeps no state of its own and adds no checks.
 */
package com.iflytek;

import android.content.Context;

import com.iflytek.itransParty.TransEngine;

public class VoiceTranslator {
    public static int initEngine(Context ctx, String param, TransListener lis){
        return TransEngine.getInstance().init(ctx, param, lis);
    }

    public static boolean setParam(String key, String value) {
        return TransEngine.getInstance().setParam(key, value);
    }

    public static int loadRes(){
        return TransEngine.getInstance().loadRes();
    }

    public static int loadRes(String scene){
        return TransEngine.getInstance().loadRes(scene);
    }
    public static int unloadRes(){
        return TransEngine.getInstance().unloadRes();
    }

    public static void switchRes(String scene){
        TransEngine.getInstance().switchRes(scene);
    }

    /**
     * A TransError thrown by the engine reaches the caller as is.
     */
    public static void startTrans(String text) throws TransError {
        TransEngine.getInstance().startTrans(text);
    }

    public static void destory(){
        TransEngine.getInstance().destroy();
    }

}
