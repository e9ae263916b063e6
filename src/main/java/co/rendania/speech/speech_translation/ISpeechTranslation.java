/*
 * Streams audio to a network speech-translation session and passes its recognition results and
 * session end to the worker's listener. start clears the stop flag and opens the session on a new
 * thread. writeAudio forwards bytes only after the session has been published in netContext.
 * stopRequested, guarded by this, decides whether a newly opened session is kept or stopped at
 * once, so a stop that arrives during creation still ends it.
 */
package co.rendania.speech.speech_translation;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.SpeechError;
import co.rendania.tmkengine.NetSessionContext;
import co.rendania.tmkengine.TmkSpeechClient;

public class ISpeechTranslation extends TmkWorkerBase {
    /**
     * Set only after the session has started and no stop was requested; writeAudio and setWorkerId
     * read it without the lock.
     */
    private volatile NetSessionContext netContext;
    private boolean stopRequested; // guarded by this

    private void openSession(String srcCode, String dstCode) {
        // Created outside the lock, so a slow network setup does not block stop(); completion and
        // error both become onFinished, with a SpeechError only on error.
        NetSessionContext ctx = TmkSpeechClient.shareInstance().createSpeechTranslation(srcCode, dstCode, ISpeechConstant.useOpus, new NetSessionContext.ContextListener() {
            @Override
            public void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra) {
                if(getListener() != null){
                    getListener().onTranslateResult(ISpeechTranslation.this, isTemp, result, from, extra);
                }
            }

            @Override
            public void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq) {
            }

            @Override
            public void onCompleted(NetSessionContext context, long session, String last) {
                if(getListener() != null){
                    getListener().onFinished(ISpeechTranslation.this, last, null);
                }
            }

            @Override
            public void onError(NetSessionContext tmkSrcLang, long session, String last, int errcode, String errmsg) {
                if(getListener() != null){
                    getListener().onFinished(ISpeechTranslation.this, last, new SpeechError(errcode, errmsg));
                }
            }

            @Override
            public void onTranslateResult(NetSessionContext tmkSrcLang, long session, String from, String to) {
            }
        });
        // Tags the session with the current worker id before it starts; a later setWorkerId retags
        // it through netContext.
        ctx.setSession(getWorkerId());
        ctx.start();
        // Checking the flag and publishing under the same lock as stop() means either stop() finds
        // netContext and stops it, or this block sees the flag and ctx is stopped below.
        synchronized (this) {
            if(!stopRequested){
                netContext = ctx;
                return;
            }
        }
        // Reached only when stop() ran while the session was being created, when stop() had
        // nothing to stop yet.
        ctx.stop();
    }


    @Override
    public String getName() {
        return ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION.getName();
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
        synchronized (this) {
            // Cleared before the thread starts, so a stop() that comes after start() returns is
            // still seen by openSession.
            stopRequested = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                openSession(srcCode, dstCode);
            }
        }).start();
    }

    @Override
    public void writeAudio(byte[] audio){
        // Audio written before the session is published, or after stop, is dropped.
        if(netContext != null){
            netContext.writeAudio(audio);
        }
    }

    @Override
    public void stop(){
        synchronized (this) {
            stopRequested = true;
            if(netContext != null){
                netContext.stop();
                netContext = null;
            }
        }
    }
}
