package co.rendania.speech.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {
    /**
     * The text of one dictation (iat) result: the first candidate word ("cw"[0]."w") of each entry
     * of "ws", joined. Malformed JSON gives what was read up to the fault.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
