/*
 * Plain holder for one selectable option: a display label with either a string or an int value,
 * and optionally a language code, a voice name and a volume. Each constructor fills only the
 * fields it takes and leaves the rest null or zero.
 */
package co.rendania.speech.synthesizer.xzy;

public class ParamInfo {
    public String showName;
    public String value;
    public String languageCode;
    public int    value2;
    public String personName;
    public int volume;

    /**
     * The int goes to value2, not value, which stays null.
     */
    public ParamInfo(int value, String showName) {
        this.showName = showName;
        this.value2 = value;
    }

    public ParamInfo(String value, String showName) {
        this.showName = showName;
        this.value = value;
    }

    public ParamInfo(String value, String showName, String languageCode) {
        this.showName = showName;
        this.value = value;
        this.languageCode = languageCode;
    }

    public ParamInfo(String value, String showName, String languageCode, String personName, int volume) {
        this.showName = showName;
        this.value = value;
        this.languageCode = languageCode;
        this.personName = personName;
        this.volume = volume;
    }

}
