/*
 * Turns language codes into the strings a translation screen shows: language-pair labels joined by
 * "<->", native language names, region names, Chinese full names, and prompts for listening,
 * speaking and tapping the microphone in the code's own language. The object holds no state, so
 * its methods can be called in any order. Most lookups that take a code such as "pt-BR" reduce it
 * to the text before the first "-" and switch on that base. getChineseFullName and getAccentTail
 * need the full code, and getShowTextByLangCode needs a bare base. Unknown codes fall back to "",
 * "未知" or English text, depending on the method.
 */
package co.rendania.module_translate.tools

import android.content.Context
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.R

/**
 * A Kotlin object, so every method is called on one shared instance; no method reads or writes a
 * field, so calls never affect each other.
 */
object TransStringUtil {

    /**
     * Builds a pair label from two codes by keeping only the base before the first "-" of each.
     * For example, selfCode "zh-CN" and otherCode "en-US" give "zh<->en". Codes without "-" pass
     * through whole, so "fil" and "en-GB" give "fil<->en".
     */
    fun getLanPairString(selfCode: String?, otherCode: String?): String {
        // If either side is null or empty, the result is "" rather than a half-formed label;
        // comparePairEquals logs such a value as empty and returns false.
        if (selfCode.isNullOrEmpty() || otherCode.isNullOrEmpty()) return ""
        // The contains check only skips a split; splitting a string that has no "-" returns it
        // whole anyway, so both branches give the same base.
        return "${if (selfCode.contains("-")) selfCode.split("-")[0] else selfCode}<->" +
                if (otherCode.contains("-")) otherCode.split("-")[0] else otherCode
    }


    /**
     * Tells whether two pair labels name the same two languages in either order. For example,
     * "zh<->en" and "en<->zh" are equal, while "zh<->en" and "zh<->ja" are not.
     */
    fun comparePairEquals(str1: String?, str2: String?): Boolean {
        // Rewriting "<->" to "-" lets both labels be cut by one split; a label already written as
        // "zh-en" is accepted as is.
        val lp1 = str1?.replace("<->", "-")
        val lp2 = str2?.replace("<->", "-")
        // Stays false on both log branches, so null, empty or unseparated input returns false
        // instead of throwing.
        var equalFlag = false
        if (lp1.isNullOrEmpty() || lp2.isNullOrEmpty()) {
            logE("语言对是空的，无法比较")
        } else if (lp1.contains("-") && lp2.contains("-")) {
            // Only parts 0 and 1 are compared. A label made from full codes, such as
            // "zh-CN<->en-US", becomes "zh-CN-en-US", whose parts 0 and 1 are "zh" and "CN".
            val lpLeft1 = lp1.split("-")[0]
            val lpRight1 = lp1.split("-")[1]
            val lpLeft2 = lp2.split("-")[0]
            val lpRight2 = lp2.split("-")[1]
            // The second clause accepts the swapped order (left1 == right2 and right1 == left2),
            // which makes the test symmetric.
            equalFlag = (lpLeft1 == lpLeft2 && lpRight1 == lpRight2) || (lpLeft1 == lpRight2 && lpRight1 == lpLeft2)
        } else {
            logE("不是正确的语言对格式，无法比较是否一致")
        }
        return equalFlag
    }

    /**
     * Reads the open or close label through the application context from BaseApp, so it needs no
     * Activity, and the text follows that context's current resources.
     */
    fun getOpenShowText(isOpen: Boolean): String {
        return if (isOpen) {
            BaseApp.context().getString(R.string.common_open)
        } else {
            BaseApp.context().getString(R.string.common_close)
        }
    }

