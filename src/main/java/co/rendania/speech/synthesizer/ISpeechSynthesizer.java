package co.rendania.speech.synthesizer;

import co.rendania.speech.utils.Language;

/**
 * The network synthesizer that SynthesizeManager registers first. Minimal shape only: the network
 * engine it asks (co.rendania.tmkengine) comes with the speech layer's part 2 (issue 12); until
 * then it takes no language, so SynthesizeManager finds no synthesizer.
 */
public class ISpeechSynthesizer extends SynthesizerBase {

    public ISpeechSynthesizer() {
        name = "ispeech";
    }

    @Override
    public boolean isSupport(String code) {
        return false;
    }

    @Override
    public String platformCode(String code) {
        return code;
    }

    @Override
    public void start(Language language, String text) {
    }
}
