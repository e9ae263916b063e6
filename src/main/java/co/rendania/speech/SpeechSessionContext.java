package co.rendania.speech;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One utterance of a channel through the pipeline: its languages, the speaker to play on, and the
 * tasks of each type started for it, in order. stopWorker(id, chkey) marks it invalid.
 */
public class SpeechSessionContext {
    /**
     * The session id the context was made for.
     */
    public long timestamp;
    public String chkey;
    public String srcCode;
    public String dstCode;
    public Object userData;
    public String speakerType;
    public Object extDevice;
    public volatile boolean invalid = false;
    /**
     * The final translations of the session, in arrival order.
     */
    public List<String> finalMtResults;
    public final SentenceParser sentenceParser = new SentenceParser();

    private SpeechTask.TaskType[] taskTypes = SpeechTask.TaskType.values();
    private final Map<SpeechTask.TaskType, SpeechTask> firstTasks = new EnumMap<>(SpeechTask.TaskType.class);
    private final Map<SpeechTask.TaskType, SpeechTask> lastTasks = new EnumMap<>(SpeechTask.TaskType.class);

    public SpeechSessionContext(long session, String chkey, String srcCode, String dstCode, Object userData) {
        this.timestamp = session;
        this.chkey = chkey;
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.userData = userData;
    }

    /**
     * The task types this session runs; setTask keeps tasks of these types only.
     */
    public void setTaskType(SpeechTask.TaskType[] types) {
        this.taskTypes = types;
    }

    /**
     * A new task of this session. Recognition gets the source language only (translation runs as
     * its own MT tasks), translation both, synthesis and playback the target language.
     */
    public SpeechTask getTaskInstance(SpeechTask.TaskType type) {
        SpeechTask task = new SpeechTask(type, chkey, timestamp);
        if (type == SpeechTask.TaskType.ASR) {
            task.request.code = srcCode;
        } else if (type == SpeechTask.TaskType.MT) {
            task.request.code = srcCode;
            task.request.dstCode = dstCode;
        } else {
            task.request.code = dstCode;
        }
        return task;
    }

    /**
     * Appends the task to the chain of its type.
     */
    public synchronized void setTask(SpeechTask.TaskType type, SpeechTask task) {
        boolean declared = false;
        for (SpeechTask.TaskType t : taskTypes) {
            declared |= t == type;
        }
        if (!declared) {
            return;
        }
        SpeechTask last = lastTasks.get(type);
        if (last == null) {
            firstTasks.put(type, task);
        } else {
            last.next = task;
        }
        lastTasks.put(type, task);
    }

    public synchronized boolean hasTask(SpeechTask.TaskType type) {
        return firstTasks.containsKey(type);
    }

    public synchronized SpeechTask getFirstTask(SpeechTask.TaskType type) {
        return firstTasks.get(type);
    }

    public synchronized SpeechTask getLastTask(SpeechTask.TaskType type) {
        return lastTasks.get(type);
    }

    /**
     * Cuts streaming recognition text into sentences at their closing punctuation, each handed on
     * once. The text of a final result closes the utterance: its unpunctuated rest is a sentence
     * too, and the next text starts a new utterance.
     */
    public static class SentenceParser {
        private static final Pattern SENTENCE_END = Pattern.compile("[。！？；…!?;]+|\\.(?!\\d)");
        private int consumed = 0;

        public synchronized boolean hasNewSentence(SpeechTask asrTask, Consumer<String> onSentence) {
            String text = asrTask.response.data != null ? (String) asrTask.response.data : "";
            // A revised partial result shorter than what was handed on starts over.
            if (consumed > text.length()) {
                consumed = 0;
            }
            boolean found = false;
            Matcher m = SENTENCE_END.matcher(text);
            m.region(consumed, text.length());
            while (m.find()) {
                String sentence = text.substring(consumed, m.end()).trim();
                consumed = m.end();
                if (!sentence.isEmpty()) {
                    onSentence.accept(sentence);
                    found = true;
                }
            }
            if (asrTask.response.isLast) {
                String rest = text.substring(consumed).trim();
                consumed = 0;
                if (!rest.isEmpty()) {
                    onSentence.accept(rest);
                    found = true;
                }
            }
            return found;
        }
    }
}