    /**
     * Returns a language's own name for the base of a code: "pt-BR" and "pt-PT" both give
     * "Português", and "fil-PH" gives "Filipino". A base missing from the table, including "fa"
     * and the empty code, yields "". The match is case-sensitive, so "EN" also yields "".
     */
    fun getLanguageTail(lanCode: String): String {
        // Splitting on "-" always returns at least one element, so index 0 exists even for "" or a
        // code without "-".
        return when (lanCode.split("-")[0]) {
            "ar" -> { "اللغة العربية" }
            "bg" -> { "Български" }
            "ca" -> { "Català" }
            "cs" -> { "Čeština" }
            "da" -> { "Dansk" }
            "de" -> { "Deutsch" }
            "el" -> { "ελληνικά" }
            "fi" -> { "Suomi" }
            "fr" -> { "Français" }
            "he" -> { "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea" }
            "hi" -> { "हिन्दी"}
            "hr" -> { "Hrvatski" }
            "hu" -> { "Magyar" }
            "id" -> { "Bahasa Indonesia" }
            "is" -> { "Íslenska" }
            "it" -> { "Italiano" }
            "en" -> { "English" }
            "es" -> { "Español" }
            "ja" -> { "日本語" }
            "ko" -> { "한국인" }
            "th" -> { "ภาษาไทย" }
            "vi" -> { "Tiếng Việt" }
            "ru" -> { "Русский" }
            "ur" -> { "اردو" }
            "nb" -> { "Norsk Bokmål" }
            "nl" -> { "Nederlands" }
            "pl" -> { "Polski" }
            "pt" -> { "Português" }
            "ms" -> { "Bahasa Melayu" }
            "ro" -> { "Română" }
            "sv" -> { "svenska" }
            "sl" -> { "Slovenščina" }
            "uk" -> { "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430" }
            "sk" -> { "Slovenčina" }
            "tr" -> { "Türkçe" }
            "ta" -> { "தமிழ்" }
            "te" -> { "తెలుగు" }
            "zh" -> { "中文" }
            "fil" -> { "Filipino" }
            else -> { "" }
        }
    }



    /**
     * 去掉地址中的冒号；为空或格式不符时返回提示文本
     */
    fun getMacSuffix4(rawStr: String?): String {
        // Null or empty input returns the text "Empty", so callers always get a non-null string to
        // show.
        if (rawStr.isNullOrEmpty()) return "Empty"
        // The colon and length checks run on the untrimmed string, so leading or trailing spaces
        // count toward the five characters. "A:B" returns "Format Error！", while "AA:BB" passes.
        return if (!rawStr.contains(":") || rawStr.length < 5) {
            "Format Error！"
        } else {
            // Trims, then removes every colon: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". Spaces
            // inside the string are kept.
            rawStr.trim().replace(":", "")
        }
    }

