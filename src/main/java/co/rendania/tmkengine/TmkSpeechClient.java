package co.rendania.tmkengine;

import android.content.Context;

import co.rendania.speech.EngineHost;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The network engine client: keeps the app key and the engine hosts (cheapest first) and opens
 * sessions with the engine service (NetSessionContext).
 *
 * <p>The protocol (the engine's own transport is not in the tree; this is the plainest framing,
 * and the engine stand-in in stubs/engine speaks it):
 * <ul>
 * <li>One TCP connection per session, to the first host that accepts it (EngineHost ip:port).</li>
 * <li>Both ways, frames: one kind byte, a 4-byte big-endian payload length, the payload. Kind 'J':
 * JSON text in UTF-8; the client's first frame is its request (JsonTranslateRequest, with Request's
 * opus flag), the engine's are JsonResponse. Kind 'A': audio, 16 kHz mono: one 20 ms Opus packet
 * (OpusCodec) when the request's opus is set, else 16-bit little-endian PCM. The client's empty
 * audio frame ends its audio.</li>
 * <li>Recognize, SpeechTranslation, TwoStepSpeechTranslation: the client streams audio after the
 * request and ends it; the engine answers Ready (1000), a RecognizeResult (1002: speech.rText,
 * speech.tText when translated, speech.isLast) per utterance, then Completed (1001).</li>
 * <li>Translate: TranslateResult (1003: translate.tText), then Completed.</li>
 * <li>Synthesize: SynthesizeResult (1004), the speech in audio frames, then Completed.</li>
 * <li>A code above Error (2000) ends the session with that error, e.g. 2004-2006 for a language
 * the engine lacks; the engine then closes the connection.</li>
 * </ul>
 */
public class TmkSpeechClient {
    private static TmkSpeechClient instance;

    /**
     * Languages whose synthesized audio comes as plain PCM rather than Opus (from the switch fetch).
     */
    public static JSONArray noOpusTTSCodeArray;

    /**
     * Sent with each request (JsonRequest.clientType).
     */
    public static String ClientType = "android";

    /**
     * Leading digits of each request's session id (JsonRequest): digits, two at most.
     */
    public static String Prefix = "1";

    private Context context;
    private String appKey;
    private final List<EngineHost> hosts = new ArrayList<>();

    public static synchronized TmkSpeechClient shareInstance() {
        if (instance == null) {
            instance = new TmkSpeechClient();
        }
        return instance;
    }

    public void createUtility(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    /**
     * One host to use; null leaves the hosts as they are.
     */
    public synchronized void setSpecificHost(EngineHost host) {
        if (host != null) {
            hosts.clear();
            hosts.add(host);
        }
    }

    /**
     * The hosts to try, cheapest first.
     */
    public synchronized void setSpecificHosts(List<EngineHost> list) {
        hosts.clear();
        if (list != null) {
            hosts.addAll(list);
        }
    }

    public synchronized void destoryUtility() {
        context = null;
        appKey = null;
        hosts.clear();
    }

    /**
     * Speech translation: audio in, each utterance's text and its translation out.
     */
    public NetSessionContext createSpeechTranslation(String srcCode, String dstCode, boolean useOpus, NetSessionContext.ContextListener listener) {
        return session(JsonRequest.Type.SpeechTranslation, srcCode, dstCode, null, useOpus, listener);
    }

    /**
     * Speech translation that the engine does as recognition, then text translation.
     */
    public NetSessionContext createSpeechTranslation2(String srcCode, String dstCode, boolean useOpus, NetSessionContext.ContextListener listener) {
        return session(JsonRequest.Type.TwoStepSpeechTranslation, srcCode, dstCode, null, useOpus, listener);
    }

    public NetSessionContext createSpeechRecognition(String srcCode, boolean useOpus, NetSessionContext.ContextListener listener) {
        return session(JsonRequest.Type.Recognize, srcCode, null, null, useOpus, listener);
    }

    public NetSessionContext createTextTranslation(String srcCode, String dstCode, String text, NetSessionContext.ContextListener listener) {
        return session(JsonRequest.Type.Translate, srcCode, dstCode, text, false, listener);
    }

    /**
     * The speech comes as Opus unless the language is in noOpusTTSCodeArray.
     */
    public NetSessionContext createSpeechSynthesis(String code, String text, NetSessionContext.ContextListener listener) {
        boolean opus = true;
        JSONArray noOpus = noOpusTTSCodeArray;
        for (int i = 0; noOpus != null && i < noOpus.length(); i++) {
            if (noOpus.optString(i).equals(code)) {
                opus = false;
            }
        }
        return session(JsonRequest.Type.Synthesize, code, null, text, opus, listener);
    }

    private synchronized NetSessionContext session(JsonRequest.Type type, String srcCode, String dstCode, String text, boolean opus, NetSessionContext.ContextListener listener) {
        JsonTranslateRequest request = new JsonTranslateRequest();
        request.setType(type);
        request.setSubscriptionKey(appKey);
        request.setSrcCode(srcCode);
        request.setDstCode(dstCode);
        request.setText(text);
        request.setOpus(opus);
        return new NetSessionContext(request, new ArrayList<>(hosts), listener);
    }
}
