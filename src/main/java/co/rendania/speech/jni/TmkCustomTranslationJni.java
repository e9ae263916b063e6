/*
 * Applies a custom word list (source phrase to target phrase) to text through a native matcher
 * loaded with JNA. load records a model path only if the file exists. update normalizes the words,
 * builds a lowercase lookup and replaces the native matcher with one built from the new pairs.
 * process runs the matcher and rebuilds each match's offsets in three texts: the original, a
 * corrected one and the native replaced one. process returns results only after update has created
 * a matcher; the handle and maps are used under the instance's monitor.
 */
package co.rendania.speech.jni;

import androidx.annotation.NonNull;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TmkCustomTranslationJni {
    /**
     * Native matcher address, or 0 when none exists. It is read and written only under
     * synchronized(this).
     */
    private long mNativeCaf;
    private Map<String, String> words;
    /**
     * Maps each lowercased source word to the normalized source word with its original case.
     */
    private Map<String, String> sdkWords;
    private final String code;
    private String modelPath;
    private final boolean useSdkOffset = false;

    static final String TAG = "TmkCustomTranslationJni";

    public boolean isValid() {
        synchronized (this) {
            return this.mNativeCaf != 0;
        }
    }

    public TmkCustomTranslationJni(String code) {
        this.code = code;
    }

    /**
     * A missing file keeps any earlier valid path, so load(valid) followed by load(missing) still
     * returns true with the first path.
     */
    public boolean load(String modelPath) {
        File model = new File(modelPath);
        if (model.exists()) {
            this.modelPath = modelPath;
        }
        return this.modelPath != null;
    }

    /**
     * Trims the string and collapses whitespace runs, so "  a \t b " becomes "a b".
     */
    private String deleteExtraSpace(String s) {
        s = s.trim();
        Pattern p = Pattern.compile("\\s+");
        Matcher m = p.matcher(s);
        return m.replaceAll(" ");
    }

    /**
     * Surrounds every pattern match with spaces and copies the text between matches unchanged, so
     * "a,b" becomes "a , b".
     */
    private String addSpaceNearPunctuation(String text) {
        Pattern pattern = Pattern.compile("[\\p{P}-['-]]");
        Matcher matcher = pattern.matcher(text);

        StringBuilder result = new StringBuilder();
        int lastEnd = 0;

        while (matcher.find()) {
            result.append(text, lastEnd, matcher.start());
            result.append(" ");
            result.append(matcher.group());
            result.append(" ");
            lastEnd = matcher.end();
        }

        result.append(text.substring(lastEnd));

        return result.toString();
    }

    /**
     * Drops the whitespace around each matched mark and leaves one space after it, so "a , b"
     * becomes "a, b".
     */
    private String removeExtraSpacesNearPunctuation(String text) {
        Pattern pattern = Pattern.compile("\\s*([\\p{P}-['-]])\\s*");
        Matcher matcher = pattern.matcher(text);

        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, matcher.group(1) + " ");
        }
        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * Strips leading and trailing runs of whitespace and dots, so " ..Hello. " becomes "Hello".
     */
    public static String deleteLeadingTrailingSpacesAndDots(String source) {
        Pattern p = Pattern.compile("^[\\s.]+|[\\s.]+$");
        Matcher m = p.matcher(source);
        return m.replaceAll("");
    }


    /**
     * Throws on empty words, a null code or no model path. Keys that normalize to the same string
     * collapse into one entry.
     */
    public boolean update(Map<String, String> words) throws Exception {
        if (words == null || words.isEmpty()) {
            throw new Exception("Words are empty");
        }
        if (code == null) {
            throw new Exception("Current code is null");
        }
        if (modelPath == null) {
            throw new Exception("Model file does not exist");
        }

        Map<String, String> _words = new HashMap<String, String>();
        for (Map.Entry<String, String> w : words.entrySet()) {
            String key = w.getKey();
            String value = w.getValue();

            String keyDel = TmkCustomTranslationJni.deleteLeadingTrailingSpacesAndDots(key);
            String valueDel = TmkCustomTranslationJni.deleteLeadingTrailingSpacesAndDots(value);

            key = deleteExtraSpace(keyDel);
            value = deleteExtraSpace(valueDel);

            _words.put(key, value);
        }

        // 小写词 -> 原词
        Map<String, String> _sdk = new HashMap<String, String>();
        // Keys differing only in case collapse into one lowercase entry. Which original spelling
        // survives depends on HashMap iteration order.
        for (Map.Entry<String, String> w : _words.entrySet()) {
            String key = w.getKey();
            key = key.toLowerCase();
            _sdk.put(key, w.getKey());
        }
        // Maps and native matcher are swapped under one lock, so process never pairs new maps with
        // an old matcher.
        synchronized (this) {
            this.words = _words;
            this.sdkWords = _sdk;
            // The native matcher gets (lowercased word, target) pairs; a new list replaces the old instance.
            String[] pairs = new String[_sdk.size() * 2];
            // Pairs are flattened as key, target, key, target, so {"Hello World" -> "Bonjour"}
            // gives ["hello world", "Bonjour"] with length 2.
            int i = 0;
            for (Map.Entry<String, String> w : _sdk.entrySet()) {
                pairs[i++] = w.getKey();
                pairs[i++] = this.words.get(w.getValue());
            }
            // The old native instance is destroyed before the new one is created. If creation
            // yields no handle, mNativeCaf holds 0 and isValid turns false.
            if (mNativeCaf != 0) {
                TmkCustomTranslationLibrary.INSTANCE.destroy_caf(new Pointer(mNativeCaf));
            }
            mNativeCaf = Pointer.nativeValue(TmkCustomTranslationLibrary.INSTANCE.create_tcaf(code, modelPath, pairs, pairs.length));
            return mNativeCaf != 0;
        }
    }

    /**
     * Returns null when no listed word is in the text. The native answer holds the replaced text
     * and the first match; each further match is asked for on the rest of the text.
     */
    public TmkCustomTranslationResult process(String text) {
        synchronized (this) {
            if (mNativeCaf == 0) {
                return null;
            }
            Pointer caf = new Pointer(mNativeCaf);
            MatchedResultJna.ByValue all = TmkCustomTranslationLibrary.INSTANCE.process_tcaf(caf, text);
            if (all.matched_cnt == 0) {
                return null;
            }
            TmkCustomTranslationResult result = new TmkCustomTranslationResult();
            result.oriText = text;
            result.ctText = all.result_text;
            result.mrs = new ArrayList<>();
            // Builds the corrected text: the original with each matched span replaced by the
            // source word in its original case.
            StringBuilder cr = new StringBuilder();
            int from = 0;
            int ctShift = 0;
            for (int n = 0; n < all.matched_cnt; n++) {
                // Each call runs on the text after the previous match, so matched_results holds
                // the next match and ref_pos is relative to that suffix. For "ab hello cd hello"
                // the first match gives oriStart 3 and from 8, and the second gives ref_pos 4, so
                // oriStart is 12.
                MatchedTextAndPositionsJna m = TmkCustomTranslationLibrary.INSTANCE.process_tcaf(caf, text.substring(from)).matched_results;
                TmkCustomTranslationMatchResult mr = new TmkCustomTranslationMatchResult();
                mr.oriStart = from + m.ref_pos;
                // Length comes from the native ref_word, which is also the lowercased key looked
                // up in sdkWords below.
                mr.oriLength = m.ref_word.length();
                mr.oriWord = text.substring(mr.oriStart, mr.oriStart + mr.oriLength);
                cr.append(text, from, mr.oriStart);
                mr.crStart = cr.length();
                mr.crWord = sdkWords.get(m.ref_word);
                mr.crLength = mr.crWord.length();
                cr.append(mr.crWord);
                // ctStart adds the total length change of earlier replacements: a 5-char word
                // replaced by a 2-char one moves later ct positions back by 3.
                mr.ctStart = mr.oriStart + ctShift;
                mr.ctWord = m.tgt_word;
                mr.ctLength = mr.ctWord.length();
                ctShift += mr.ctLength - mr.oriLength;
                result.mrs.add(mr);
                from = mr.oriStart + mr.oriLength;
            }
            // Appends the text after the last match to finish the corrected text.
            result.crText = cr.append(text.substring(from)).toString();
            return result;
        }
    }

    public static void main(String[] args) {

    }

    /**
     * JNA maps fields by getFieldOrder, so the list must match the native struct's field order.
     */
    static public class MatchedTextAndPositionsJna extends Structure {
        public String ref_word;
        public int ref_pos;
        public String tgt_word;

        @Override
        public List<String> getFieldOrder() {
            return Arrays.asList("ref_word", "ref_pos", "tgt_word");
        }

        public static class ByValue extends MatchedTextAndPositionsJna implements Structure.ByValue {
        }

        public static class ByReference extends MatchedTextAndPositionsJna implements Structure.ByReference {
        }
    }

    static public class MatchedResultJna extends Structure {
        public String original_text;
        public String result_text;
        public int matched_cnt;
        /**
         * Embedded by value, so it carries a single match; process re-queries to get the others.
         */
        public MatchedTextAndPositionsJna.ByValue matched_results;

        @Override
        public List<String> getFieldOrder() {
            return Arrays.asList("original_text", "result_text", "matched_cnt", "matched_results");
        }

        public static class ByValue extends MatchedResultJna implements Structure.ByValue {
        }

        public static class ByReference extends MatchedResultJna implements Structure.ByReference {
        }
    }

    public interface TmkCustomTranslationLibrary extends Library {
        /**
         * Binds the native library when the interface is first initialized.
         */
        TmkCustomTranslationLibrary INSTANCE = Native.load("tmk_custom_translation", TmkCustomTranslationLibrary.class);

        Pointer create_tcaf(String code, String modelPath, String[] words, int len);

        void destroy_caf(Pointer pointer);

        MatchedResultJna.ByValue process_tcaf(Pointer pointer, String text);
    }

    public class TmkMatchedResultJnaStruct {
        private String oriText;
        private String crText;
        private String ctText;
        private List<TmkCustomTranslationMatchResult> mrs;
    }

    /**
     * mrs holds one entry per match in text order, with offsets into oriText, crText and ctText.
     */
    public class TmkCustomTranslationResult {
        public String oriText;
        public String crText;
        public String ctText;
        public List<TmkCustomTranslationMatchResult> mrs;

        /**
         * Renders each match as "word(loc:start, len:length), ", keeping a trailing separator, and
         * yields "" when there are no matches.
         */
        public String toCrOffsetString() {
            String arr = "";
            for (TmkCustomTranslationMatchResult mr : mrs) {
                arr += mr.crWord + "(loc:" + mr.crStart + ", len:" + mr.crLength + "), ";
            }
            return arr;
        }

        public String toCtOffsetString() {
            String arr = "";
            for (TmkCustomTranslationMatchResult mr : mrs) {
                arr += mr.ctWord + "(loc:" + mr.ctStart + ", len:" + mr.ctLength + "), ";
            }
            return arr;
        }

        @NonNull
        @Override
        public String toString() {
            return "TmkCustomTranslationResult{" +
                    "oriText='" + oriText + '\'' +
                    ", crText='" + crText + "'(" + toCrOffsetString() + ")" +
                    ", ctText='" + ctText + "'" + '(' + toCtOffsetString() + ")" +
                    '}';
        }
    }

    /**
     * Start, length and word of one match in each of the three texts: cr (corrected), ori
     * (original) and ct (native replaced).
     */
    public class TmkCustomTranslationMatchResult {
        public int crStart;
        public int crLength;
        public String crWord;
        public int oriStart;
        public int oriLength;
        public String oriWord;
        public int ctStart;
        public int ctLength;
        public String ctWord;
    }

    /**
     * Plain-Java counterpart of the JNA struct, with the same field names and meanings.
     */
    public class MatchedTextAndPositionsJni {
        /// 需要进行匹配的词
        public String ref_word;
        /// 该词被匹配到的位置
        public int ref_pos;
        /// 目标翻译
        public String tgt_word;

    }

    /**
     * Plain-Java counterpart of MatchedResultJna, holding an array of matches instead of one
     * embedded match.
     */
    public class MatchedResultJni {
        public String original_text;
        /// * 匹配后的文本
        public String result_text;
        /// * 被匹配的次数
        public int matched_cnt;
        /// * 被匹配的内容，需要和 matched_cnt 一起使用
        public MatchedTextAndPositionsJni[] matched_results;
    }

}