    /**
     * Maps a full code to a Chinese name with the region in brackets, matching the whole string
     * exactly and case-sensitively. A bare base such as "en", or an unlisted pair such as "de-AT",
     * returns "未知". For Chinese, the brackets hold the script or dialect instead of a region, e.g.
     * "zh-TW" gives "中文(繁体)".
     */
    fun getChineseFullName(code: String): String {
        return when (code) {
            "fil-PH" -> "菲律宾语(菲律宾)"
            "ar-AE" -> "阿拉伯语(阿联酋)"
            "ar-BH" -> "阿拉伯语(巴林)"
            "ar-DZ" -> "阿拉伯语(阿尔及利亚)"
            "ar-EG" -> "阿拉伯语(埃及)"
            "ar-IL" -> "阿拉伯语(以色列)"
            "ar-IQ" -> "阿拉伯语(伊拉克)"
            "ar-JO" -> "阿拉伯语(约旦)"
            "ar-KW" -> "阿拉伯语(科威特)"
            "ar-LB" -> "阿拉伯语(黎巴嫩)"
            "ar-MA" -> "阿拉伯语(摩洛哥)"
            "ar-OM" -> "阿拉伯语(阿曼)"
            "ar-PS" -> "阿拉伯语(巴勒斯坦)"
            "ar-QA" -> "阿拉伯语(卡塔尔)"
            "ar-SA" -> "阿拉伯语(沙特阿拉伯)"
            "ar-TN" -> "阿拉伯语(突尼斯)"
            "bg-BG" -> "保加利亚语(保加利亚)"
            "ca-ES" -> "加泰罗尼亚语(西班牙)"
            "cs-CZ" -> "捷克语(捷克)"
            "da-DK" -> "丹麦语(丹麦)"
            "de-DE" -> "德语(德国)"
            "el-GR" -> "希腊语(希腊)"
            "en-AU" -> "英语(澳大利亚)"
            "en-CA" -> "英语(加拿大)"
            "en-GB" -> "英语(英国)"
            "en-GH" -> "英语(加纳)"
            "en-IE" -> "英语(爱尔兰)"
            "en-IN" -> "英语(印度)"
            "en-KE" -> "英语(肯尼亚)"
            "en-NG" -> "英语(尼日利亚)"
            "en-NZ" -> "英语(新西兰)"
            "en-PH" -> "英语(菲律宾)"
            "en-SG" -> "英语(新加坡)"
            "en-TZ" -> "英语(坦桑尼亚)"
            "en-US" -> "英语(美国)"
            "en-ZA" -> "英语(南非)"
            "es-AR" -> "西班牙语(阿根廷)"
            "es-BO" -> "西班牙语(玻利维亚)"
            "es-CL" -> "西班牙语(智利)"
            "es-CO" -> "西班牙语(哥伦比亚)"
            "es-CR" -> "西班牙语(哥斯达黎加)"
            "es-DO" -> "西班牙语(多米尼克)"
            "es-EC" -> "西班牙语(厄瓜多尔)"
            "es-ES" -> "西班牙语(西班牙)"
            "es-GT" -> "西班牙语(危地马拉)"
            "es-HN" -> "西班牙语(洪都拉斯)"
            "es-MX" -> "西班牙语(墨西哥)"
            "es-NI" -> "西班牙语(尼加拉瓜)"
            "es-PA" -> "西班牙语(巴拿马)"
            "es-PE" -> "西班牙语(秘鲁)"
            "es-PR" -> "西班牙语(波多黎各)"
            "es-PY" -> "西班牙语(巴拉圭)"
            "es-SV" -> "西班牙语(萨尔瓦多)"
            "es-US" -> "西班牙语(美国)"
            "es-UY" -> "西班牙语(乌拉圭)"
            "es-VE" -> "西班牙语(委内瑞拉)"
            "fi-FI" -> "芬兰语(芬兰)"
            "fr-CA" -> "法语(加拿大)"
            "fr-FR" -> "法语(法国)"
            "he-IL" -> "希伯来语(以色列)"
            "hi-IN" -> "印地语(印度)"
            "hr-HR" -> "克罗地亚语(克罗地亚)"
            "hu-HU" -> "匈牙利语(匈牙利)"
            "id-ID" -> "印尼语(印尼)"
            "is-IS" -> "冰岛语(冰岛)"
            "it-IT" -> "意大利语(意大利)"
            "ja-JP" -> "日语(日本)"
            "ko-KR" -> "韩语(韩国)"
            "ms-MY" -> "马来语(马来西亚)"
            "nb-NO" -> "挪威语(挪威)"
            "nl-NL" -> "荷兰语(荷兰)"
            "pl-PL" -> "波兰语(波兰)"
            "pt-BR" -> "葡萄牙语(巴西)"
            "pt-PT" -> "葡萄牙语(葡萄牙)"
            "ro-RO" -> "罗马尼亚语(罗马尼亚)"
            "ru-RU" -> "俄语(俄罗斯)"
            "sk-SK" -> "斯洛伐克语(斯洛伐克)"
            "sl-SI" -> "斯洛文尼亚语(斯洛文尼亚)"
            "sv-SE" -> "瑞典语(瑞典)"
            "ta-IN" -> "泰米尔语(印度)"
            "ta-LK" -> "泰米尔语(斯里兰卡)"
            "ta-MY" -> "泰米尔语(马来西亚)"
            "ta-SG" -> "泰米尔语(新加坡)"
            "te-IN" -> "泰卢固语(印度)"
            "th-TH" -> "泰语(泰国)"
            "tr-TR" -> "土耳其语(土耳其)"
            "uk-UA" -> "乌克兰语(乌克兰)"
            "ur-IN" -> "乌尔都语(印度)"
            "ur-PK" -> "乌尔都语(巴基斯坦)"
            "vi-VN" -> "越南语(越南)"
            "zh-CN" -> "中文(简体)"
            "zh-HK" -> "中文(粤语)"
            "zh-TW" -> "中文(繁体)"
            else -> { "未知" }
        }
    }


