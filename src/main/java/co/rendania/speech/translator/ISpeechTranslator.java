package co.rendania.speech.translator;

/**
 * The network translator ("ispeech") that TranslateManager registers first. Minimal shape only:
 * the network engine it asks (co.rendania.tmkengine) comes with the speech layer's part 2 (issue
 * 12); until then it takes no language pair, so TranslateManager finds no translator.
 */
public class ISpeechTranslator extends TranslatorBase {

    public ISpeechTranslator() {
        name = "ispeech";
    }

    @Override
    public boolean isSupport(String srcCode, String dstCode) {
        return false;
    }
}
