/*
 * Default synthesis settings plus fixed option lists. A new XttsParams has a default voice,
 * language 1, UTF-8 text, and 50 for pitch, speed and volume; the worker copies these fields into
 * each engine request. Each static method builds a fresh list on every call: language codes with
 * label, locale, voice and volume; two text encodings; eleven voices; and eleven sample sentences.
 */
package co.rendania.speech.synthesizer.xzy;

import java.util.ArrayList;
import java.util.List;

public class XttsParams {
    public String vcn;
    public int language;
    public String encode;

    public int pitch;
    public int speed;
    public int volume;

    /**
     * language is an int, while getXTTSLanguageList stores its codes as strings such as "1", so a
     * chosen entry must be parsed before it is assigned here.
     */
    public XttsParams() {
        vcn = "xiaoyan";
        language = 1;
        encode = "UTF-8";
        pitch = 50;
        speed = 50;
        volume = 50;
    }

    /**
     * Each value is a language code held as a string; the per-language volumes run from 20 to 100,
     * unlike the fixed default of 50.
     */
    public static List<ParamInfo> getXTTSLanguageList() {
        List<ParamInfo> paramInfoList = new ArrayList<>();
        paramInfoList.add(new ParamInfo("1", "中文", "zh-CN", "yilin", 50));
        paramInfoList.add(new ParamInfo("2", "英文", "en-US", "catherine", 20));
        paramInfoList.add(new ParamInfo("5", "日语", "ja-JP", "zhongcun", 20));
        paramInfoList.add(new ParamInfo("97", "法语", "fr-FR", "lisa", 40));
        paramInfoList.add(new ParamInfo("23", "西班牙语", "es-ES", "aurora", 30));
        paramInfoList.add(new ParamInfo("6", "俄语", "ru-RU", "keshu", 20));
        paramInfoList.add(new ParamInfo("93", "德语", "de-DE", "christiane", 50));
        paramInfoList.add(new ParamInfo("16", "韩语", "ko-KR", "miya", 100));
        paramInfoList.add(new ParamInfo("27", "泰语", "th-TH", "suparut", 50));
        return paramInfoList;
    }

    /**
     * Encodings for the textEncoding request field; each entry's value and label are the same
     * string.
     */
    public static List<ParamInfo> getCodeTypes() {
        List<ParamInfo> paramInfoList = new ArrayList<>();
        paramInfoList.add(new ParamInfo("UTF-8", "UTF-8"));
        paramInfoList.add(new ParamInfo("GBK", "GBK"));
        return paramInfoList;
    }

    /**
     * Two of these voices, the Arabic and the Cantonese one, have no matching entry in
     * getXTTSLanguageList.
     */
    public static List<ParamInfo> getVCN() {
        List<ParamInfo> paramInfoList = new ArrayList<>();
        paramInfoList.add(new ParamInfo("yilin", "yilin(中文)"));
        paramInfoList.add(new ParamInfo("catherine", "catherine(英文)"));
        paramInfoList.add(new ParamInfo("zhongcun", "zhongcun（日语）"));
        paramInfoList.add(new ParamInfo("miya", "miya（韩语）"));
        paramInfoList.add(new ParamInfo("aurora", "aurora（西班牙语）"));
        paramInfoList.add(new ParamInfo("lisa", "lisa（法语)"));
        paramInfoList.add(new ParamInfo("keshu", "keshu（俄语）"));
        paramInfoList.add(new ParamInfo("christiane", "christiane（德语）"));
        paramInfoList.add(new ParamInfo("suparut", "suparut（泰语）"));
        paramInfoList.add(new ParamInfo("rania", "rania（阿拉伯语）"));
        paramInfoList.add(new ParamInfo("xiaoyue", "xiaoyue（粤语）"));
        return paramInfoList;

    }

    /**
     * The order differs from getXTTSLanguageList (index 3 is Korean here but French there), so
     * sentence i does not belong to language i.
     */
    public static List<String> testTxt() {
        List<String> txtList = new ArrayList<>();
        txtList.add("各族人民亲如一家，是中华民族伟大复兴必定要实现的根本保证。");
        txtList.add("The weather is good for going out today");
        txtList.add("兄はきょうはいい天気だから遊びに行くにはよい");
        txtList.add("오빠 오늘 날씨가 너무 좋아서 밖에 나가 놀기 좋아요");
        txtList.add("Hermano hace un buen día para salir");
        txtList.add("Il fait beau aujourd’hui pour sortir.");
        txtList.add("Сегодня прекрасный день для прогулок.");
        txtList.add("Es ist ein schöner tag zum ausgehen.");
        txtList.add("วันนี้อากาศดีเหมาะที่จะออกไปเที่ยว");
        txtList.add("اليوم هو يوم جميل ، هو مناسبة لأنّ الخروج للعب");
        txtList.add("今天天气很好，很适合出去玩");
        return txtList;
    }

}