    /**
     * Gives the region part of a full code, written in that language, e.g. "en-GB" gives "UK" and
     * "es-MX" gives "México". Only codes of ar, en, es, fr, pt, ta, ur and zh are listed; others
     * such as "de-DE", and any bare base, return "". The match is exact and case-sensitive.
     */
    fun getAccentTail(code: String): String {
        return when (code) {
            "ar-AE" -> "الإمارات"
            "ar-BH" -> "البحرين"
            "ar-DZ" -> "الجزائر"
            "ar-EG" -> "مصر"
            "ar-IL" -> "إسرائيل"
            "ar-IQ" -> "العراق"
            "ar-JO" -> "الأردن"
            "ar-KW" -> "الكويت"
            "ar-LB" -> "لبنان"
            "ar-MA" -> "المغرب"
            "ar-OM" -> "سلطنة عمان"
            "ar-PS" -> "فلسطين"
            "ar-QA" -> "دولة قطر"
            "ar-SA" -> "العربية السعودية"
            "ar-TN" -> "تونس"
            "en-AU" -> "Australia"
            "en-CA" -> "Canada"
            "en-GB" -> "UK"
            "en-GH" -> "Ghana"
            "en-IE" -> "Ireland"
            "en-IN" -> "India"
            "en-KE" -> "Kenya"
            "en-NG" -> "Nigeria"
            "en-NZ" -> "New Zealand"
            "en-PH" -> "Philippines"
            "en-SG" -> "Singapore"
            "en-TZ" -> "Tanzania"
            "en-US" -> "USA"
            "en-ZA" -> "South Africa"
            "es-AR" -> "Argentina"
            "es-BO" -> "Bolivia"
            "es-CL" -> "Chile"
            "es-CO" -> "Colombia"
            "es-CR" -> "Costa Rica"
            "es-DO" -> "Dominica"
            "es-EC" -> "Ecuador"
            "es-ES" -> "España"
            "es-GT" -> "Guatemala"
            "es-HN" -> "Honduras"
            "es-MX" -> "México"
            "es-NI" -> "Nicaragua"
            "es-PA" -> "Panamá"
            "es-PE" -> "Perú"
            "es-PR" -> "Puerto Rico"
            "es-PY" -> "Paraguay"
            "es-SV" -> "El Salvador"
            "es-US" -> "EE.UU"
            "es-UY" -> "Uruguay"
            "es-VE" -> "Venezuela"
            "fr-CA" -> "Canada"
            "fr-FR" -> "France"
            "pt-BR" -> "Brasil"
            "pt-PT" -> "Portugal"
            "ta-IN" -> "இந்தியா"
            "ta-LK" -> "இலங்கை"
            "ta-MY" -> "மலேசியா"
            "ta-SG" -> "சிங்கப்பூர்"
            "ur-IN" -> "انڈیا"
            "ur-PK" -> "پاکستان"
            "zh-CN" -> "简体"
            "zh-HK" -> "粤语"
            "zh-TW" -> "繁体"
            else -> { "" }
        }
    }

    /**
     * Resolves a label through the caller's Context, so the text follows that context's resources.
     * Only the eight bare bases listed match. A full code such as "en-US", or any other base,
     * returns "", unlike the methods that split off the base.
     */
    fun getShowTextByLangCode(context: Context, code: String): String {
        return when (code) {
            "en" -> context.getString(R.string.mine_lan_en)
            "zh" -> context.getString(R.string.mine_lan_zh)
            "de" -> context.getString(R.string.mine_lan_de)
            "fr" -> context.getString(R.string.mine_lan_fr)
            "es" -> context.getString(R.string.mine_lan_es)
            "ja" -> context.getString(R.string.mine_lan_ja)
            "ko" -> context.getString(R.string.mine_lan_ko)
            "ru" -> context.getString(R.string.mine_lan_ru)
            else -> { "" }
        }
    }

