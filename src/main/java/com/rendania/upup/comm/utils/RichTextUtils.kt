package com.rendania.upup.comm.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

object RichTextUtils {
    /**
     * Each keyword is compiled as a regular expression, so characters like '.' or '+' are not
     * literal. Only the first match of each keyword gets colored.
     */
    fun getHighLightWordsArray(originString: String, keyWords: List<String>, highLightColor:Int):SpannableString{
        var spannableString =  SpannableString(originString)
        for (index in keyWords.indices){
            val p = Pattern.compile(keyWords[index])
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
