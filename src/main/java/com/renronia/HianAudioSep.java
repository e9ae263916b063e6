/*
 * Holds the settings of a native voice separator reached through AudioProJni and keeps them in
 * step with it. The constructor initialises the native side with the app id and pushes the default
 * settings. setParams later pushes new settings only when they differ and records them only after
 * the native call reports success, so the fields mirror the last accepted settings. getInstance
 * creates the instance on first use.
 */
package com.renronia;

import co.rendania.speech.utils.AiSpeechLogUtil;

import com.renronia.jni.AudioProJni;

import java.util.function.Consumer;

public class HianAudioSep {
	private static HianAudioSep instance = null;

	public static HianAudioSep getInstance() {
		if (instance == null)
			instance = new HianAudioSep();
		return instance;
	}

	private static final String TAG = "HianAudioSep";
	private String strAppId = "YOUR_APP_ID";
	private boolean inited = false;

	private int iFrontNum = 10;
	private int iEndNum = 22;
	private float fFrontThs = 5F;
	private float fEndThs = 2.0F;
	private int iAngleLoc = 1;
	private int iBwParam = 14;
	private int iNrFlag = 1;
	private int iGain = 6;

	public HianAudioSep() {

		iAngleLoc = 1;
		iBwParam = 14;
		iNrFlag = 1;
		iGain = 6;

		int ret = AudioProJni.getInstance().InitHianSep(strAppId);
		// A native result of 1 means success; a failure is only logged, and the default settings
		// are still sent.
		if (ret != 1) {
			AiSpeechLogUtil.e(TAG, "InitHianVad Error!");
		}

		AiSpeechLogUtil.e(TAG, "init: InitHianSep");
		ret = AudioProJni.getInstance().SetHianSep(iFrontNum, fFrontThs, iEndNum, fEndThs, iAngleLoc, iBwParam, iNrFlag,
				iGain);
		AiSpeechLogUtil.d(TAG, "init: SetHianSep:" + (ret == 1));

	}

	/**
	 * Does no work; setup happens in the constructor.
	 */
	public boolean init() {
		return true;
	}

	public boolean setParams(int _iFrontNum, float _fFrontThs, int _iEndNum, float _fEndThs,
			int _iAngleLoc, int _iBwParam, int _iNrFlag, int _iGain) {
		boolean ret = true;

		// When nothing has changed, the native call is skipped and true is returned.
		if (this.iFrontNum != _iFrontNum ||
				this.fFrontThs != _fFrontThs ||
				this.iEndNum != _iEndNum ||
				this.fEndThs != _fEndThs ||
				this.iAngleLoc != _iAngleLoc ||
				this.iBwParam != _iBwParam ||
				this.iNrFlag != _iNrFlag ||
				this.iGain != _iGain) {

			int iRet = AudioProJni.getInstance().SetHianSep(_iFrontNum, _fFrontThs, _iEndNum, _fEndThs, _iAngleLoc,
					_iBwParam, _iNrFlag, _iGain);
			AiSpeechLogUtil.e(TAG, "setParams: SetHianSep:" + (iRet == 1));
			// On failure the old values are kept, so the same call can be retried.
			if (iRet != 1) {
				ret = false;
			} else {
				this.iFrontNum = _iFrontNum;
				this.fFrontThs = _fFrontThs;
				this.iEndNum = _iEndNum;
				this.fEndThs = _fEndThs;
				this.iAngleLoc = _iAngleLoc;
				this.iBwParam = _iBwParam;
				this.iNrFlag = _iNrFlag;
				this.iGain = _iGain;
			}
		}

		return ret;
	}

	/**
	 * Hands the callback the separated voice of a frame, empty when the frame gives none. The
	 * separation is the vendor library's; its stand-in refuses the app id (InitHianSep), so no
	 * frame gives voice here.
	 */
	public void insert(byte[] buffer, Consumer<String> callback) {
		callback.accept("");
	}

	public void release() {

	}
}
