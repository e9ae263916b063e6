/*
 * Holds the English texts that ErrorMessages picks when its locale equals Locale.US. The messages
 * array maps a positive error code to its text by array position, and labels holds the fallback
 * strings. Both are public static arrays that callers read directly by index, so the order of the
 * entries is what matters.
 */
package com.iflytek.aikit.media.messages;

public class EnglishMessages {
	
	/**
	 * The position is the error code, so entries must not be reordered or removed. A new code goes
	 * at the end, which also raises the upper bound that getMessage accepts: 72 entries now, so
	 * codes 1 to 71. Entry 0 is a placeholder, since getMessage rejects code 0 and below.
	 */
	public static String[] messages=new String[]{
		
		"",        /* 0 */
		"Network failure", /* 1 */
		"Access result timeout",  /* 2 */
		"Invalid network connection", /* 3 */
		"Permission denied", /* 4 */
		"Invalid result", /* 5 */
		"Connect to server failed", /* 6 */
		"Invalid parameter", /* 7 */
		"Unexpected error", /* 8 */
		"Recording failed", /* 9 */
		"No match", /* 10 */
		"No speech detected", /* 11 */
		"Coding error", /* 12 */
		"Invalid text", /* 13 */
		"Open file failed", /* 14 */
		"Audioplayer error", /* 15 */
		"Out of memory", /* 16 */
		"Text overflow", /* 17 */
		"Login check failed", /* 18 */
		"Network is busy", /* 19 */
		"Invalid data", /*20 */
		"Invalid grammar", /*21*/
		"Local resource failed", /*22*/
		"invalid user", /*23*/
		"invalid password", /*24*/
		"Permission denied VoiceApp", /*25*/
		"Browser not installed", /*26*/
		"engine busy,please wait", /*27*/
		"engine init fail", /*28*/
		"engine not installed", /*29*/
		"local engine error", /*30*/
		"script error", /*31*/
		"invalid authorization", /*32*/
		"No picture detected", /*33*/
		"Picture no content",  /*34*/
		"Silent or low volume",  /*35*/
		"Noisy or short audio",  /*36*/
		"Not paper data", /*37*/
		"Wrong paper content", /*38*/
		"Wrong audio format", /*39*/
		"Other data exception", /*40*/
		"Wrong paper format", /*41*/
		"Exist unlisted word", /*42*/
		"Face not detected", /*43*/
		"Face inclined to left", /*44*/
		"Face inclined to right", /*45*/
		"Face clockwise rotated", /*46*/
		"Face anti-clockwise rotated", /*47*/
		"Wrong image size", /*48*/
		"Abnormal illumination", /*49*/
		"Face occultation", /*50*/
		"Invalid model", /*51*/
		"Illegal input type", /*52*/
		"Incomplete input", /*53*/
		"Too much input data", /*54*/
		"Kernel exception", /*55*/
		"Rgn exceeded 9", /*56*/
		"Truncated sonic wave", /*57*/
		"Too much noise", /*58*/
		"Low volume", /*59*/
		"Zero audio", /*60*/
		"Short audio", /*61*/
		"Mismatching audio", /*62*/
		"No enough audio", /*63*/		
		
		"Model not found", /*64*/
		"Model is creating", /*65*/
		"Already existed", /*66*/
		"Group not existed", /*67*/
		"Group is empty", /*68*/
		"User not in group", /*69*/
		"Overflow", /*70*/
		"Unavailable authid"}; /*71*/
	

	/**
	 * Read by getMessageOrEmpty. Index 1 is the text getMessage returns for an out-of-range code
	 * under Locale.US, so getMessage(72) or getMessage(0) both yield "Unexpected error". Neither
	 * shown method reads index 0.
	 */
	public static String[] labels=new String[]{
		"Error code",
		"Unexpected error"};

}