    /**
     * Returns the listening prompt in the code's language. Unknown bases fall back to the English
     * text, the same text that "en" gives.
     */
    fun getListeningTip(code: String): String {
        // Checked on the whole code as a substring, before the base split. So "zh-TW" and "zh-HK"
        // get the traditional Chinese text, while "zh-CN" falls through to the simplified branch.
        // Any code containing "TW" or "HK" also takes this early return.
        if (code.contains("TW") || code.contains("HK")) return "正在聽..."
        // Each branch returns directly. The when is used as a statement, so the else branch is
        // what makes every path return a value.
        when(code.split("-")[0]){
            "fr"->{
                return "écoute..."
            }
            "de"->{
                return "Hören..."
            }
            "en"->{
                return "Listening..."
            }
            "es"->{
                return "escuchar..."
            }
            "ru"->{
                return "слушаю..."
            }
            "ko"->{
                return "청취..."
            }
            "ja"->{
                return "聞いている..."
            }
            "zh"->{
                return "正在听..."
            }
            "ar"->{
                return "الاستماع ..."
            }
            "bg"->{
                return "слушам..."
            }
            "ca"->{
                return "escoltant..."
            }
            "cs"->{
                return "Naslouchání..."
            }
            "da"->{
                return "hører efter..."
            }
            "el"->{
                return "ακούγοντας..."
            }
            "fi"->{
                return "kuuntelen..."
            }
            "he"->{
                return "\u05d4\u05b7\u05e7\u05e9\u05c1\u05b8\u05d1\u05b8\u05d4..."
            }
            "hi"->{
                return "सुनना..."
            }
            "hr"->{
                return "slušanje..."
            }
            "hu"->{
                return "hallgat..."
            }
            "id"->{
                return "Mendengarkan..."
            }
            "is"->{
                return "að hlusta..."
            }
            "it"->{
                return "ascoltando..."
            }
            "ms"->{
                return "mendengar..."
            }
            "nb"->{
                return "lytter..."
            }
            "nl"->{
                return "luisteren..."
            }
            "pl"->{
                return "słuchający..."
            }
            "pt"->{
                return "audição..."
            }
            "ro"->{
                return "ascultare..."
            }
            "sk"->{
                return "počúvanie..."
            }
            "sl"->{
                return "poslušanje..."
            }
            "sv"->{
                return "lyssnande..."
            }
            "ta"->{
                return "கேட்கிறது..."
            }
            "te"->{
                return "వింటూ..."
            }
            "th"->{
                return "การฟัง..."
            }
            "tr"->{
                return "dinleme..."
            }
            "uk"->{
                return "слухаю..."
            }
            "ur"->{
                return "سن رہا ہے..."
            }
            "vi"->{
                return "đang nghe..."
            }
            "fil"->{
                return "nakikinig..."
            }
            else ->{ return "Listening..." }
        }
    }

    /**
     * Returns an ask-to-speak sentence containing the literal text "XXX". It stands before the
     * phrase for ja, ko, he and ta, and inside it for en, ar, bg, fa, hi, hu, sl, te, tr and ur.
     * For the rest it stands at the end; for uk it is followed by a period.
     */
    fun getPleaseSpeakString(lanCode: String): String {
        // Only the base is switched on, except that Chinese also checks the full code: exactly
        // "zh-TW" selects the traditional form, and every other zh code gets the simplified one.
        // This is the only method in the object with an "fa" branch.
        return when (lanCode.split("-")[0]) {
            "fr" -> "S\'il vous plaît dites" + "XXX"
            "de" -> "Bitte sprechen sie " +"XXX"
            "en" -> "Speak "+"XXX"+" please"
            "es" -> "Por favor diga " + "XXX"
            "ja" -> "XXX"+ "でお話しください"
            "ko" -> "XXX" +"로 말해 주세요"
            "ru" -> "Говорите"+" XXX"
            "zh" -> if (lanCode == "zh-TW") "請說" +"XXX" else "请说"+"XXX"
            "ar" -> ".تكلم "+"XXX"+" من فضلك"
            "bg" -> "Говорете " +"XXX"+", моля"
            "ca" -> "Digueu " +"XXX"
            "cs" -> "Prosím mluvte " +"XXX"
            "da" -> "Sig " +"XXX"
            "el" -> "Παρακαλούμε πείτε " +"XXX"
            "fa" -> "بگویی " +"XXX"+ " لطفا"
            "fi" -> "Ole hyvä ja sano " +"XXX"
            "he" -> "XXX"+" אנא אמור"
            "hi" -> "\u0942\u0901! " + "कृपया " +"XXX"+ "बोलें।"
            "hr" -> "Recite " +"XXX"
            "hu" -> "Mondja a " +"XXX"+" kifejezést,kérem"
            "id" -> "Tolong katakan " +"XXX"
            "is" -> "vinsamlegast tala " +"XXX"
            "it" -> "Ti prega di dire " +"XXX"
            "ms" -> "Sila nyatakan " +"XXX"
            "nb" -> "Si " +"XXX"
            "nl" -> "Zeg alstublieft " +"XXX"
            "pl" -> "Powiedz " +"XXX"
            "pt" -> "Por favor, fala " +"XXX"
            "ro" -> "Vă rugăm să spuneți " +"XXX"
            "sk" -> "Prosím hovorte " +"XXX"
            "sl" -> "Govorite " +"XXX"+" prosim"
            "sv" -> "Vänligen säga " +"XXX"
            "ta" -> "XXX"+" \u0b8e\u0ba9\u0bcd\u0bb1\u0bc1 சொல்லுங்கள்"
            "te" -> "దయచేసి "+"XXX" + " అని చెప్పండి"
            "th" -> "กรุณาพูด " +"XXX"
            "tr" -> "Lütfen " +"XXX"+" deyin"
            "uk" -> "будь ласка, розмовляйте " +"XXX."
            "ur" -> "بولیں " +"XXX"+" برائے مہربانی"
            "vi" -> "Hãy nói " +"XXX"
            "fil" -> "mangyaring magsalita ng " +"XXX"
            else -> {"Speak "+"XXX"+" please"}
        }
    }

