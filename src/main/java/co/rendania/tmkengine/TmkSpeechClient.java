package co.rendania.tmkengine;

import android.content.Context;

import co.rendania.speech.EngineHost;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The network engine client. Minimal shape only, with the members AiSpeechManager calls: it keeps
 * the app key and the engine hosts that sessions will use; the sessions themselves come with the
 * speech layer's part 2 (issue 12).
 */
public class TmkSpeechClient {
    private static TmkSpeechClient instance;

    /**
     * Languages whose synthesized audio comes as plain PCM rather than Opus (from the switch fetch).
     */
    public static JSONArray noOpusTTSCodeArray;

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
}
