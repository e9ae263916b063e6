/*
 * Picks a translation engine for each request, runs it, and routes the engine's result back to the
 * caller. Engine classes are registered by name in an ordered list. start asks findTranslator for
 * a new instance, either of the preferred or first registered class, or of the first class passing
 * the offline, custom-engine, language-support and singleton checks. The running worker is kept in
 * workers, and its hashCode keys the pending task and callback. When the worker reports through
 * translatorBaseListener, the result is written into the task's response and handed to that
 * callback, or to the shared Listener if none was stored.
 */
package co.rendania.speech;

import android.content.Context;

import co.rendania.speech.translator.ISpeechTranslator;
import co.rendania.speech.translator.TranslatorBase;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

/**
 * 翻译管理
 *
 */
public class TranslateManager {
    private static final String TAG = "TranslateManager";
    /**
     * Handed to every worker in findTranslator. It stays null until setContext is called, and
     * workers then receive null.
     */
    private Context context = null;
    private Listener listener;
    /**
     * The single shared instance, built on the first shareInstance call.
     */
    private static TranslateManager instance;
    /**
     * Pending tasks keyed by the worker's hashCode(). callbacks uses the same key, and doCallback
     * removes both entries once the worker reports.
     */
    private HashMap<Integer, SpeechTask> contexts = new HashMap<>();
    private HashMap<Integer, Function> callbacks = new HashMap<>();
    /**
     * Registered engine classes in search order. Names stay unique because both addTranslator
     * overloads remove any entry with the same name first.
     */
    private ArrayList<TranslatorClass> mClassList = new ArrayList<>();

    /**
     * Workers started and not yet reported or stopped. Access is guarded by this object's monitor,
     * and isCanTranslate reads the list to keep singleton engines from running twice.
     */
    private ArrayList<TranslatorBase> workers = new ArrayList<>();

    /**
     * Per-key switch for custom engines in the three-argument findTranslator. true allows them for
     * that key, while false or absent skips them. When the map is null, that overload stops
     * filtering custom engines entirely.
     */
    private HashMap<String, Boolean> customTranslatChkeys = new HashMap<>();

    /**
     * Installed on every worker by findTranslator. The worker is removed before the task lookup,
     * so a singleton engine becomes available again even when no task is found.
     */
    private TranslatorBase.Listener translatorBaseListener = new TranslatorBase.Listener() {
        @Override
        public void onTranslateResult(TranslatorBase worker, String result, String engineType, SpeechError error) {
            long session = worker.getSession();
            String key = worker.getKey();
            String name = worker.getName();
            int hashCode = worker.hashCode();

            removeWorker(worker);

            SpeechTask context = contexts.get(hashCode);
            // With no stored task there is nowhere to write the result, so it is logged and
            // dropped.
            if (context == null) {
                AiSpeechLogUtil.e(TAG, key + "通道任务: [" + session + "]" + name + " 任务为空(onError)");
            }

            if (context == null) {
                return;
            }

            // A non-null error leaves data unset. Otherwise result is stored as data, even when it
            // is null.
            if (error != null) {
                context.response.error = error;
            } else {
                context.response.data = result;
            }

            context.response.engine = engineType;
            context.response.isFinished = true;

            // When a stored callback ran, the shared listener is skipped. Each result therefore
            // reaches at most one of the two.
            boolean isOnce = doCallback(hashCode, context);
            if(isOnce)return;

            if (listener != null) {
                listener.onTranslateResult(context, error);
            }
        }
    };
    /**
     * When true, every findTranslator path rejects engines whose isOfflineModule is false.
     */
    private boolean onlyUseOffline = false;

    private void removeWorker(TranslatorBase worker) {
        synchronized (this) {
            workers.remove(worker);
        }
    }

    /**
     * Removes only the first worker with a matching session, whereas stopWorker removes every
     * match.
     */
    private void removeWorker(long session) {
        synchronized (this) {
            TranslatorBase worker = null;
            for (TranslatorBase w : workers) {
                if (w.getSession() == session) {
                    worker = w;
                    break;
                }
            }
            if (worker != null) {
                workers.remove(worker);
            }
        }
    }