    /**
     * Returns a tap instruction that mentions only the microphone. It uses the same base-code
     * dispatch and the same exact "zh-TW" test as getPleaseSpeakString. Unlisted bases, "fa" among
     * them, return the English sentence.
     */
    fun getTapToSpeakStringZero(lanCode: String): String {
        return when (lanCode.split("-")[0]) {
            "fr" -> "Cliquez sur le microphone ci-dessous pour parler"
            "de" -> "Klicken Sie unten auf das Mikrofon, um zu sprechen"
            "en" -> "Click the microphone below to speak"
            "es" -> "Haga clic en el micrófono de abajo para hablar"
            "ja" -> "下のマイクをクリックして話してください"
            "ko" -> "아래 마이크를 클릭하여 말하세요."
            "ru" -> "Нажмите на микрофон ниже, чтобы говорить"
            "zh" -> if (lanCode == "zh-TW") "點擊下方麥克風說話" else "点击下方麦克风说话"
            "ar" -> "انقر فوق الميكروفون أدناه للتحدث"
            "bg" -> "Кликнете върху микрофона по-долу, за да говорите"
            "ca" -> "Feu clic al micròfon de sota per parlar"
            "cs" -> "Chcete-li mluvit, klikněte na mikrofon níže"
            "da" -> "Klik på mikrofonen nedenfor for at tale"
            "el" -> "Κάντε κλικ στο μικρόφωνο παρακάτω για να μιλήσετε"
            "fi" -> "Napsauta alla olevaa mikrofonia puhuaksesi"
            "he" -> "לחץ על המיקרופון למטה כדי לדבר"
            "hi" -> "बोलने के लिए नीचे दिए गए माइक्रोफ़ोन पर क्लिक करें"
            "hr" -> "Pritisnite mikrofon ispod da biste govorili"
            "hu" -> "A beszédhez kattintson az alábbi mikrofonra"
            "id" -> "Klik mikrofon di bawah untuk berbicara"
            "is" -> "Smelltu á hljóðnemann hér að neðan til að tala"
            "it" -> "Fai clic sul microfono in basso per parlare"
            "ms" -> "Klik mikrofon di bawah untuk bercakap"
            "nb" -> "Klikk på mikrofonen nedenfor for å snakke"
            "nl" -> "Klik op de microfoon hieronder om te spreken"
            "pl" -> "Kliknij mikrofon poniżej, aby mówić"
            "pt" -> "Clique no microfone abaixo para falar"
            "ro" -> "Faceți clic pe microfonul de mai jos pentru a vorbi"
            "sk" -> "Ak chcete hovoriť, kliknite na mikrofón nižšie"
            "sl" -> "Če želite govoriti, kliknite spodnji mikrofon"
            "sv" -> "Klicka på mikrofonen nedan för att tala"
            "ta" -> "பேச கீழே உள்ள மைக்ரோஃபோனைக் கிளிக் செய்யவும்"
            "te" -> "మాట్లాడటానికి దిగువ మైక్రోఫోన్\u200cను క్లిక్ చేయండి"
            "th" -> "คลิกไมโครโฟนด้านล่างเพื่อพูด"
            "tr" -> "Konuşmak için aşağıdaki mikrofona tıklayın"
            "uk" -> "Натисніть мікрофон нижче, щоб говорити"
            "ur" -> "بولنے کے لیے نیچے مائیکروفون پر کلک کریں۔"
            "vi" -> "Nhấp vào micrô bên dưới để nói"
            "fil" -> "I-click ang mikropono sa ibaba para magsalita"
            else -> { "Click the microphone below to speak" }
        }
    }

