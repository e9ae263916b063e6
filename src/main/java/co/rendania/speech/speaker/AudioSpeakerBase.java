/*
 * Serves as the base for speakers that each play queued audio tasks one at a time on their own
 * thread. The constructor starts a thread named after the speaker, which blocks on the queue.
 * play() enqueues a task. The thread skips tasks flagged invalid, stops on a task with empty
 * sound, time-stretches the PCM when tempo is positive, and then calls the subclass's doPlay.
 * Subclasses may block in doPlay by waiting on lock. stop() and destroy() notify that lock while
 * isPlaying is set, and stopWorker() flags queued tasks with a matching id so they are skipped.
 */
package co.rendania.speech.speaker;

import android.content.Context;

import co.rendania.speech.jni.SoundStretchJni;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;

public abstract class AudioSpeakerBase {
    protected String name;
    protected String type;
    protected boolean isPlaying = false;
    protected Context context;
    protected Listener listener = null;
    protected final Object lock = new Object();
    /**
     * Unbounded, so put() in play() does not block in practice.
     */
    protected LinkedBlockingQueue<Task> taskQueue = new LinkedBlockingQueue<>();
    protected SoundStretchJni soundstretch = new SoundStretchJni();
    public float tempo = 1.0f;
    private static final String TAG = "AudioSpeakerBase";

    public interface Listener {
        void onSpeakStart(Task<Long> task);
        void onSpeakEnd(Task<Long> task);
    }

    /**
     * The no-argument constructor leaves sound empty, which the consumer treats as the end marker.
     * isStart and isEnd let a subclass fire each listener callback at most once.
     */
    public static class Task<T> {
        public String chkey;
        public T id;
        public byte[] sound;
        public Object extData;
        public Object userData = null;
        public Function<T, Object> beginCb = null;
        public Function<T, Object> endCb = null;
        public boolean isStart = false;
        public boolean isEnd = false;
        public boolean invalid = false;
        public String moduleName;
        public String speakerType;
        public Task() {
            extData = null;
            invalid = false;
            sound = new byte[0];
        }
        public Task(String chkey, T id, byte[] sound, Object extData) {
            this.chkey = chkey;
            this.id = id;
            this.sound = sound;
            this.extData = extData;
        }
    }

    public AudioSpeakerBase(String name, String type, Context context) {
        this.name = name;
        this.type = type;
        this.context = context;
        // The consumer thread starts here, before any subclass constructor body runs.
        startConsumer();
    }

    public abstract void doPlay(Task<Long> task);

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    private void consumeTasks() {
        while (true) {
            try {
                // Blocks until a task is queued.
                Task task = taskQueue.take();
                if (task.invalid) {
                    continue;
                }
                // Any task with empty sound ends the thread, not only the one destroy() queues, so
                // play() must never be given empty audio.
                if (task.sound.length == 0) {
                    break;
                }
                isPlaying = true;
                // The bytes are read as 16-bit samples, for example 3200 bytes become 1600 shorts,
                // and are stretched by the tempo factor before playing.
                if (tempo > 0) {
                    // 这里需要先short化，然后才可以进行拉伸
                    short[] pcmShorts = BytesTrans.getInstance().Bytes2Shorts(task.sound);
                    pcmShorts = soundstretch.stretch(pcmShorts, tempo);
                    task.sound = BytesTrans.getInstance().Shorts2Bytes(pcmShorts);
                }
                // Blocks for as long as the subclass plays. isPlaying stays true meanwhile, which
                // lets stop() and destroy() know to notify lock.
                doPlay(task);
                isPlaying = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        AiSpeechLogUtil.d(TAG, "销毁 speaker: " + name);
    }

    private void startConsumer() {
        // 启动consumer线程
        Thread consumerThread = new Thread(() -> {
            consumeTasks();
        });
        consumerThread.setName("Tmk-Play-" + name);
        consumerThread.start();
    }

    public void play(Task<Long> task) {
        try {
            taskQueue.put(task);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        AiSpeechLogUtil.d(TAG, name + " stop 停止播放");
        // Clearing drops pending tasks. The notify below wakes a doPlay that is waiting on lock.
        taskQueue.clear();
        synchronized (lock) {
            if (isPlaying) {
                isPlaying = false;
                AiSpeechLogUtil.d(TAG, "clear lock: " + lock);
                lock.notify();
            }
        }
    }

    /**
     * Flagged tasks stay in the queue and are discarded when taken. A task that is already playing
     * is left to subclass overrides.
     */
    public void stopWorker(long id) {
        for (Task<Long> it : taskQueue) {
            if (it.id == id) {
                it.invalid = true;
                AiSpeechLogUtil.d(TAG, "stopWorker: 停止播放任务(队列中) " + id);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        AiSpeechLogUtil.d(TAG, "destroy 停止播放");
        taskQueue.clear();
        // The empty end task is queued whether or not a task is playing, so the consumer thread ends.
        synchronized (lock) {
            if (isPlaying) {
                isPlaying = false;
                AiSpeechLogUtil.d(TAG, "clear lock: " + lock);
                lock.notify();
            }
            try {
                taskQueue.put(new Task());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
};
