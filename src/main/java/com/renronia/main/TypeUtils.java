/*
 * Converts between little-endian 16-bit PCM bytes and shorts.
 */
package com.renronia.main;

public class TypeUtils {

	public static short[] bytes2Shorts(byte[] bData, int readsize) {
		short[] shorts = new short[readsize];

		for (int i = 0; i < readsize; i++) {
			// The low byte comes first; masking it stops sign extension, so bytes {0xFF, 0x00}
			// give 255, not -1. bData must hold at least 2*readsize bytes.
			shorts[i] = (short) ((bData[2 * i + 1] << 8) | (bData[2 * i + 0]) & 0x00FF);
		}
		return shorts;
	}

	/** 
	 * 转换short为byte 
	 *  
	 * @param s 需要转换的short  
	 * @param readsize 需要转换的short个数
	 */
	public static byte[] shortsToBytes(short[] s, int readsize) {
		if (s == null) {
			return null;
		}

		byte[] ret = new byte[2 * readsize];

		for (int i = 0; i < readsize; i++) {
			ret[2 * i + 0] = (byte) (s[i] & 0xFF);
			ret[2 * i + 1] = (byte) ((s[i] >> 8) & 0xFF);
		}

		return ret;
	}
}