    /**
     * Uses the same dispatch as getTapToSpeakStringZero, but the sentences also mention an earbud
     * or headset (for es, an audífono). Unlisted bases return the English earbud sentence, the
     * same text "en" gives.
     */
    fun getTapToSpeakString(lanCode: String): String {
        return when (lanCode.split("-")[0]) {
            "fr" -> "Appuyez sur le microphone ci-dessous ou sur l'écouteur pour commencer à parler."
            "de" -> "Auf das Mikrofon unten oder Ohrhörer tippen, um zu sprechen."
            "en" -> "Tap the microphone below or the earbud to start speaking"
            "ja" -> "下のマイクまたはイヤホンをタップして通話を開始します。"
            "ko" -> "아래의 마이크 또는 헤드셋을 클릭하여 말하세요."
            "ru" -> "Нажмите на микрофон внизу или на наушник, чтобы начать говорить"
            "es" -> "Escoja el idoma pulsando el micrófono más abajo o hable por el audífono"
            "zh" -> if (lanCode == "zh-TW") "點擊下方麥克風或者耳機說話" else "点击下方麦克风或者耳机说话"
            "ar" -> "انقر فوق الميكروفون أو سماعة الرأس أدناه للتحدث"
            "bg" -> "Щракнете върху микрофона или слушалките по-долу, за да говорите"
            "ca" -> "Feu clic al micròfon o als auriculars a continuació per parlar"
            "cs" -> "Pro zahájení hovoru poklepejte na mikrofon níže nebo na sluchátko do uší"
            "da" -> "Klik på mikrofonen eller headsettet nedenfor for at tale"
            "el" -> "Κάντε κλικ στο μικρόφωνο ή στο ακουστικό παρακάτω για να μιλήσετε"
            "fi" -> "Napsauta alla olevaa mikrofonia tai kuulokkeita puhuaksesi"
            "he" -> "לחץ על המיקרופון או האוזניות למטה כדי לדבר"
            "hi" -> "बोलने के लिए नीचे दिए गए माइक्रोफ़ोन या हेडसेट पर क्लिक करें"
            "hr" -> "Pritisnite mikrofon ili slušalice ispod da biste govorili"
            "hu" -> "A beszédhez kattintson az alábbi mikrofonra vagy headsetre"
            "id" -> "Klik mikrofon atau headset di bawah untuk berbicara"
            "is" -> "Smelltu á hljóðnemann eða heyrnartólið fyrir neðan til að tala"
            "it" -> "Tocca il microfono in basso o l'auricolare per iniziare a parlare"
            "ms" -> "Klik mikrofon atau set kepala di bawah untuk bercakap"
            "nb" -> "Klikk på mikrofonen eller hodesettet nedenfor for å snakke"
            "nl" -> "Klik op de microfoon of headset hieronder om te spreken"
            "pl" -> "Kliknij mikrofon lub zestaw słuchawkowy poniżej, aby mówić"
            "pt" -> "Toque no microfone em baixo ou nos auriculares para começar a falar"
            "ro" -> "Faceți clic pe microfonul sau căștile de mai jos pentru a vorbi"
            "sk" -> "Klepnutím na mikrofón nižšie alebo na slúchadlo začnite hovoriť"
            "sl" -> "Če želite začeti z govorom, tapnite mikrofon spodaj ali ušesno slušalko"
            "sv" -> "Klicka på mikrofonen eller headsetet nedan för att tala"
            "ta" -> "பேசுவதற்கு கீழே உள்ள மைக்ரோஃபோன் அல்லது ஹெட்செட்டைக் கிளிக் செய்யவும்"
            "te" -> "మాట్లాడటానికి దిగువ మైక్రోఫోన్ లేదా హెడ్\u200cసెట్\u200cను క్లిక్ చేయండి"
            "th" -> "แตะไมโครโฟนด้านล่างหรือหูฟังเอียร์บัดเพื่อเริ่มพูด"
            "tr" -> "Konuşmak için aşağıdaki mikrofona veya kulaklığa tıklayın"
            "uk" -> "Натисніть мікрофон або гарнітуру нижче, щоб говорити"
            "ur" -> "بولنے کے لیے نیچے مائیکروفون یا ہیڈسیٹ پر کلک کریں۔"
            "vi" -> "Nhấp vào micrô hoặc tai nghe bên dưới để nói"
            "fil" -> "I-click ang mikropono o headset sa ibaba para magsalita"
            else -> { "Tap the microphone below or the earbud to start speaking" }
        }
    }
}
