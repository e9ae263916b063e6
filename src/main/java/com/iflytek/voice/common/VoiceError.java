/*
 * Wraps a voice failure as a checked exception that carries an integer code, which defaults to -1,
 * and a text description; toString joins the two through getPlainDescription.
 */
package com.iflytek.voice.common;

/**
 * 对语音异常的包装类
 */
public class VoiceError extends Exception {

	private int errorCode = -1;
	private String description = ""; //$NON-NLS-1$

    /**
     * Only the Exception constructor sets description, so a VoiceError built with code 5 alone
     * returns ".(5)" when includeErrorCode is true.
     */
    public String getPlainDescription(boolean includeErrorCode) {
        String des = description;
        if (includeErrorCode) {
            des = des + ".(" + errorCode + ")";
        }
        return des;
    }

    public VoiceError() {
	}

	public VoiceError(int errorCode) {
		this.errorCode = errorCode;
	}

	public VoiceError(int errorCode, String detailMessage) {
		super(detailMessage);
		this.errorCode = errorCode;
	}

	public VoiceError(Exception exception) {
		this.description = exception.toString();
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String toString() {
       return getPlainDescription(true);
	}

}
