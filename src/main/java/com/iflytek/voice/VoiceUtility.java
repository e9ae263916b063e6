/*
 * Creates the one process-wide utility, which parses the app's parameter string, configures
 * logging, registers the appid and starts authorisation, then loads the native libraries;
 * VoiceEdgRecognizer refuses to build until it exists. A failure anywhere in setup leaves no
 * instance, so createUtility returns null and can be called again.
 */
package com.iflytek.voice;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.voice.common.ESR;
import com.iflytek.voice.common.VoiceError;
import com.iflytek.voice.common.AuthManager;
import com.iflytek.voice.common.AuthUtils;
import com.iflytek.voice.common.SessionParams;
import com.iflytek.voice.thirdparty.VoiceLog;

public class VoiceUtility {
  public static final Object sSync = new Object();
  private static VoiceUtility instance;
  public SessionParams mSessionParams = new SessionParams();
  private String appid = null;
  private Context mContext = null;

  private VoiceUtility(Context ctx, String params) throws VoiceError {
    mContext = ctx.getApplicationContext();

    setParameter("params", params);
    String appid = mSessionParams.get("appid");
    // show_log defaults to off and log_level defaults to 2 when the parameters omit them.
    VoiceLog.setShowLog(mSessionParams.getBoolean("show_log", false));
    VoiceLog.setLogLevel(mSessionParams.getInt("log_level", 2));
    // A missing appid aborts creation; authorisation starts only when the app is not already
    // authorised.
    if (!TextUtils.isEmpty(appid)) {
      this.appid = appid;
      AuthManager.setAppid(appid);
      if (!AuthUtils.isAuthed(mContext)) {
        new AuthManager().authorize(mContext);
      }
    } else {
      throw new VoiceError();
    }

    // A library load failure throws VoiceError, which createUtility turns into a null return.
    boolean loaded = false;
    try {
      loaded = loadLibraries();
    } catch (Exception e) {
      VoiceLog.error("loadLibraries failed");
    }
    if (!loaded) {
      throw new VoiceError();
    }

  }

  public static synchronized VoiceUtility createUtility(Context ctx, String params) throws VoiceError {
    VoiceLog.info("VoiceUtility createUtility");
    // Empty params is the one case that throws, with code 10010; other failures are logged and
    // give null. Once an instance exists, its parameters are kept and later params are ignored.
    if (TextUtils.isEmpty(params)) {
      throw new VoiceError(10010);
    }

    synchronized (sSync) {
      if (instance == null) {
        try {
          instance = new VoiceUtility(ctx, params);
        } catch (VoiceError e) {
          instance = null;
          VoiceLog.error("init failed");
        }
      }
    }
    return instance;
  }

  public static synchronized VoiceUtility getUtility() {
    return instance;
  }

  private boolean loadLibraries() {
    // c++_shared is loaded first and its result is not checked; success needs dfmlp, EdgeEsr and
    // voice all to load.
    ESR.loadLibrary("c++_shared");
    boolean esrLoaded = ESR.loadLibrary("dfmlp");
    boolean edgeEsrLoaded = ESR.loadLibrary("EdgeEsr");

    esrLoaded = esrLoaded && edgeEsrLoaded;
    boolean voiceLoaded = ESR.loadLibrary("voice");
    VoiceLog.info("loadLibraries esr:" + esrLoaded + "&voice:" + voiceLoaded);
    return voiceLoaded && esrLoaded ? true : false;
  }

  public String getAppid() {
    return appid;
  }

  /**
   * Only an empty key returns false; "params" replaces or clears the whole set, and an empty value
   * removes the key.
   */
  public boolean setParameter(String key, String value) {
    if (TextUtils.isEmpty(key)) {
      return false;
    }

    if (key.equals("params")) {
      if (TextUtils.isEmpty(value)) {
        mSessionParams.clear();
      } else {
        mSessionParams.load(value);
      }
      return true;
    } else if (TextUtils.isEmpty(value)) {
      return mSessionParams.remove(key);
    } else {
      mSessionParams.put(key, value);
    }

    return true;
  }
}
