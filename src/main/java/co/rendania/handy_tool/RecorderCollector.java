package co.rendania.handy_tool;

import co.rendania.speech.AudioChannel;

import java.util.HashSet;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Registers each channel it receives and collects its recorder id into the set: mode 0 takes the
 * AudioChannel path, any other value the map path (the counterpart of ModeRecorderConsumer).
 */
public final class RecorderCollector implements Consumer {
    public final int mode;
    public final HashSet setRecorder;

    public RecorderCollector(HashSet setRecorder, int mode) {
        this.mode = mode;
        this.setRecorder = setRecorder;
    }

    @Override
    public final void accept(Object channel) {
        switch (this.mode) {
            case 0:
                TranslationModeUtil.collectChannelRecorder(this.setRecorder, (AudioChannel) channel);
                break;
            default:
                TranslationModeUtil.collectMapRecorder(this.setRecorder, (Map) channel);
                break;
        }
    }
}
