package co.rendania.speech.recognizer;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;
import co.rendania.tmkengine.NetSessionContext;
import co.rendania.tmkengine.TmkSpeechClient;

/**
 * The network recognizer ("ispeech") that RecognizeManager registers first: one Recognize session
 * with the engine per task, fed the task's audio. The engine decides which languages it takes; one
 * it lacks ends the task with the engine's error.
 */
public class ISpeechRecognizer extends RecognizerBase {
    private NetSessionContext netContext;
    private String engine;

    public ISpeechRecognizer() {
        name = "ispeech";
    }

    @Override
    public boolean isSupport(String code, String dstCode) {
        return true;
    }

    @Override
    public String platformCode(String code) {
        return code;
    }

    @Override
    public void start(Language srcCode) {
        netContext = TmkSpeechClient.shareInstance().createSpeechRecognition(srcCode.platformCode, ISpeechConstant.useOpus, new NetSessionContext.ContextListener() {
            @Override
            public void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra) {
                engine = from;
                if (listener != null) {
                    listener.onRecognizeResult(ISpeechRecognizer.this, !isTemp, result, from, null);
                }
            }

            @Override
            public void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq) {
            }

            @Override
            public void onCompleted(NetSessionContext context, long session, String last) {
                if (listener != null) {
                    listener.onFinished(ISpeechRecognizer.this, engine, null);
                }
            }

            @Override
            public void onError(NetSessionContext context, long session, String last, int errcode, String errmsg) {
                if (listener != null) {
                    listener.onFinished(ISpeechRecognizer.this, engine, new SpeechError(errcode, errmsg));
                }
            }

            @Override
            public void onTranslateResult(NetSessionContext context, long session, String from, String to) {
            }
        });
        netContext.setSession(session);
        netContext.start();
    }

    /**
     * Recognition only: the manager translates the recognized text in tasks of its own.
     */
    @Override
    public void start(Language srcCode, Language dstCode) {
        start(srcCode);
    }

    @Override
    public void writeAudio(byte[] audio) {
        if (netContext != null) {
            netContext.writeAudio(audio);
        }
    }

    /**
     * Ends the audio; the results still come.
     */
    @Override
    public void stop() {
        if (netContext != null) {
            netContext.stop();
            netContext = null;
        }
    }
}