    /**
     * Returns true only when a non-null callback was stored and ran. Both maps lose their entries
     * for this hashCode in either branch, so a later report from the same worker finds no task. A
     * null callback passed to start is stored as null and ends in the false branch. If apply
     * throws, the removals below it do not run.
     */
    private boolean doCallback(int hashCode, SpeechTask context) {
        Function callback = callbacks.get(hashCode);
        // 单次回调
        if (callback != null) {
            callback.apply(context);
            callbacks.remove(hashCode);
            contexts.remove(hashCode);

            return true;
        }

        callbacks.remove(hashCode);
        contexts.remove(hashCode);
        return false;
    }

    /**
     * Refuses a name only when a running worker with that name reports isSingleton; non-singleton
     * engines may run any number of times at once. Running workers are compared by getName(),
     * while callers pass the registered TranslatorClass name, so the two must agree for the check
     * to take effect.
     */
    private boolean isCanTranslate(String name) {
        synchronized (this) {
            for (TranslatorBase worker : workers) {
                if (worker.getName().equals(name)) {
                    if (worker.isSingleton()) {
                        AiSpeechLogUtil.e(TAG, name + " isCanTranslate: false");
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Registration order sets search priority, so the ISPEECH engine starts first in the list.
     * addTranslator with an index can place others ahead of it.
     */
    private TranslateManager() {
        addTranslator(ISpeechConstant.TRANSLATOR.ISPEECH.getName(), ISpeechTranslator.class);
    }

    public static TranslateManager shareInstance() {
        if (instance == null) {
            instance = new TranslateManager();
        }

        return instance;
    }

    /**
     * A null chkey discards the whole map. While it is null, the three-argument findTranslator no
     * longer filters custom engines for any key, and disabling a single key does nothing until
     * enableCustomTranslate rebuilds the map.
     */
    public void disableCustomTranslate(String chkey) {
        if (chkey != null) {
            if (customTranslatChkeys != null) {
                customTranslatChkeys.put(chkey, false);
            }
        } else {
            customTranslatChkeys = null;
        }
    }

    public void enableCustomTranslate(String chkey) {
        if (customTranslatChkeys == null) {
            customTranslatChkeys = new HashMap<>();
        }

        customTranslatChkeys.put(chkey, true);
    }

    /**
     * Re-adding an existing name replaces its class and moves it to the end of the search order.
     */
    public void addTranslator(String name, Class<?> clz) {
        removeTranslator(name);
        mClassList.add(new TranslatorClass(name, clz));
    }


    /**
     * Removes every entry with the name, using the iterator's remove so the list can change during
     * the scan. An unknown name changes nothing.
     */
    public void removeTranslator(String name) {
        Iterator<TranslatorClass> iterator = mClassList.iterator();
        while (iterator.hasNext()) {
            TranslatorClass translator = iterator.next();
            if (translator.name.equals(name)) {
                iterator.remove();
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnlyOffline(boolean onlyUseOffline) {
        this.onlyUseOffline = onlyUseOffline;
    }

    /**
     * Returns the task's session when an engine was found and 0 when none qualifies. In the 0 case
     * nothing is stored and the callback is never invoked.
     */
    public long start(SpeechTask<String, String> task, Function<SpeechTask<String, String>, Object> callback) {
        long session = task.session;
        SpeechRequest request = task.request;
        String key = task.chkey;

        String srcCode = task.request.code;
        String dstCode = task.request.dstCode;
        String text = (String) task.request.data;
        // module names the preferred engine. A null value makes findTranslator search the whole
        // list.
        String channelSlot = task.request.module;
        Map<String, Object> opts = task.request.opts;

        TranslatorBase worker = findTranslator(channelSlot, key, srcCode, dstCode);
        if (worker == null) {
            return 0;
        }

        synchronized (this) {
            workers.add(worker);
        }

        worker.setSession(session);

        // The task and callback are stored before worker.start, so a result reported synchronously
        // from inside start still finds both entries.
        contexts.put(worker.hashCode(), task);
        callbacks.put(worker.hashCode(), callback);

        AiSpeechLogUtil.d(TAG, key + "通道任务: [" + session + "]" + worker.getName() + " 将翻译[" + srcCode + "<->" + dstCode + "]: " + text);

        // Each Language is built with the same code for both of its arguments.
        worker.start(new Language(srcCode, srcCode), new Language(dstCode, dstCode), text, opts);
        return session;
    }


    /**
     * Walks mClassList in order and creates a new instance of each class to test it. It returns
     * the first engine that is allowed under offline mode, enabled as a custom engine for key,
     * supports the language pair and is not a busy singleton. The worker gets context, key and the
     * shared listener but is not added to workers; start does that. A reflection failure on any
     * class ends the whole search and yields null.
     */
    public TranslatorBase findTranslator(String key, String srcCode, String dstCode) {
        AiSpeechLogUtil.d(TAG, "findWorker: [key=" + key + "][srcCode=" + srcCode + "][dstCode=" + dstCode + "] onlyUseOffline:" + this.onlyUseOffline);
        try {
            for (TranslatorClass j : mClassList) {
                TranslatorBase worker = null;
                worker = (TranslatorBase) j.className.newInstance();

                //开启强制离线模式时
                if (this.onlyUseOffline && !worker.isOfflineModule) {
                    AiSpeechLogUtil.e(TAG, worker.getName() + " 是在线模块" + ", 网络未开启" + ", 当前只能用离线模块");
                    continue;
                }

                //跳过未开启自定义翻译的独占引擎
                if (worker.isCustomModule) {
                    // A custom engine passes only with an explicit true for key. An absent entry
                    // or false skips it.
                    if (customTranslatChkeys != null) {
                        Boolean enable = customTranslatChkeys.get(key);

                        AiSpeechLogUtil.d(TAG, worker.getName() + " 是否开启了自定义翻译: " + enable);
                        if (enable == null) {
                            continue;
                        }
                        if (!enable) {
                            continue;
                        }
                    }
                }

                boolean isSupport = worker.isSupport(srcCode, dstCode);
                boolean isCanRecognize = isCanTranslate(j.name);

                AiSpeechLogUtil.d(TAG, "findTranslator: 翻译器[" + worker.getName() + "] 条件 [isSupport=" + isSupport + "][isCanRecognize=" + isCanRecognize + "]");
                if (isSupport) {
                    if (isCanRecognize) {
                        worker.setContext(this.context);
                        worker.setKey(key);
                        worker.setListener(translatorBaseListener);

                        return worker;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * With a non-null channelSlot, only one engine is tried: the class registered under that name,
     * or the first registered class if the name is missing. null is returned if it fails the
     * offline, support or singleton checks, with no fallback to other classes, and custom engines
     * are not filtered on this path. With a null channelSlot the list is searched in order. Custom
     * engines are always skipped there, and offline engines must also be enabled in OfflineManager
     * for the pair.
     */
    public TranslatorBase findTranslator(String channelSlot,String key, String srcCode, String dstCode) {
        AiSpeechLogUtil.d(TAG, "findWorker: [key=" + key + "][srcCode=" + srcCode + "][dstCode=" + dstCode + "] onlyUseOffline:" + this.onlyUseOffline);
        try {
            AiSpeechLogUtil.d(TAG, "findTranslator: 是否优先查找模块: "+channelSlot);
            if(null != channelSlot) {
                TranslatorClass firstChannel = null;
                TranslatorClass preferedChannel = null;
                for (TranslatorClass j : mClassList) {
                    if(j.name.equals(channelSlot)) {
                        AiSpeechLogUtil.d(TAG, "findTranslator: 找到偏好的模块: "+j.name);
                        preferedChannel = j;
                        break;
                    }
                    // firstChannel is filled only before a match. A match wins anyway, so whenever
                    // no match exists this holds the list's first entry.
                    if (firstChannel == null) {
                        firstChannel = j;
                    }
                }

                //没有找到偏好的模块时, 使用第一个模块
                TranslatorClass channel = preferedChannel != null ? preferedChannel : firstChannel;
                // Only an empty mClassList gives null here.
                if (channel == null) {
                    return null;
                }

                TranslatorBase worker = (TranslatorBase) channel.className.newInstance();

                //开启强制离线模式时
                if (this.onlyUseOffline && !worker.isOfflineModule) {
                    AiSpeechLogUtil.e(TAG, worker.getName() + " 是在线模块" + ", 网络未开启" + ", 当前只能用离线模块");
                    return null;
                }

                boolean isSupport = worker.isSupport(srcCode, dstCode);
                boolean isCanRecognize = isCanTranslate(channel.name);
                if (worker.isOfflineModule) {
                    OfflineManager.getInstance().isEnable(srcCode, dstCode);
                }

                AiSpeechLogUtil.d(TAG, "findTranslator: 翻译器[" + worker.getName() + "] 条件 [isSupport=" + isSupport + "][isCanRecognize=" + isCanRecognize + "]]" + "[isEnalbe=true]");
                if (isSupport && isCanRecognize) {
                    worker.setContext(this.context);
                    worker.setKey(key);
                    worker.setListener(translatorBaseListener);

                    return worker;
                }
                return null;
            }

            for (TranslatorClass j : mClassList) {
                TranslatorBase worker = null;
                worker = (TranslatorBase) j.className.newInstance();

                //开启强制离线模式时
                if (this.onlyUseOffline && !worker.isOfflineModule) {
                    AiSpeechLogUtil.e(TAG, worker.getName() + " 是在线模块" + ", 网络未开启" + ", 当前只能用离线模块");
                    continue;
                }

                //跳过独占引擎
                if (worker.isCustomModule) {
                    continue;
                }

                boolean isSupport = worker.isSupport(srcCode, dstCode);
                boolean isCanRecognize = isCanTranslate(j.name);
                boolean isEnalbe = true;
                // Only offline engines consult OfflineManager; online engines count as enabled.
                if (worker.isOfflineModule) {
                    isEnalbe = OfflineManager.getInstance().isEnable(srcCode, dstCode);
                }

                AiSpeechLogUtil.d(TAG, "findTranslator: 翻译器[" + worker.getName() + "] 条件 [isSupport=" + isSupport + "][isCanTranslate=" + isCanRecognize + "]]" + "[isEnalbe=" + isEnalbe + "]");
                if (isSupport) {
                    if (isCanRecognize && isEnalbe) {
                        worker.setContext(this.context);
                        worker.setKey(key);
                        worker.setListener(translatorBaseListener);

                        return worker;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * index counts positions after the old entry for name is removed. Example: with [A,B,C],
     * addTranslator(0,"C",…) first gives [A,B] and then [C,A,B]. An index past the end throws
     * IndexOutOfBoundsException.
     */
    public void addTranslator(int index, String name, Class<?> clz) {
        removeTranslator(name);
        mClassList.add(index, new TranslatorClass(name, clz));
    }


    /**
     * Stops every worker with this session, then removes them all from workers. contexts and
     * callbacks are left alone; their entries are cleared only when the listener receives a report
     * from the worker.
     */
    public void stopWorker(long session) {
        synchronized (this) {
            TranslatorBase worker = null;
            for (TranslatorBase t : workers) {
                if (t.getSession() == session) {
                    t.stop();
                    AiSpeechLogUtil.e(TAG, "TranslateManager 停止任务 " + t.getKey() + " " + t.getSession());
                    worker = t;
                }
            }
            if (worker != null) {
                workers.removeIf(w -> w.getSession() == session);
            }
        }
    }

    /**
     * Does the same as stopWorker for every worker under the same lock, and also leaves contexts
     * and callbacks untouched.
     */
    public void stopAllWorker() {
        synchronized (this) {
            for (TranslatorBase t : workers) {
                t.stop();
            }

            workers.clear();
        }
    }

    /**
     * Pairs a registry name with a TranslatorBase subclass. The class needs an accessible
     * no-argument constructor, because findTranslator creates it with newInstance.
     */
    public class TranslatorClass {
        public String name;
        public Class<?> className;

        public TranslatorClass(String name, Class<?> className) {
            this.name = name;
            this.className = className;
        }
    }

    /**
     * Called only for tasks whose stored callback was null. error is the same value written to the
     * task's response.error.
     */
    public interface Listener {
        void onTranslateResult(SpeechTask context, SpeechError error);
    }
}
