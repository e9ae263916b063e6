/*
 * Wraps the native on-device recognizer (ESR) as one shared instance with a staged lifecycle:
 * createEngine, loadResource and startInst come first, then writeAudio and getInstResult, and
 * stopInst, unloadResource and destroyEngine tear it down. The flags bInit, bLoadRes and bInst
 * record each stage, and every method that reaches ESR holds the shared sSync lock, so a step
 * taken out of order returns an error code instead. Setup parameters feed engine and resource
 * loading; session parameters go to each instance.
 */
package com.iflytek.voice;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.voice.common.ESR;
import com.iflytek.voice.common.EsrSessionInfo;
import com.iflytek.voice.common.AuthManager;
import com.iflytek.voice.common.AuthUtils;
import com.iflytek.voice.common.SessionParams;
import com.iflytek.voice.thirdparty.VoiceLog;

public final class VoiceEdgRecognizer {
  public static String busin = "asr";
  private static final Object sSync = new Object();
  private static VoiceEdgRecognizer sInstance;
  private Context mContext;
  private AuthManager auth = new AuthManager();
  public boolean authed;
  private String mWorkdir;
  private SessionParams mEdgSessionParams = new SessionParams();
  /**
   * Setup set: pWorkDir is read by createEngine, and yn_res_path, word_res_path, vad_res_path and
   * lan_type are read by loadResource.
   */
  private SessionParams mEdgProParams = new SessionParams();
  private boolean bInit = false;
  private boolean bLoadRes = false;
  private boolean bInst = false;
  private volatile Constant.Status mStatus;

  private VoiceEdgRecognizer(Context context) {
    if (VoiceUtility.getUtility() != null) {
      mContext = context;
    } else {
      VoiceLog.error("VoiceUtility was null");
    }
  }

  /**
   * Returns null until VoiceUtility.createUtility has succeeded, so that utility, which loads the
   * native libraries, must be created first; once built, the same instance is returned and later
   * contexts are ignored.
   */
  public static synchronized VoiceEdgRecognizer createRecognizer(Context context) {
    synchronized (sSync) {
      if (sInstance == null) {
        if (VoiceUtility.getUtility() != null) {
          VoiceLog.info("createVoiceEdgRecognizer");
          sInstance = new VoiceEdgRecognizer(context);
        }
      }
    }
    return sInstance;
  }

  private void defaultParam() {
    mEdgSessionParams.put("wesr_param_bVadOn", "1", false);
    mEdgSessionParams.put("wvad_param_vad_responsetimeout", "1000", false);
    mEdgSessionParams.put("wvad_param_vad_speechend", "2000", false);
    mEdgSessionParams.put("wesr_param_bVadLinkOn", "0", false);
    mEdgSessionParams.put("wesr_param_bPostProcOn", "", false);
    mEdgSessionParams.put("lan_type", "0", false);
  }

  public int createEngine() {
    synchronized (sSync) {
      if (!bInit) {
        authed = AuthUtils.isAuthed(mContext);
        mWorkdir = mEdgProParams.get("pWorkDir");
        // A nonzero native result is logged and mapped to 10001; the flags stay unset, so the call
        // can be retried.
        int ret = ESR.StartEdgeEsrEngine(mWorkdir);
        if (ret != 0) {
          VoiceLog.error("startEngine error:" + ret);
          return 10001;
        }
        VoiceLog.info("startEngine done:" + ret);
        bInit = true;
        mStatus = Constant.Status.init;
      }
    }
    return 0;
  }

  public void destroyEngine() {
    synchronized (sSync) {
      if (bInit) {
        // An open instance is stopped before the engine, and all stage flags are reset so the
        // lifecycle can restart from createEngine.
        if (bInst) {
          ESR.StopEdgeEsrInst();
          bInst = false;
        }
        ESR.StopEdgeEsrEngine();
        bInit = false;
        bLoadRes = false;
        mStatus = Constant.Status.exited;
      }
    }
  }

  public byte[] getInstResult(EsrSessionInfo sess_info, String source) {
    synchronized (sSync) {
      if (!bInst) {
        // Without an instance no native call is made: the caller gets null, with errorCode 10008
        // written into the passed session info.
        sess_info.errorCode = 10008;
        return null;
      }
      return ESR.EdgeEsrGetResult(sess_info, source);
    }
  }

  public boolean isListening() {
    // Any set status other than exited, exiting or init counts as listening, including loaded.
    if (mStatus == null
        || mStatus == Constant.Status.exited
        || mStatus == Constant.Status.exiting
        || mStatus == Constant.Status.init) {
      return false;
    }

    return true;
  }

