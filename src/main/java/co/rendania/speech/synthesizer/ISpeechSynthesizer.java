/*
 * Synthesizes one text per start through a network synthesis session and hands the gathered PCM to
 * the listener. Each audio buffer is appended as it arrives. On completion the listener gets the
 * whole buffer and the engine name with no error; on error it gets an empty array and a
 * SpeechError carrying the engine's code and message. isSupport accepts every code and
 * platformCode passes it through unchanged.
 */
package co.rendania.speech.synthesizer;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;
import co.rendania.tmkengine.NetSessionContext;
import co.rendania.tmkengine.TmkSpeechClient;

import java.io.ByteArrayOutputStream;

/**
 * The network synthesizer that SynthesizeManager registers first: one Synthesize session with the
 * engine per text, its speech gathered into one PCM buffer. The engine decides which languages it
 * speaks; one it lacks comes back as the engine's error.
 */
public class ISpeechSynthesizer extends SynthesizerBase {
    public ISpeechSynthesizer() {
        name = "ispeech";
    }

    @Override
    public boolean isSupport(String code) {
        return true;
    }

    @Override
    public String platformCode(String code) {
        return code;
    }

    @Override
    public void start(Language language, String text) {
        // A fresh buffer per start means each call gathers only its own session's audio.
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        NetSessionContext netContext = TmkSpeechClient.shareInstance().createSpeechSynthesis(language.platformCode, text, new NetSessionContext.ContextListener() {
            @Override
            public void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra) {
            }

            @Override
            public void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq) {
                // seq is not used; buffers are joined in callback order.
                pcm.write(buffer, 0, buffer.length);
            }

            @Override
            public void onCompleted(NetSessionContext context, long session, String last) {
                if (listener != null) {
                    listener.onCompleted(ISpeechSynthesizer.this, pcm.toByteArray(), context.getEngine(), null);
                }
            }

            @Override
            public void onError(NetSessionContext context, long session, String last, int errcode, String errmsg) {
                if (listener != null) {
                    listener.onCompleted(ISpeechSynthesizer.this, new byte[0], context.getEngine(), new SpeechError(errcode, errmsg));
                }
            }

            @Override
            public void onTranslateResult(NetSessionContext context, long session, String from, String to) {
            }
        });
        // The session id given through setSession is attached before the session starts.
        netContext.setSession(session);
        netContext.start();
    }

}
