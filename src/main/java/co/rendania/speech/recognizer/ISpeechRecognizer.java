package co.rendania.speech.recognizer;

import co.rendania.speech.utils.Language;

/**
 * The network recognizer ("ispeech") that RecognizeManager registers first. Minimal shape only: the
 * network engine it streams to (co.rendania.tmkengine) comes with the speech layer's part 2 (issue
 * 12); until then it takes no language, so RecognizeManager answers that no recognizer fits.
 */
public class ISpeechRecognizer extends RecognizerBase {

    public ISpeechRecognizer() {
        name = "ispeech";
    }

    @Override
    public boolean isSupport(String code, String dstCode) {
        return false;
    }

    @Override
    public String platformCode(String code) {
        return code;
    }

    @Override
    public void start(Language srcCode) {
    }

    @Override
    public void start(Language srcCode, Language dstCode) {
    }

    @Override
    public void writeAudio(byte[] audio) {
    }

    @Override
    public void stop() {
    }
}
