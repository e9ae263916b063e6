/*
 * Keeps one shared registry of worker classes keyed by module name, and a list of live workers
 * keyed by session. start makes a fresh worker through reflection, checks its language pair and
 * singleton rule, and wires a listener that copies each result into the task before calling the
 * callback. The worker stays in workerList from just before its start until it reports onFinished.
 * writeAudio, stop and findWorker(session) reach it by session in that window, so they only act
 * after start returned a nonzero session.
 */
package co.rendania.speech;

import co.rendania.speech.speech_translation.ISpeechTranslation;
import co.rendania.speech.speech_translation.ISpeechTranslationTwoStep;
import co.rendania.speech.speech_translation.TmkWorkerBase;
import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.function.Function;

/**
 * 语音翻译管理器: runs speech-translation tasks on the worker class registered under the task's
 * request.module (an ISpeechConstant.SPEECHTRANSLATION name), one new worker per task, and maps its
 * results onto the task: data the recognized text, tdata the translation, engine the answering
 * engine.
 */
public class SpeechTranslationManager {
    private static final String TAG = "SpeechTranslationManager";
    private static SpeechTranslationManager instance;
    private final ArrayList<WorkerClass> mClassList = new ArrayList<>();
    /**
     * Vector locks on itself, so each add and remove is atomic, and every loop over it holds that
     * same lock.
     */
    private final Vector<Worker> workerList = new Vector<>();

    private static class WorkerClass {
        final String name;
        final Class<?> className;

        WorkerClass(String name, Class<?> className) {
            this.name = name;
            this.className = className;
        }
    }

    /**
     * stopped is set by stop. From then on writeAudio skips the worker and the singleton check
     * ignores it, though it stays listed until onFinished.
     */
    private static class Worker {
        final TmkWorkerBase worker;
        final long session;
        boolean stopped;

        Worker(TmkWorkerBase worker, long session) {
            this.worker = worker;
            this.session = session;
        }
    }

    /**
     * The network workers: one-step and two-step speech translation.
     */
    private SpeechTranslationManager() {
        addWorker(ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION.getName(), ISpeechTranslation.class);
        addWorker(ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION_TWOSTEP.getName(), ISpeechTranslationTwoStep.class);
    }

    /**
     * Lazily built under the class lock, so concurrent callers get one instance.
     */
    public static synchronized SpeechTranslationManager shareInstance() {
        if (instance == null) {
            instance = new SpeechTranslationManager();
        }
        return instance;
    }

    /**
     * Registers a worker class (public no-argument constructor) under a module name; a name added
     * again replaces the earlier class.
     */
    public void addWorker(String name, Class<?> workerClass) {
        // Drops every entry with the same name before appending, so each name maps to at most one
        // class.
        Iterator<WorkerClass> it = mClassList.iterator();
        while (it.hasNext()) {
            if (it.next().name.equals(name)) {
                it.remove();
            }
        }
        mClassList.add(new WorkerClass(name, workerClass));
    }

    /**
     * Returns the session. When no worker takes the task, the callback runs once with an error and
     * 0 is returned.
     */
    public long start(SpeechTranslationTask<Object, String> task, Function<SpeechTranslationTask<Object, String>, Object> callback) {
        String srcCode = task.request.code;
        String dstCode = task.request.dstCode;
        // Null means an unknown module, an unsupported pair, a busy singleton or a failed
        // instantiation; all of them end in the error path below.
        TmkWorkerBase worker = findWorker(task.request.module, srcCode, dstCode);
        if (worker == null) {
            AiSpeechLogUtil.e(TAG, task.chkey + " 未找到语音翻译器 " + task.request.module + " " + srcCode + "->" + dstCode);
            task.response.error = new SpeechError(-1, "未找到语音翻译器");
            task.response.isLast = true;
            task.response.isFinished = true;
            if (callback != null) {
                callback.apply(task);
            }
            return 0;
        }

        // Worker does not override equals, so the later workerList.remove(w) drops exactly this
        // entry even if another shares the session.
        Worker w = new Worker(worker, task.workId);
        worker.setWorkerId(task.workId);
        worker.setListener(new TmkWorkerBase.Listener() {
            @Override
            public void onTranslateResult(TmkWorkerBase tmkWorker, boolean isTemp, String result, String from, String extra) {
                // For example, isTemp true gives isLast false: a partial result that the next call
                // overwrites in the same task object.
                task.response.data = result;
                task.response.tdata = extra;
                task.response.engine = from;
                task.response.isLast = !isTemp;
                if (callback != null) {
                    callback.apply(task);
                }
            }

            @Override
            public void onFinished(TmkWorkerBase tmkWorker, String last, SpeechError error) {
                // Removed before the callback, so findWorker(session) is already false when the
                // caller sees isFinished.
                workerList.remove(w);
                task.response.error = error;
                task.response.isLast = true;
                task.response.isFinished = true;
                if (callback != null) {
                    callback.apply(task);
                }
            }
        });
        // Listed before worker.start, so an onFinished raised during start finds the entry to
        // remove rather than leaving a stale one.
        workerList.add(w);
        AiSpeechLogUtil.d(TAG, worker.getName() + " " + task.chkey + " 开始语音翻译 " + srcCode + "->" + dstCode + " " + task.workId);
        worker.start(srcCode, dstCode);
        return task.workId;
    }

    private TmkWorkerBase findWorker(String module, String srcCode, String dstCode) {
        for (WorkerClass c : mClassList) {
            if (!c.name.equals(module)) {
                continue;
            }
            try {
                // Needs an accessible no-argument constructor. A class that is not a TmkWorkerBase
                // throws ClassCastException out of start, since only the two reflective exceptions
                // are caught.
                TmkWorkerBase worker = (TmkWorkerBase) c.className.newInstance();
                if (!worker.isSupport(srcCode, dstCode)) {
                    return null;
                }
                // A singleton worker is refused while a non-stopped worker with the same getName
                // is listed; stopped ones still winding down do not block it.
                if (worker.isSingleton()) {
                    synchronized (workerList) {
                        for (Worker w : workerList) {
                            if (!w.stopped && w.worker.getName().equals(worker.getName())) {
                                AiSpeechLogUtil.e(TAG, worker.getName() + " 单例语音翻译器已在工作 " + w.session);
                                return null;
                            }
                        }
                    }
                }
                return worker;
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Feeds the session's worker unless it was stopped.
     */
    public void writeAudio(long session, byte[] audio) {
        // Only the first entry with this session gets the audio.
        synchronized (workerList) {
            for (Worker w : workerList) {
                if (w.session == session) {
                    if (!w.stopped) {
                        w.worker.writeAudio(audio);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stops the session's worker; it leaves the list when it reports the end.
     */
    public void stop(String chkey, long session) {
        // A second stop on the same session finds stopped already set and does nothing. The entry
        // stays listed until the worker reports its end.
        synchronized (workerList) {
            for (Worker w : workerList) {
                if (w.session == session) {
                    if (!w.stopped) {
                        AiSpeechLogUtil.d(TAG, "停止语音翻译 " + chkey + " " + session);
                        w.stopped = true;
                        w.worker.stop();
                    }
                    return;
                }
            }
        }
        // Reached when no entry has this session, for instance after onFinished or after start
        // returned 0.
        AiSpeechLogUtil.d(TAG, "停止语音翻译 " + chkey + " " + session + ", 但未找到 worker");
    }

    /**
     * True for a stopped worker too, until its onFinished removes it.
     */
    public boolean findWorker(long session) {
        synchronized (workerList) {
            for (Worker w : workerList) {
                if (w.session == session) {
                    return true;
                }
            }
        }
        return false;
    }
}
