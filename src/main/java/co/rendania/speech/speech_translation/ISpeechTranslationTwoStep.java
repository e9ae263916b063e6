/*
 * Works like the single-step worker but uses the second client session type and a listener held in
 * a field. openTwoStepSession runs on a thread spawned by start and holds the object lock while it
 * creates, tags and starts the session, so it cannot interleave with the synchronized stop(). On
 * completion or error the listener reports onFinished, then clear() detaches it from the session
 * and drops the references. stopRequested is volatile because start writes it without the lock.
 */
package co.rendania.speech.speech_translation;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.SpeechError;
import co.rendania.tmkengine.NetSessionContext;
import co.rendania.tmkengine.TmkSpeechClient;

public class ISpeechTranslationTwoStep extends TmkWorkerBase {
    private NetSessionContext netContext;
    private volatile boolean stopRequested;

    /**
     * Shares the lock with stop(), so stop() runs either entirely before this method, leaving the
     * flag set, or after netContext is assigned.
     */
    private synchronized void openTwoStepSession(String srcCode, String dstCode) {
        netContext = TmkSpeechClient.shareInstance().createSpeechTranslation2(srcCode, dstCode, ISpeechConstant.useOpus, netListener);
        netContext.setSession(getWorkerId());
        netContext.start();
        // A stop that came first still ends the session, so the listener gets onFinished.
        if(stopRequested){
            // The lock is reentrant and this thread already holds it, so stop() runs at once and
            // stops the session just started.
            stop();
        }
    }

    /**
     * One listener per worker instance; clear() sets this field to null once a session ends.
     */
    private NetSessionContext.ContextListener netListener = new NetSessionContext.ContextListener() {
        @Override
        public void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra) {
            if(getListener() != null){
                getListener().onTranslateResult(ISpeechTranslationTwoStep.this, isTemp, result, from, extra);
            }
        }

        @Override
        public void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq) {
        }

        @Override
        public void onCompleted(NetSessionContext context, long session, String last) {
            if(getListener() != null){
                getListener().onFinished(ISpeechTranslationTwoStep.this, last, null);
            }
            // Runs after onFinished, so the listener receives the final text before the session is
            // detached.
            clear();
        }

        @Override
        public void onError(NetSessionContext tmkSrcLang, long session, String last, int errcode, String errmsg) {
            if(getListener() != null){
                getListener().onFinished(ISpeechTranslationTwoStep.this, last, new SpeechError(errcode, errmsg));
            }
            clear();
        }

        @Override
        public void onTranslateResult(NetSessionContext tmkSrcLang, long session, String from, String to) {
        }
    };

    /**
     * Does nothing when stop() has already nulled netContext, and the session then keeps its
     * listener.
     */
    private void clear(){
        if(netContext != null){
            netContext.setListener(null);
            netListener = null;
            netContext = null;
        }
    }

    @Override
    public String getName() {
        return ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION_TWOSTEP.getName();
    }

    @Override
    public boolean isSupport(String srcCode, String dstCode) {
        return true;
    }

    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public boolean isOfflineModule() {
        return false;
    }

    @Override
    public void setWorkerId(long session) {
        super.setWorkerId(session);

        if(netContext != null){
            netContext.setSession(session);
        }
    }

    @Override
    public void start(String srcCode, String dstCode){
        // Reset before the thread starts, so an earlier stop does not end the new session.
        stopRequested = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                openTwoStepSession(srcCode, dstCode);
            }
        }).start();
    }

    @Override
    public void writeAudio(byte[] audio){
        // Unsynchronized read; audio that arrives before the session is assigned or after stop is
        // dropped.
        if(netContext != null){
            netContext.writeAudio(audio);
        }
    }

    @Override
    public synchronized void stop(){
        stopRequested = true;
        if(netContext != null){
            netContext.stop();
            netContext = null;
        }
    }
}
