/*
 * Translates one text per start through a network text-translation session. The translated text
 * arrives in onTranslateResult and is kept in the translation field. onCompleted then passes it on
 * with the engine name and no error, while onError passes null text and a SpeechError with the
 * engine's code and message. Because the field belongs to the object, completion reports the last
 * text this translator received.
 */
package co.rendania.speech.translator;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;
import co.rendania.tmkengine.NetSessionContext;
import co.rendania.tmkengine.TmkSpeechClient;

import java.util.Map;

/**
 * The network translator ("ispeech") that TranslateManager registers first: one Translate session
 * with the engine per text. The engine decides which pairs it takes; one it lacks comes back as the
 * engine's error.
 */
public class ISpeechTranslator extends TranslatorBase {
    private String translation;

    public ISpeechTranslator() {
        name = "ispeech";
    }

    @Override
    public void start(Language srcCode, Language dstCode, String text, Map<String, Object> params) {
        super.start(srcCode, dstCode, text, params);
        NetSessionContext netContext = TmkSpeechClient.shareInstance().createTextTranslation(srcCode.platformCode, dstCode.platformCode, text, new NetSessionContext.ContextListener() {
            @Override
            public void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra) {
            }

            @Override
            public void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq) {
            }

            @Override
            public void onCompleted(NetSessionContext context, long session, String last) {
                if (listener != null) {
                    listener.onTranslateResult(ISpeechTranslator.this, translation, context.getEngine(), null);
                }
            }

            @Override
            public void onError(NetSessionContext context, long session, String last, int errcode, String errmsg) {
                if (listener != null) {
                    listener.onTranslateResult(ISpeechTranslator.this, null, context.getEngine(), new SpeechError(errcode, errmsg));
                }
            }

            @Override
            public void onTranslateResult(NetSessionContext context, long session, String from, String to) {
                // Only the latest translated text is kept; the source text in from is not used.
                translation = to;
            }
        });
        // The session id given through setSession is attached before the session starts.
        netContext.setSession(session);
        netContext.start();
    }
}
