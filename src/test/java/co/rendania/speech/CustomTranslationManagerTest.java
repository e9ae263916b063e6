/*
 * Checks how terms registered per source language through AiSpeechManager are applied by
 * CustomTranslationManager.process. A hit yields ctText with the translation swapped in, crText
 * with the listed spelling, and one match record per hit in mrs. The result is null when nothing
 * matches or when the language was never given a model path.
 */
package co.rendania.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import co.rendania.speech.jni.TmkCustomTranslationJni.TmkCustomTranslationResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The custom dictionary as AiSpeechManager sets it up and its pipeline asks it, over the native
 * matcher (stubs/native/tmk_custom_translation).
 */
@RunWith(AndroidJUnit4.class)
public class CustomTranslationManagerTest {
    /**
     * Gives each test its own folder for model files, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listedTermIsReplaced() throws Exception {
        File model = tmp.newFile("zh.model");
        // the String form loads the model and the default term list of zh
        AiSpeechManager.shareInstance().updateCustomTranslation("zh-CN", model.getPath());

        // The term sits after three characters, so its replacement begins at index 3 of ctText.
        TmkCustomTranslationResult r = CustomTranslationManager.getInstance().process("我喜欢示例品牌。", "zh-CN", "en-US");
        assertEquals("我喜欢ExampleBrand。", r.ctText);
        assertEquals("我喜欢示例品牌。", r.crText);
        assertEquals(3, r.mrs.get(0).ctStart);
        // Text with no listed term yields null rather than an unchanged result.
        assertNull(CustomTranslationManager.getInstance().process("今天天气很好", "zh-CN", "en-US"));
    }

    @Test
    public void everyMatchIsReportedWithTheListedSpelling() throws Exception {
        File model = tmp.newFile("en.model");
        AiSpeechManager.shareInstance().updateCustomTranslation("en-US", model.getPath());
        Map<String, String> terms = new HashMap<>();
        // Stray spaces and the trailing period in this key still match "new york" and come out as
        // "New York" in crText.
        terms.put(" New  York. ", "纽约");
        terms.put("Big Apple", "大苹果");
        AiSpeechManager.shareInstance().updateCustomTranslation("en-US", terms);

        TmkCustomTranslationResult r = CustomTranslationManager.getInstance().process("from new york to the big apple", "en-US", "zh-CN");
        assertEquals("from 纽约 to the 大苹果", r.ctText);
        assertEquals("from New York to the Big Apple", r.crText);
        assertEquals(2, r.mrs.size());
        // oriWord keeps the input's lower-case spelling; the second record is the second hit in
        // text order.
        assertEquals("big apple", r.mrs.get(1).oriWord);
        // "from " (5) plus "纽约" (2) plus " to the " (8) puts the second replacement at 15.
        assertEquals(15, r.mrs.get(1).ctStart);
    }

    @Test
    public void aLanguageWithoutADictionaryIsLeftAsItIs() throws Exception {
        Map<String, String> terms = new HashMap<>();
        terms.put("Tour Eiffel", "埃菲尔铁塔");
        // fr-FR only gets a term map here, with no model path.
        AiSpeechManager.shareInstance().updateCustomTranslation("fr-FR", terms);

        assertNull(CustomTranslationManager.getInstance().process("la tour eiffel", "fr-FR", "zh-CN"));
    }
}