  public int loadResource() {
    synchronized (sSync) {
      // Returns 10002 before createEngine, 10003 when any of the three paths is empty, 10004 when
      // the native load fails, and 0 both on success and when resources are already loaded.
      if (!bInit) {
        return 10002;
      }
      if (bInit) {
        if (!bLoadRes) {
          String yn_res_path = mEdgProParams.get("yn_res_path");
          String word_res_path = mEdgProParams.get("word_res_path");
          String vad_res_path = mEdgProParams.get("vad_res_path");
          int Lantype = mEdgProParams.getInt("lan_type", 0);
          VoiceLog.info("loadResource start:" + yn_res_path + " & " + word_res_path + " & " + vad_res_path);
          if (TextUtils.isEmpty(yn_res_path)
              || TextUtils.isEmpty(word_res_path)
              || TextUtils.isEmpty(vad_res_path)) {
            return 10003;
          }
          int ret = ESR.LoadEdgeEsrResource(yn_res_path, word_res_path, vad_res_path, Lantype);
          if (ret != 0) {
            VoiceLog.error("loadResource error:" + ret);
            return 10004;
          }
          VoiceLog.info("loadResource down:" + ret);
          bLoadRes = true;
          mStatus = Constant.Status.loaded;
        }
      }
    }
    return 0;
  }

  public boolean setEdgeParameter(String key, String value) {
    // The key "params" replaces the whole session set from one string, or clears it when the value
    // is empty. Any other key with an empty value is removed; otherwise it is stored. Only an
    // empty key returns false, apart from what remove reports.
    if (TextUtils.isEmpty(key)) {
      return false;
    }

    if (key.equals("params")) {
      if (TextUtils.isEmpty(value)) {
        mEdgSessionParams.clear();
      } else {
        mEdgSessionParams.load(value);
      }
      return true;
    } else if (TextUtils.isEmpty(value)) {
      return mEdgSessionParams.remove(key);
    } else {
      mEdgSessionParams.put(key, value);
    }

    return true;
  }

  public boolean setEdgeProParameter(String key, String value) {
    if (TextUtils.isEmpty(key)) {
      return false;
    }

    if (key.equals("params")) {
      if (TextUtils.isEmpty(value)) {
        mEdgProParams.clear();
      } else {
        mEdgProParams.load(value);
      }
      return true;
    } else if (TextUtils.isEmpty(value)) {
      return mEdgProParams.remove(key);
    } else {
      mEdgProParams.put(key, value);
    }

    return true;
  }

  public int startInst() {
    synchronized (sSync) {
      // The checks run in order: 10002 when there is no engine, 10005 when there are no resources,
      // 10006 when an instance is already open.
      if (!bInit) {
        return 10002;
      }
      if (!bLoadRes) {
        return 10005;
      }

      if (bInst) {
        return 10006;
      }

      authed = AuthUtils.isAuthed(mContext);
      // When the app is not authorised, authorisation is started and 10110 is returned at once, so
      // the caller must call startInst again later.
      if (!authed) {
        new AuthManager().authorize(mContext);
        return 10110;
      }

      // lan_type is taken out of the session set and passed as its own argument; because it is
      // deleted, a later startInst that does not set it again passes 0.
      int lan_type = mEdgSessionParams.getInt("lan_type", 0);
      mEdgSessionParams.delete("lan_type");
      int ret = ESR.StartEdgeEsrInst(lan_type, mEdgSessionParams.toString().getBytes());
      VoiceLog.info("startInst lan_type:" + lan_type + " params = " + mEdgSessionParams.toString());
      if (ret != 0) {
        VoiceLog.error("startInst error:" + ret);
        return 10007;
      }

      bInst = true;
      mStatus = Constant.Status.start;
    }
    return 0;
  }

  public void stopInst() {
    synchronized (sSync) {
      // The status becomes exited, but the engine and resources stay loaded, so startInst can be
      // called again directly.
      if (bInst) {
        ESR.StopEdgeEsrInst();
        VoiceLog.info("stopInst done");
        bInst = false;
        mStatus = Constant.Status.exited;
      }
    }
  }

  public int unloadResource() {
    synchronized (sSync) {
      if (bInit) {
        // Only the resource flag is cleared on success; on a native failure 10111 is returned and
        // the flag stays set.
        if (bLoadRes) {
          int ret = ESR.UnloadEdgeEsrResource();
          VoiceLog.error("UnloadEdgeEsrResource :" + ret);
          if (ret != 0) {
            VoiceLog.error("UnloadEdgeEsrResource error:" + ret);
            return 10111;
          }
          bLoadRes = false;
        }
      }
    }
    return 0;
  }

  public int writeAudio(byte[] audio, int audioLen, Constant.AudioStatus audioStatus) {
    synchronized (sSync) {
      if (!bInst) {
        return 10008;
      }
      mStatus = Constant.Status.recording;
      VoiceLog.info("writeAudio :" + audio.length);
      // The audio status is passed as its enum ordinal, so the order of the enum constants must
      // match what the native side expects.
      int ret = ESR.EdgeEsrWriteAudio(audio, audioLen, audioStatus.ordinal());
      if (ret != 0) {
        VoiceLog.error("writeAudio error:" + ret);
        return 10009;
      }
    }
    return 0;
  }
}
