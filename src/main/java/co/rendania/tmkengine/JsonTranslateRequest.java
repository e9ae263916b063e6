/*
 * Adds source text and a target language code to a JsonRequest; Gson serializes both alongside the
 * inherited fields.
 */
package co.rendania.tmkengine;

public class JsonTranslateRequest extends JsonRequest{
    private String text;
    private String dstCode;

    public JsonTranslateRequest() {}

    public void setDstCode(String dstCode) {
        this.dstCode = dstCode;
    }

    public void setText(String text) {
        this.text = text;
    }
}
