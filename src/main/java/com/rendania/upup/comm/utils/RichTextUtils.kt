package com.rendania.upup.comm.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

object RichTextUtils {
    /**
     * Each keyword is matched as literal text, so characters like '.' or '+' stand for
     * themselves. Only the first match of each keyword gets colored.
     */
    fun getHighLightWordsArray(originString: String, keyWords: List<String>, highLightColor:Int):SpannableString{
        var spannableString =  SpannableString(originString)
        for (index in keyWords.indices){
            val p = Pattern.compile(Pattern.quote(keyWords[index]))
            val matcher = p.matcher(spannableString)
            if(matcher.find()){
                val start = matcher.start()
                val end = matcher.end()
                spannableString.setSpan(ForegroundColorSpan(highLightColor),start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }
}
