/*
 * Starts one recorder per id it is handed, passing the same params map to every start. The mode
 * fixed at construction picks the TranslationModeUtil entry point: 0 for channel-object setups,
 * any other value for map-based setups.
 */
package co.rendania.handy_tool;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Raw Consumer: accept casts each element to String, so a non-String element throws
 * ClassCastException.
 */
public final class ModeRecorderConsumer implements Consumer {
    public final int mode;
    public final Map params;

    public ModeRecorderConsumer(Map params, int mode) {
        this.mode = mode;
        this.params = params;
    }

    @Override
    public final void accept(Object recoderId) {
        // Only 0 selects startChannelRecorder; 1, -1 or any other value falls to
        // startRecorderWithMap. Both reach the same AiSpeechManager.startRecorder(id, params)
        // call.
        switch (this.mode){
            case 0:
                TranslationModeUtil.startChannelRecorder((String) recoderId, this.params);
                break;
            default:
                TranslationModeUtil.startRecorderWithMap((String) recoderId, this.params);
                break;
        }
    }
}
