/*
 * Maps an error code or label index to a string from the Chinese, English or traditional Chinese
 * tables, chosen by the static locale, with Chinese for any other locale.
 */
package com.iflytek.aikit.media.messages;

import java.util.Locale;

public class ErrorMessages {
	private static Locale locale = Locale.CHINA;

	public static String getMessage(int errCode)
	{
		String[] messages=ChineseMessages.messages;
		if(locale.equals(Locale.US))
		{
			messages=EnglishMessages.messages;
		}
		else if (locale.equals(Locale.TRADITIONAL_CHINESE))
		{
			messages=TraditionalChineseMessages.messages;
		}
		
		
		// Valid codes run from 1 to length-1. Code 0, negatives and larger codes get label 1
		// instead, such as "Unexpected error" in English.
		if(0<errCode&&errCode<messages.length){
			return messages[errCode];
		}
		else{
			return getMessageOrEmpty(1);
		}
	}
	
	public static String getMessageOrEmpty(int labelIndex)
	{
		String[] labels=ChineseMessages.labels;
		if(locale.equals(Locale.US))
		{
			labels = EnglishMessages.labels;
		}
		else if (locale.equals(Locale.TRADITIONAL_CHINESE))
		{
			labels = TraditionalChineseMessages.labels;
		}
		
		// An out-of-range index gives an empty string instead of throwing.
		if(labelIndex>=0&&labelIndex<labels.length){
			return labels[labelIndex];
		}
		else{
			return "";
		}
	}

}
