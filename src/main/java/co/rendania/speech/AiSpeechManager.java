/*
 * Routes audio from any number of keyed channels through voice activity detection into speech
 * recognition, translation, speech synthesis and playback, and reports each stage to a single
 * Listener. Audio enters through writeAudioToChannel or through recorder callbacks set up by
 * startRecorder. Each AudioChannel runs VAD and calls audioChannelListener. On a VAD begin it
 * starts a per-utterance pipeline, either the combined route on SpeechTranslationManager or the
 * chain over RecognizeManager, TranslateManager, SynthesizeManager and SpeakManager; it feeds
 * audio while the channel is active and stops the pipeline on VAD end. Each utterance keeps its
 * state in a SpeechSessionContext keyed by a session timestamp, and marking that context invalid
 * drops its later stages. create must run before any pipeline, because the recognize, translate,
 * synthesize and play helpers return early while no session exists; destroy tears the session
 * down.
 */
package co.rendania.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import co.rendania.speech.jni.TmkCustomTranslationJni.TmkCustomTranslationMatchResult;
import co.rendania.speech.jni.TmkCustomTranslationJni.TmkCustomTranslationResult;
import co.rendania.speech.recorder.AudioRecorderBase;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;
import co.rendania.speech.utils.HttpsConnection;
import co.rendania.tmkengine.JsonResponse;
import co.rendania.tmkengine.TmkSpeechClient;
import co.rendania.tmkengine.utils.DNSUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiSpeechManager {

    /**
     * When true, set by setSingleWakeup and cleared by create, VAD events from all channels are
     * arbitrated so that only the channel held in singletonChannel drives a pipeline at a time.
     */
    private boolean singleton = false;
    /**
     * Handler whose looper receives every listener notification. initContext sets it to the main
     * looper, setDelegateHandler replaces it and destroy clears it; while it is null,
     * runOnDelegateThread runs callbacks inline on whatever thread produced them.
     */
    private Handler mDelegateHandler;
    /**
     * Written in the finally block of fetchHosts even when the request fails, so an empty list can
     * replace earlier hosts; fetchHostsWithCache skips the network only while this list is
     * non-empty.
     */
    private ArrayList<EngineHost> cacheHosts;    // 缓存 apps routes返回的引擎地址列表
    /**
     * Set only when fetchConfig parses a response whose "success" is true; a failed fetch leaves
     * the previous value in place.
     */
    private Config cacheConfig;

    /**
     * Holder for the switches parsed from the app configuration response. Each field keeps its
     * default unless the matching key is present in "data"; the "streamingTts" key fills
     * enablePunctuationSegmentation. fetchConfigCallback then copies the values onto the manager.
     */
    public class Config {
        // app 配置接口结果: 使用语音翻译
        public boolean enableSpeechTranslation = false;
        // app 配置接口结果: 是否单包opus传输
        public boolean enableOpusTransmission = false;
        // app 配置接口结果: 是否上报 log 到 Kafka
        public boolean enableKafkaLog = false;
        // app 配置接口结果: 是否启用标点符号断句
        public boolean enablePunctuationSegmentation = false;
        // 不使用opus解码语言列表
        public JSONArray noOpusTTSCodeArray  = null;
    }

    /**
     * Set by create and cleared by destroy and reconnect. A second create is ignored while it is
     * true, and recognize, translate, synthesize and play do nothing while it is false.
     */
    private boolean isExistSession = false;

    /**
     * 是否只使用离线
     */
    private boolean onlyOffline = false;
    /**
     * 通知接口
     */
    private Listener listener = null;
    /**
     * Channels keyed by channel key. VAD callbacks, recorder callbacks and engine callbacks
     * iterate it while channels may be added or removed; a concurrent map gives weakly consistent
     * iteration instead of ConcurrentModificationException.
     */
    private ConcurrentHashMap<String, AudioChannel> channelMap = new ConcurrentHashMap<>();
    /**
     * Channel that owns the pipeline in singleton mode, or null when none does; read and written
     * only through the synchronized accessors further down.
     */
    private AudioChannel singletonChannel = null;
    private Context context = null;

    /**
     * Mirrors ISpeechConstant.useOpus; setUseOpus and enableOpusTransmission always write both
     * together.
     */
    private boolean useOpus = true;

    public static final String Version = "3.2";

    private static final String TAG = "AiSpeechManager";

    /**
     * Created lazily by shareInstance and never cleared, so the same object is reused across
     * create and destroy cycles.
     */
    private static AiSpeechManager instance;

    /**
     * Sample rate used by addChannel(Map) when the options carry no "sampleRate" key.
     */
    private static final int defaultSampleRateInHz = 16000;

    // 单例模式
    public static AiSpeechManager shareInstance() {
        // The first caller creates the instance; every later call returns that same object.
        if (instance == null) {
            instance = new AiSpeechManager();
        }
        return instance;
    }


    /**
     * When true, each final translation is synthesized as soon as it arrives. When false, final
     * translations are collected and synthesized together once the finished marker comes. Together
     * with punctuation segmentation it also picks the route: only when both are on do sessions
     * avoid the speech-translation route. destroy sets it back to true.
     */
    private boolean streamTtsEnbled = true;
    // 不使用语音翻译的语言代码
    List<String> SpeechTranslationExcludeLangCodes = Arrays.asList("ur-IN", "ur-PK", "ta-SG", "ta-LK", "ta-MY");

    /**
     * When on, and only while streamTtsEnbled is also on, sessions use the ASR route, and the
     * sentence parser splits recognized text into complete sentences that are each translated and
     * spoken.
     */
    private boolean enablePunctuationSegmentation = false;
    /**
     * Read when a session starts on the speech-translation route; when false, the request always
     * uses the two-step module, whatever the language pair.
     */
    private boolean enableSpeechTranslation = false;
    /**
     * When true, final recognition results are matched against CustomTranslationManager, and a
     * match is translated through doCustomTranslate instead of the normal translation path.
     */
    private boolean enableCustomTranslation = false;

    /*
     * 开始写入音频, VAD 激活时会触发该动作
     */
    private AudioChannel.Listener audioChannelListener = new AudioChannel.Listener() {
        // Receives VAD events from every channel registered here. onActivity fires for each active
        // audio block: it posts the volume, saves the raw samples under the channel key, and
        // forwards them to the engine that doWriteRecognize picks for the channel's language pair.
        // These writes only feed a session that onVadBegin has already started.
        @Override
        public void onActivity(@NonNull AudioChannel channel, long session, short[] shorts, float volume) {
            String chkey = channel.getKey();
            doActivityCallback(channel, session, volume);

            // Saving is opened by openSaveVadData in onVadBegin and closed by stopSaveVadData in
            // onVadEnd; samples are stored as bytes.
            RecordManager.shareInstance().saveVadData(chkey, BytesTrans.getInstance().Shorts2Bytes(shorts));
            // 每一个活动周期都写入
            doWriteRecognize(channel, session, shorts);
        }

        // In singleton mode a begin is ignored while another channel is working. Otherwise the
        // channel with the highest average energy among enabled channels wins, and a pipeline
        // starts only when that winner is the channel reporting now. Example: A at 120 and B at
        // 300, A reports first, so B is the maximum and A returns to wait; when B reports, B
        // becomes singletonChannel and starts. Outside singleton mode every begin starts its own
        // pipeline.
        @Override
        public void onVadBegin(@NonNull AudioChannel channel, long session) {
            // Returning early while a channel owns the pipeline keeps a second channel from
            // starting recognition alongside it.
            if (singleton) {
                AudioChannel cur = getSingletonChannel();
                if (cur != null) {
                    AiSpeechLogUtil.d(TAG, "onVadBegin : " + channel.getKey() + "[" + session + "], 当前 " + cur.getKey() + " 已在工作");
                    return;
                }
            }

            AiSpeechLogUtil.d(TAG, "onVadBegin : " + channel.getKey() + "[" + session);
            // Saving opens before arbitration, so it also starts for a channel that then loses the
            // energy comparison below.
            RecordManager.shareInstance().openSaveVadData(channel.getKey());

            if (singleton) {
                // 查找当前能量最大的Channel
                long maxEnergy = 0;
                AudioChannel maxEnergyChannel = null;
                AudioChannel c;
                String src;
                String dst;
                Iterator<AudioChannel> iterator = channelMap.values().iterator();
                while (iterator.hasNext()) {
                    c = iterator.next();
                    // Disabled channels take no part in the comparison, even if they are louder.
                    if (!c.enabled) {
                        AiSpeechLogUtil.d(TAG, c.getKey() + " 此通道被禁用, 不进行能量比较");
                        continue;
                    }
                    long energy = c.getAverageEnergy();
                    AiSpeechLogUtil.d(TAG, "通道 " + c.getKey() + " " + energy);
                    // maxEnergy starts at 0 and the comparison is strict, so a channel with energy
                    // 0 never wins; when every enabled channel reads 0 the winner stays null. On
                    // equal energies the first channel in iteration order keeps the win.
                    if (maxEnergy < energy) {
                        maxEnergyChannel = c;
                        maxEnergy = energy;
                    }
                }

                if (maxEnergyChannel == null) {
                    AiSpeechLogUtil.d(TAG, "响应是 : [" + channel.getKey() + "] 但最大能量通道是: " + "NULL");
                    return;
                }

                // A louder channel that has not yet reported its own begin makes this one wait;
                // the winner starts only from its own onVadBegin call.
                if (!channel.equals(maxEnergyChannel)) {
                    AiSpeechLogUtil.d(TAG, "响应是 : [" + channel.getKey() + "] 但最大能量通道是: " + maxEnergyChannel.getKey() + ", 等待唤醒");
                    return;
                }

                // The slot is claimed before the pipeline starts, so begin events arriving from
                // other channels meanwhile hit the early return at the top.
                setSingletonChannel(maxEnergyChannel);

                src = maxEnergyChannel.getSrcCode();
                dst = maxEnergyChannel.getDstCode();
                AiSpeechLogUtil.d(TAG, maxEnergyChannel.getKey() + " 开始识别: " + src + " " + dst);
                // doRecognizeTranslateSynthesizeAndPlay builds the session context synchronously
                // and stores it on the channel, and only then is the begin notification posted.
                doRecognizeTranslateSynthesizeAndPlay(maxEnergyChannel, session);
                doVadBeginCallback(maxEnergyChannel, session);
            } else {
                // Without singleton mode channels are independent, and each channel's begin starts
                // recognition for its own language pair.
                String src = channel.getSrcCode();
                String dst = channel.getDstCode();
                AiSpeechLogUtil.d(TAG, channel.getKey() + "开始识别: " + src + " " + dst);
                doRecognizeTranslateSynthesizeAndPlay(channel, session);
                doVadBeginCallback(channel, session);
            }
        }

        // In singleton mode only the end from the working channel is handled. That path stops
        // recognition, posts a zero-volume activity and a VAD end, frees the slot and untriggers
        // every channel so the next begin can compare energies again. Without singleton mode the
        // pipeline is stopped for this channel alone, and the channel is untriggered only when the
        // ending session is the one it is picking up now.
        @Override
        public void onVadEnd(@NonNull AudioChannel channel, long session) {
            if (singleton) {
                AudioChannel workingChannel = getSingletonChannel();
                if (workingChannel == null) {
                    AiSpeechLogUtil.d(TAG, "onVadEnd   : [" + channel.getKey() + "[" + session + "], 单实例下当前无工作通道");
                    return;
                } else if (!channel.equals(workingChannel)) {
                    AiSpeechLogUtil.d(TAG, "onVadEnd   : " + channel.getKey() + "[" + session + "], 单实例下当前已有其他工作通道: " + workingChannel.getKey());
                    return;
                }
                // 只需要处理 workingChannel
            }

            AiSpeechLogUtil.d(TAG, "onVadEnd : " + channel.getKey() + "[" + session);
            // Closes the VAD data saving that openSaveVadData began in onVadBegin.
            RecordManager.shareInstance().stopSaveVadData();

            if (singleton) {
                AudioChannel workingChannel = getSingletonChannel();
                if (workingChannel != null) {
                    // Recognition is stopped by channel key as well as by session through
                    // doStopRecognize, which routes the stop to the same manager that the start
                    // used.
                    RecognizeManager.shareInstance().stop(workingChannel.getKey());
                    doStopRecognize(workingChannel, session);
                    // A volume of 0 tells the listener that activity has ended for this session.
                    doActivityCallback(channel, session, 0);
                    doVadEndCallback(channel, session);
                    // Frees the slot before the untrigger loop, so any later begin goes through
                    // the full energy comparison.
                    resetSingletonChannel();
                } else {
                    AiSpeechLogUtil.d(TAG, "单实例下当前无工作通道: [" + channel.getKey() + "]");
                }

                // Resets trigger state on every channel, including those that lost arbitration and
                // were left waiting.
                Iterator<AudioChannel> iterator = channelMap.values().iterator();
                while (iterator.hasNext()) {
                    AudioChannel c = iterator.next();
                    c.setUnTriggered();
                }
            } else {
                //强制关闭
                doStopRecognize(channel, session);
                // A late end for an older session leaves the trigger state of a newer session on
                // the same channel untouched.
                if (session == channel.getCurPickSession()) {
                    channel.setUnTriggered();
                }
                doActivityCallback(channel, session, 0);
                doVadEndCallback(channel, session);
            }
        }
    };

    /*
     * 识别结果
     */
    private RecognizeManager.Listener recognizeListener = new RecognizeManager.Listener() {
        // Registered on RecognizeManager by initContext. A recognition result is posted to the
        // listener and appended to the channel's ASR text file; a final result also resets the
        // channel's VAD state for that session, but only while a worker for it still exists. A
        // translation result is posted and then synthesized in a fresh TTS and play context unless
        // synthesis is disabled.
        @Override
        public void onRecognizeResult(SpeechTask<Object, String> task, SpeechError err) {
            String chkey = task.chkey;
            long session = task.session;
            boolean isLast = task.response.isLast;
            String text = task.response.data;
            String source = task.response.engine;

            AiSpeechLogUtil.e(TAG, "recognize chkey:" + chkey + " session:" + session + " isLast:" + isLast + " text:" + text + " engine:" + source);
            AudioChannel channel = getAudioChannel(chkey);
            if (channel != null) {
                String src = channel.getSrcCode(), dst = channel.getDstCode();
                // The language pair is read from the channel at delivery time, so results from
                // unknown channels reach neither the listener nor the text file.
                doRecognizeResultCallback(chkey, session, src, dst, isLast, text, source, null);
            }

            if (isLast) {
                if (channel != null) {
                    // Final results are written with engine and source code and a blank line;
                    // partial results get a trailing ellipsis and stay on one line each.
                    channel.writeAsrTextToFileHandle("(" + session + ") " + source + "(" + channel.getSrcCode() + "): " + text + "\n\n");
                }
                resetVadState(chkey, session);
            } else if (channel != null) {
                channel.writeAsrTextToFileHandle("(" + session + ") " + text + "...\n");
            }
        }

        // Every translation result, partial or final, is posted and then passed to
        // doSynthesizeAndPlay(channel, session, text), which builds a context holding only TTS and
        // play tasks for the channel's target code.
        @Override
        public void onTranslateResult(SpeechTask<String, String> task, SpeechError err) {
            String chkey = task.chkey;
            long session = task.session;
            boolean isLast = task.response.isLast;
            String text = task.response.data;
            String source = task.response.engine;

            AiSpeechLogUtil.e(TAG, "translate chkey:" + chkey + " session:" + session + " text:" + text + " engine:" + source);
            doTranslateResultCallback(chkey, session, isLast, text, source, null);
            AudioChannel channel = getAudioChannel(chkey);
            if (!synthesizeDisabled && channel != null) {
                doSynthesizeAndPlay(channel, session, text);
            }
        }
    };

    /*
     * 待设置的属性
     */
    /**
     * 是否禁用识别
     */
    private boolean recognizeDisabled = false;
    /**
     * 是否禁用合成
     */
    private boolean synthesizeDisabled = false;
    /**
     * 是否禁用翻译
     */
    private boolean translateDisabled = false;
    /**
     * 是否禁用播放
     */
    private boolean playDisabled = false;

    /**
     * 网络是否可用
     */
    private boolean networkIsConnect = false;

    // region 配置

    /**
     * 获取标点断句功能是否开启
     *
     * @return 是否启用了标点断句
     */
    public boolean isPunctuationSegmentation() {
        // Read at each routing decision, so a change applies from the next VAD begin, write or
        // stop rather than to a session already running.
        return enablePunctuationSegmentation;
    }


    /**
     * 设置是否开启标点断句功能
     *
     * @param enablePunctuationSegmentation 是否启用
     */
    public void enablePunctuationSegmentation(boolean enablePunctuationSegmentation) {
        // Also set from the "streamingTts" config key by the fetch callbacks, and destroy sets it
        // back to false.
        this.enablePunctuationSegmentation = enablePunctuationSegmentation;
        AiSpeechLogUtil.d(TAG, "是否启用标点断句功能: " + enablePunctuationSegmentation);
    }

    /**
     * 设置是否启用语音翻译功能
     */
    public void enableSpeechTranslation(boolean val) {
        // When fetchConfig succeeds, its callbacks overwrite this value with the config's
        // speechTranslation switch.
        enableSpeechTranslation = val;
    }

    public void enableCustomTranslation(boolean enable) {
        // destroy sets this back to false; the processed phrase list itself lives in
        // CustomTranslationManager.
        enableCustomTranslation = enable;
    }

    public boolean isCustomTranslationEnable() {
        return enableCustomTranslation;
    }

    /**
     * 设置是否启用使用 Opus 传输数据
     *
     * @param val true: 启用, false: 不启用
     */
    private void enableOpusTransmission(boolean val) {
        // reset, which runs at the end of create, forces this to false. The config fetch that
        // create starts runs on its own thread and applies its value once the response arrives.
        ISpeechConstant.useOpus = val;
        useOpus = val;
    }

    /**
     * 添加不使用opus解码语言列表
     */
    public void setNoOpusTTSCodeArray(JSONArray noOpusTTSCodeArray){
        // Stored as a static on TmkSpeechClient, so it applies to the whole process; when the
        // config has no "noOpusTTSCode" key, null is stored.
        TmkSpeechClient.noOpusTTSCodeArray = noOpusTTSCodeArray;
        AiSpeechLogUtil.d(TAG,"不使用opus解码语言列表："+noOpusTTSCodeArray);
    }

    /**
     * 是否禁用识别
     *
     * @param val 是否禁用识别
     */
    public void setRecognizeDisabled(boolean val) {
        // Checked only on the ASR route. The speech-translation route is chosen before this check,
        // so a session taking that route still runs.
        recognizeDisabled = val;
    }

    /**
     * 是否禁用合成
     *
     * @param val 是否禁用合成
     */
    public void setSynthesizeDisabled(boolean val) {
        // Checked before every synthesis in doSynthesizeAndPlay and before synthesis of
        // translation results in recognizeListener; reset turns it off again.
        synthesizeDisabled = val;
    }

    /**
     * 是否禁用翻译
     *
     * @param val 是否禁用
     */
    public void setTranslateDisabled(boolean val) {
        // A channel whose target code is non-null with translation disabled stays on the ASR
        // route, and its recognized text is not translated.
        translateDisabled = val;
    }

    /**
     * 是否禁用播放
     *
     * @param val 是否禁用播放
     */
    public void setPlayDisabled(boolean val) {
        // Checked after synthesis finishes, so audio is still synthesized and reported through
        // onSynthesizeCompleted; only playback is skipped.
        playDisabled = val;
    }


    /**
     * 设置是否仅使用离线能力
     *
     * @param onlyOffline 是否仅使用离线能力
     */
    public void setOnlyOffline(boolean onlyOffline) {
        // Passed on to the recognition, synthesis and translation managers, which each choose
        // offline engines on their own.
        this.onlyOffline = onlyOffline;
        RecognizeManager.shareInstance().setOnlyOffline(this.onlyOffline);
        SynthesizeManager.shareInstance().setOnlyOffline(this.onlyOffline);
        TranslateManager.shareInstance().setOnlyOffline(this.onlyOffline);
    }

    /**
     * 返回是否仅使用离线能力
     *
     * @return 是否仅使用离线能力
     */
    public boolean isOnlyOffline() {
        return onlyOffline;
    }

    /**
     * 设置是否使用 Opus 传输数据
     */
    public void setUseOpus(boolean val) {
        // Same effect as the private enableOpusTransmission; reset and the config callback can
        // overwrite the value later.
        ISpeechConstant.useOpus = val;
        useOpus = val;
    }

    /**
     * 是否禁用了语音合成
     *
     * @return
     */
    public boolean isSynthesizeDisabled() {
        return synthesizeDisabled;
    }

    /**
     * 是否禁用了播放
     *
     * @return
     */
    public boolean isPlayDisabled() {
        return playDisabled;
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setListener(Listener listener) {
        // Each notify method copies this field into a local first, so a notification already
        // running keeps the listener it read; destroy sets it to null.
        this.listener = listener;
    }

    // endregion


    // region 通道

    /**
     * 添加Channel
     *
     * @param options
     */
    public String addChannel(Map<String, Object> options) {
        // Null options, or options without a "key" entry, create nothing and return null.
        if (options == null) {
            AiSpeechLogUtil.e(TAG, "addChannel: options 为 null");
            return null;
        }

        if (options.containsKey("key")) {
            // Values are cast straight to their boxed types, so for example a Long under
            // "sampleRate" throws ClassCastException instead of being converted.
            String key = (String) options.get("key");
            int sample_rate_hz = defaultSampleRateInHz;
            if (options.containsKey("sampleRate")) {
                sample_rate_hz = (( Integer) options.get("sampleRate")).intValue();
            }
            boolean writeToFile = false;
            if (options.containsKey("writeToFile")) {
                writeToFile = (((Boolean) options.get("writeToFile")).booleanValue());
            }
            boolean shouldGenVadTag= false;
            if (options.containsKey("shouldGenVadTag")) {
                shouldGenVadTag = (((Boolean) options.get("shouldGenVadTag")).booleanValue());
            }

            // A channel that already uses the same key is only taken out of the map and replaced
            // by this new one.
            AudioChannel channel = new AudioChannel(context, key, sample_rate_hz, writeToFile, shouldGenVadTag);
            if (channelMap.containsKey(key)) {
                channelMap.remove(key);
            }

            channel.setListener(audioChannelListener);
            // Opens VAD with the same arguments that addChannel(AudioChannel) uses.
            channel.openVad(0.9f,0);

            AiSpeechLogUtil.d(TAG, "添加channel: " + channel.getKey() + " " + options.toString());
            channelMap.put(channel.getKey(), channel);
            // Applies every option again through updateChannel. Unlike addChannel(AudioChannel),
            // this overload registers the channel with RecordManager only when the options contain
            // "recorder".
            updateChannel(options);
            return channel.getKey();
        }

        return null;
    }

    /**
     * 添加 Channel
     *
     * @param channel
     */
    public String addChannel(AudioChannel channel) {
        // An existing channel with the same key is replaced. The channel is always registered with
        // RecordManager under its current recorder.
        if (channelMap.containsKey(channel.getKey())) {
            channelMap.remove(channel.getKey());
        }
        channelMap.put(channel.getKey(), channel);
        channel.setListener(audioChannelListener);
        channel.openVad(0.9f, 0);
        RecordManager.shareInstance().addChannel2(channel.getRecorder(), channel.getKey());
        AiSpeechLogUtil.d(TAG, "添加channel: " + channel);
        return channel.getKey();
    }

    public void updateChannel(Map<String, Object> options) {
        // A missing "key", or a key that is not in the map, does nothing; option keys the update
        // does not know are ignored.
        String key = (String) options.get("key");
        if (key == null) {
            return;
        }

        if (channelMap.containsKey(key)) {
            AudioChannel channel = channelMap.get(key);
            updateChannel(channel, options);
        }
    }

    public void updateChannel(String key, Map<String, Object> options) {
        if (key == null) {
            return;
        }

        // Looks the channel up by the given key, ignoring any "key" entry inside options.
        AudioChannel channel = channelMap.get(key);
        updateChannel(channel, options);
    }

    public void updateChannel(AudioChannel channel, Map<String, Object> options) {
        // Each option is applied only when present. Integer, Boolean, Float and String options
        // need exactly those boxed types, while minVadEnergy, vadBegin and vadEnd accept any
        // Number.
        if (options.containsKey("bytePerPacket")) {
            channel.nBytePerPacket = (Integer) options.get("bytePerPacket");
        }

        if (options.containsKey("shouldGenVadTag")) {
            channel.setShouldGenVadTag((Boolean) options.get("shouldGenVadTag"));
        }
        if (options.containsKey("VAD_DetectPattern")) {
            channel.setVadDetectPattern((Integer) options.get("VAD_DetectPattern"));
        }
        if (options.containsKey("GainToEngine")) {
            channel.setGain((Float) options.get("GainToEngine"));
        }
        if (options.containsKey("srcCode")) {
            channel.setSrcCode((String) options.get("srcCode"));
        }
        if (options.containsKey("dstCode")) {
            channel.setDstCode((String) options.get("dstCode"));
        }
        if (options.containsKey("role")) {
            channel.setRole((String) options.get("role"));
        }
        if (options.containsKey("canHearEcho")) {
            channel.setCanHearEcho((Boolean) options.get("canHearEcho"));
        }
        if (options.containsKey("speakerType")) {
            // The same "speakerType" value sets both the speaker type and the speaker.
            channel.setSpeakerType((String) options.get("speakerType"));
            channel.setSpeaker((String) options.get("speakerType"));
        }

        if (options.containsKey("recorder")) {
            channel.setRecorder((String) options.get("recorder"));
            // Registration ties the recorder to this channel key in RecordManager, so recorder
            // output can reach this channel.
            RecordManager.shareInstance().addChannel2(channel.getRecorder(), channel.getKey());
        }
        if (options.containsKey("isStreamMt")) {
            channel.isStreamMt = (((Boolean) options.get("isStreamMt")).booleanValue());
        }
        if (options.containsKey("streamMtSection")) {
            channel.streamMtSection = ((Integer) options.get("streamMtSection")).intValue() ;
        }


        if (options.containsKey("minVadEnergy")) {
            // These values go to the channel as given. setVadBegin and setVadEnd on the manager
            // instead divide milliseconds by 16.
            channel.setMinVadEnergy(((Number) options.get("minVadEnergy")).longValue());
        }

        if (options.containsKey("vadBegin")) {
            channel.setVadBegin(((Number) options.get("vadBegin")).intValue());
        }

        if (options.containsKey("vadEnd")) {
            channel.setVadEnd(((Number) options.get("vadEnd")).intValue());
        }

        // Both keys must be present. The values are only written as a marker block in the
        // channel's ASR text file and are not applied to the channel.
        if (options.containsKey("blevolume") && options.containsKey("bleagc")) {
            int vol = ((Number) options.get("blevolume")).intValue();
            int agc = ((Number) options.get("bleagc")).intValue();
            channel.writeAsrTextToFileHandle("\n==========================\n");
            channel.writeAsrTextToFileHandle("参数添加: 音量 " + vol + ", 增益 " + agc + "\n");
            channel.writeAsrTextToFileHandle("==========================\n\n");
        }

        AiSpeechLogUtil.d(TAG, "更新channel: " + channel.getKey() + " " + options.toString());
    }

    /**
     * 通过 key获取AudioChannel
     *
     * @param chkey 通道 key
     * @return AudioChannel
     */
    public AudioChannel getAudioChannel(String chkey) {
        return channelMap.get(chkey);
    }

    public AudioChannel[] getAudioChannels() {
        // A zero-length array lets toArray allocate one of the right size; the result is a
        // snapshot that later map changes do not affect.
        AudioChannel[] channels = new AudioChannel[0];
        return channelMap.values().toArray(channels);
    }

    public List<AudioChannel> getAudioChannels(String role) {
        List<AudioChannel> audioChannels = new ArrayList<>();
        // Objects.equals lets a null role match channels whose role is null.
        for (AudioChannel audioChannel : channelMap.values()) {
            if (Objects.equals(audioChannel.role, role))
                audioChannels.add(audioChannel);
        }
        return audioChannels;
    }

    public String[] getAudioChannelNames() {
        Set<String> allKeys = channelMap.keySet();
        String[] keysArray = new String[0];
        return allKeys.toArray(keysArray);
    }

    /**
     * 将数据写入通道, 兼容短语音, shorts[] 会被拷贝
     *
     * @param chkey  通道 key
     * @param shorts shorts 音频数据
     */
    public void writeAudioToChannel(String chkey, short[] shorts) {
        // The copy lets the caller reuse its buffer right after return; the NoCopy variant passes
        // the caller's array to the channel itself.
        writeAudioToChannelNoCopy(chkey, Arrays.copyOf(shorts, shorts.length));
    }

    /**
     * 将数据写入通道, 兼容短语音, shorts[] 不会被拷贝
     *
     * @param chkey  通道 key
     * @param shorts shorts 音频数据
     */
    public void writeAudioToChannelNoCopy(String chkey, short[] shorts) {
        // Samples written for a key that has no channel are dropped silently.
        if (channelMap.containsKey(chkey)) {
            AudioChannel channel = channelMap.get(chkey);
            channel.write(shorts);
        }
    }

    /**
     * 将数据写入通道, 兼容短语音, bytes[] 会被 转换为 shorts[] 拷贝;
     *
     * @param chkey    通道 key
     * @param bytes 音频数据
     */
    public void writeAudioToChannel(String chkey, byte[] bytes) {
        // The converted short array goes straight to the NoCopy path, with no further copy.
        writeAudioToChannelNoCopy(chkey, BytesTrans.getInstance().Bytes2Shorts(bytes));
    }

    /**
     * 将数据写入通道，兼容短语音
     *
     * @param chkey  通道 key
     * @param shorts shorts 音频数据
     */
    public void writeAudioToChannel(String chkey, short[] shorts, boolean eof) {
        // The eof flag goes unchanged to AudioChannel.write.
        writeAudioToChannelNoCopy(chkey, Arrays.copyOf(shorts, shorts.length), eof);
    }

    /**
     * 将数据写入通道，兼容短语音
     *
     * @param chkey 通道 key
     * @param bytes 音频数据
     */
    public void writeAudioToChannel(String chkey, byte[] bytes, boolean eof) {
        writeAudioToChannelNoCopy(chkey, BytesTrans.getInstance().Bytes2Shorts(bytes), eof);
    }


    /**
     * 将数据写入通道，兼容短语音
     *
     * @param chkey  通道 key
     * @param shorts shorts 音频数据
     */
    public void writeAudioToChannelNoCopy(String chkey, short[] shorts, boolean eof) {
        if (channelMap.containsKey(chkey)) {
            AudioChannel channel = channelMap.get(chkey);
            channel.write(shorts, eof);
        }
    }

    public void setMinVadEnergy(Integer minVadEnergy) {
        // Applies only to channels present now; channels added later keep their own values. A null
        // argument fails on unboxing.
        for (AudioChannel channel : channelMap.values()) {
            channel.setMinVadEnergy(minVadEnergy);
        }
    }

    public void setVadBegin(Integer vadBegin) {
        for (AudioChannel channel : channelMap.values()) {
            // Milliseconds become frames by integer division by 16, for example 500 ms gives 31
            // and anything below 16 ms gives 0.
            channel.setVadBegin(vadBegin / 16);  // ms -> iFrameCls
        }
    }

    public void setVadEnd(Integer vadEnd) {
        for (AudioChannel channel : channelMap.values()) {
            // Same conversion as setVadBegin, for example 800 ms gives 50.
            channel.setVadEnd(vadEnd / 16);     // ms -> iFrameCls
        }
    }

    /**
     * 此处参数的单位为: ms
     *
     * @param ms
     */
    public void setActivityVolumeDuration(int ms) {
        for (AudioChannel c : channelMap.values()) {
            // Passes the value in milliseconds unchanged; the channel does any conversion.
            c.setVolumeCacheSize(ms);
        }
    }

    // endregion

    // region 通道开关
    public void disableAudioChannel(String chkey) {
        // An unknown key only logs. The VAD state is force-reset before input is disabled.
        AudioChannel channel = channelMap.get(chkey);
        if (channel == null) {
            AiSpeechLogUtil.e(TAG, "disableAudioChannel !!! 找不到 channel: [" + chkey + "]");
            return;
        }

        AiSpeechLogUtil.e(TAG, "disableAudioChannel: " + chkey);
        forceResetVadState(chkey);
        // 屏蔽音频输入
        if (channelMap.containsKey(chkey)) {
            // The key is looked up again; the else branch is reached only if the channel was
            // removed after the first lookup.
            channel = channelMap.get(chkey);
            channel.disable();
        } else {
            AiSpeechLogUtil.e(TAG, "disableAudioChannel 当前通道不存在: " + chkey);
        }
    }

    public void enableAudioChannel(String chkey) {
        // An unknown key only logs and changes nothing.
        AudioChannel channel = channelMap.get(chkey);
        if (channel == null) {
            AiSpeechLogUtil.e(TAG, "enableAudioChannel !!! 找不到 channel: [" + chkey + "]");
            return;
        }

        AiSpeechLogUtil.e(TAG, "enableAudioChannel: " + chkey);

        // In singleton mode, enabling one channel first disables every channel and frees the
        // working slot, so afterwards this channel is the only enabled one.
        if (singleton) {
            disableAllAudioChannel();
            resetSingletonChannel();
        }

        if (channelMap.containsKey(chkey)) {
            channel = channelMap.get(chkey);
            channel.enable();
            // resume is called right after enable.
            channel.resume();
        } else {
            AiSpeechLogUtil.e(TAG, "enableAudioChannel 当前通道不存在: " + chkey);
        }
    }


    public void disableAllAudioChannel() {
        for (AudioChannel channel : channelMap.values()) {
            channel.disable();
        }
    }

    public void enableAllAudioChannel() {
        for (AudioChannel channel : channelMap.values()) {
            channel.enable();
        }
    }

    public boolean isEnableAudioChannel(String chkey) {
        AudioChannel channel = channelMap.get(chkey);
        // An unknown key counts as not enabled.
        return channel != null && channel.isEnabled();
    }

    // endregion

    // region 会话


    /**
     * 创建引擎
     *
     * @param context 安卓上下文
     */
    public void create(Context context, String appKey) {
        // Passes the application context and no specific host, so create fetches the engine host
        // list and the app config.
        create(context.getApplicationContext(), appKey, null);
    }

    /**
     * 配置接口地址
     */
    @Deprecated
    public static String HttpApiBaseUrl;

    /**
     * 拉取app配置接口
     */
    public void fetchConfig() {
        // Uses a built-in base URL when HttpApiBaseUrl is null; the response is applied by
        // fetchConfigCallback.
        String baseUrl = HttpApiBaseUrl;
        if (baseUrl == null) {
            baseUrl = "https://speech-api.example:30013";
        }
        String url = baseUrl + "/markov/user/mediate/switch?deviceType=app";

        fetchConfig(url, AiSpeechManager::fetchConfigCallback);
    }

    public void fetchConfig(String url) {
        // Takes a caller-given URL; the callback applies the same four settings as the default
        // one.
        fetchConfig(url, AiSpeechManager::fetchConfigCallbackAlt);
    }

    /**
     * 拉取app配置接口
     */
    public void fetchConfig(String url, BiFunction<Config, SpeechError, Void> cb) {
        // Each call starts a new thread, and the callback runs on that background thread rather
        // than on the delegate handler.
        new Thread(() -> {
            byte[] responseBytes;
            SpeechError err = null;
            Config config = null;

            try {
                responseBytes = HttpsConnection.get(url);
                // A null or empty response gives error -1 and leaves config null.
                if (responseBytes == null || responseBytes.length <= 0) {
                    AiSpeechLogUtil.e(TAG, url + " 请求/响应异常");
                    err = new SpeechError(-1, url + " 请求/响应异常");
                } else {
                    // new String(byte[]) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    String resultStr = new String(responseBytes);

                    AiSpeechLogUtil.d(TAG, url + " 响应结果: " + resultStr);

                    JSONObject object = new JSONObject(resultStr);
                    // When "success" is false, the error takes "reasonCode" and "reason"; if
                    // either key is missing, the JSONException is caught below as error -1.
                    if (!object.getBoolean("success")) {
                        err = new SpeechError(object.getInt("reasonCode"), object.getString("reason"));
                    } else {
                        // A missing "data" object throws JSONException, which is handled like any
                        // other parse failure.
                        JSONObject data = object.getJSONObject("data");
                        config = new Config();
                        if (data.has("speechTranslation")) {
                            config.enableSpeechTranslation = data.getBoolean("speechTranslation");
                        }
                        if (data.has("onePackageOpus")) {
                            config.enableOpusTransmission = data.getBoolean("onePackageOpus");
                        }
                        if (data.has("log")) {
                            config.enableKafkaLog = data.getBoolean("log");
                        }
                        if (data.has("streamingTts")) {
                            config.enablePunctuationSegmentation = data.getBoolean("streamingTts");
                        }
                        if (data.has("noOpusTTSCode")) {
                            config.noOpusTTSCodeArray = data.getJSONArray("noOpusTTSCode");
                        }
                        // The cache is updated only after every present key was read without
                        // error.
                        cacheConfig = config;
                    }
                }
            } catch (JSONException e) {
                // Only JSONException is caught; the finally block still runs when any other
                // exception escapes.
                AiSpeechLogUtil.e(TAG, url + " 响应异常");
                err = new SpeechError(-1, e.getMessage());
                e.printStackTrace();
            } finally {
                // The callback runs on every path. When parsing fails after Config was created,
                // both config and err are non-null, and both callbacks here check err first.
                if (cb != null) {
                    cb.apply(config, err);
                }
            }
        }).start();
    }

    private static Void fetchConfigCallback(Config config, SpeechError err) {
        // Applies the switches to the shared instance only when no error was reported.
        if (err == null) {
            AiSpeechManager mgr = AiSpeechManager.shareInstance();
            mgr.enableSpeechTranslation(config.enableSpeechTranslation);
            mgr.enableOpusTransmission(config.enableOpusTransmission);
            mgr.enablePunctuationSegmentation(config.enablePunctuationSegmentation);
            mgr.setNoOpusTTSCodeArray(config.noOpusTTSCodeArray);
        }
        return null;
    }

    /**
     * 拉取引擎地址到缓存
     */
    public void fetchHosts() {
        // Goes through the cache, so no request is made while an earlier fetch left a non-empty
        // host list.
        String baseUrl = HttpApiBaseUrl;
        if (baseUrl == null) {
            baseUrl = "https://speech-api.example:30013";
        }
        String url = baseUrl + "/markov/user/mediate/routes";

        fetchHostsWithCache(url, AiSpeechManager::fetchHostsCallback);
    }

    public void fetchHosts(String url) {
        // Skips the cache and always fetches from the given URL.
        fetchHosts(url, AiSpeechManager::fetchHostsCallbackAlt);
    }

    /**
     * 拉取引擎地址到缓存
     */
    public void fetchHosts(String url, BiFunction<List<EngineHost>, SpeechError, Void> cb) {
        // Runs on a new thread; the list is built there and later handed to the callback on that
        // same thread.
        new Thread(() -> {
            byte[] responseBytes;
            SpeechError err = null;
            ArrayList<EngineHost> hosts = new ArrayList<>();

            try {
                responseBytes = HttpsConnection.get(url);
                if (responseBytes == null || responseBytes.length <= 0) {
                    AiSpeechLogUtil.e(TAG, url + " 请求/响应异常");
                    err = new SpeechError(-1, url + " 请求/响应异常");
                } else {
                    String resultStr = new String(responseBytes);

                    AiSpeechLogUtil.d(TAG, url + " 响应结果: " + resultStr);

                    JSONObject object = new JSONObject(resultStr);
                    // Expects a "data" object holding a "routes" array; Gson maps each route onto
                    // EngineHost by field name.
                    JSONObject data = object.getJSONObject("data");
                    JSONArray routes = data.getJSONArray("routes");

                    Gson gson = new Gson();
                    for (int i = 0; i < routes.length(); i++) {
                        // A route entry that is not a JSON object throws ClassCastException, which
                        // the catch below does not handle; the finally block still runs.
                        JSONObject one = (JSONObject) routes.get(i);
                        EngineHost host = gson.fromJson(one.toString(), EngineHost.class);
                        hosts.add(host);
                    }
                }
            } catch (JSONException e) {
                AiSpeechLogUtil.e(TAG, url + " 响应异常");
                err = new SpeechError(-1, e.getMessage());
                e.printStackTrace();
            } finally {
                // The cache takes this same list object, which is sorted in place next, so the
                // cache also ends up sorted by connect cost; a failed fetch stores an empty list.
                cacheHosts = hosts;
                DNSUtil.testConnectCost(hosts);
                // Sorted by connect cost in ascending order, for example measured costs 80, 20 and
                // 45 become 20, 45, 80, so the fastest host comes first.
                hosts.sort(AiSpeechManager::compareEngineConnectCost);

                if (cb != null) {
                    cb.apply(hosts, err);
                }
            }
        }).start();
    }

    private static int compareEngineConnectCost(EngineHost host1, EngineHost host2) {
        // Long.compare gives the correct order for any pair of long values.
        return Long.compare(host1.connect_cost, host2.connect_cost);
    }

    private static Void fetchHostsCallback(List<EngineHost> hosts, SpeechError err) {
        // Hands the list over whether or not err is set, so a failed fetch passes an empty list.
        TmkSpeechClient.shareInstance().setSpecificHosts(hosts);
        // Void.TYPE.cast(null) returns null, as the BiFunction's Void result type requires.
        return Void.TYPE.cast(null);
    }

    private static Void fetchConfigCallbackAlt(Config config, SpeechError err) {
        if (err == null) {
            AiSpeechManager mgr = AiSpeechManager.shareInstance();
            mgr.enableSpeechTranslation(config.enableSpeechTranslation);
            mgr.enableOpusTransmission(config.enableOpusTransmission);
            mgr.enablePunctuationSegmentation(config.enablePunctuationSegmentation);
            mgr.setNoOpusTTSCodeArray(config.noOpusTTSCodeArray);
        }
        return Void.TYPE.cast(null);
    }

    private static Void fetchHostsCallbackAlt(List<EngineHost> hosts, SpeechError err) {
        TmkSpeechClient.shareInstance().setSpecificHosts(hosts);
        return Void.TYPE.cast(null);
    }

    /**
     * 拉取引擎地址到缓存
     */
    public void fetchHostsWithCache(String url, BiFunction<List<EngineHost>, SpeechError, Void> cb) {
        // Cached hosts go to the callback synchronously on the caller's thread; otherwise the
        // callback runs later on the fetch thread.
        if (cacheHosts != null && cacheHosts.size() > 0) {
            if (cb != null) {
                cb.apply(cacheHosts, null);
            }
            return;
        }
        fetchHosts(url, cb);
    }

    /**
     * 创建引擎
     *
     * @param context      安卓上下文
     * @param appKey       appKey
     * @param specificHost 指定 host
     */
    public void create(Context context, String appKey, EngineHost specificHost) {
        // A second create without a destroy in between is ignored with a log line.
        if (isExistSession) {
            AiSpeechLogUtil.e(TAG, "create: 当前已存在会话, 不重复创建");
            return;
        }

        isExistSession = true;
        // Every new session starts outside singleton mode until setSingleWakeup is called.
        singleton = false;
        TmkSpeechClient.shareInstance().createUtility(context, appKey);
        // A null specificHost is passed on as null, and the host list and config are then fetched.
        TmkSpeechClient.shareInstance().setSpecificHost(specificHost);
        // 拉取引擎列表
        if (specificHost == null) {
            fetchHosts();
            fetchConfig();
        }
        // initContext runs after the fetch threads start; reset then clears the disable switches
        // and turns Opus transmission off.
        initContext(context.getApplicationContext());
        reset();
    }

    public void removeAllChannel() {
        // Recorder registrations are cleared before the channels themselves are dropped.
        RecordManager.shareInstance().clear();
        channelMap.clear();
    }

    /**
     * 销毁引擎，用于结束会话时调用
     */
    public void destroy() {
        // Work is stopped before recorders, speakers, channels and the engine utility are torn
        // down; the session flag, context, listener and handler are cleared last. Once the handler
        // and listener are null, later engine callbacks run inline and find no listener to notify.
        stopAllWorker();
        RecordManager.shareInstance().stop2();
        RecordManager.shareInstance().clear();
        SpeakManager.shareInstance().reset();
        removeAllChannel();
        resetSingletonChannel();

        // disableCustomTranslate is called with null.
        TranslateManager.shareInstance().disableCustomTranslate(null);

        TmkSpeechClient.shareInstance().destoryUtility();

        AiSpeechLogUtil.stopFileLogger();
        isExistSession = false;
        context = null;
        listener = null;
        mDelegateHandler = null;

        RecordManager.shareInstance().setSqListener(null);
        // Puts streaming TTS, custom translation and punctuation segmentation back to their
        // defaults. Other switches, such as offline mode, speech translation and the cached hosts,
        // keep their values.
        streamTtsEnbled = true;
        enableCustomTranslation(false);
        enablePunctuationSegmentation(false);
    }

    /**
     * 清除开关，准备下一次识别
     */
    public void reset() {
        // Only clears switches and the singleton slot; workers that are still running are not
        // stopped.
        resetSingletonChannel();
        setRecognizeDisabled(false);
        setTranslateDisabled(false);
        setSynthesizeDisabled(false);
        setPlayDisabled(false);

        // Opus transmission is turned off here until the config callback or setUseOpus turns it
        // on.
        enableOpusTransmission(false);
    }

    public void setDelegateHandler(Handler handler) {
        // The swap itself goes through runOnDelegateThread. With a current handler on another
        // looper, the new one takes effect only when the posted runnable runs. A null argument is
        // ignored, so this method cannot clear the handler.
        runOnDelegateThread(() -> {
            if (handler != null) {
                mDelegateHandler = handler;
            }
        });
    }

    /**
     * 设置是否启用流式 TTS
     *
     * @param enable 是否启用了流式 TTS
     */
    public void setStreamTts(boolean enable) {
        // Read when a route is chosen and inside translation callbacks, so a change can affect
        // sessions that are still in flight.
        streamTtsEnbled = enable;
    }


    /**
     * 设置是否启用单工
     *
     * @param enable
     */
    public void setSingleWakeup(boolean enable) {
        AiSpeechLogUtil.e(TAG, "设置 singleton: " + enable);
        // Changing this in mid-session leaves singletonChannel as it is.
        singleton = enable;
    }

    private synchronized AudioChannel getSingletonChannel() {
        // The accessors synchronize on this manager, so VAD callbacks from different channels read
        // the latest working channel.
        return singletonChannel;
    }

    private synchronized void setSingletonChannel(AudioChannel channel) {
        singletonChannel = channel;
    }

    private synchronized void resetSingletonChannel() {
        AiSpeechLogUtil.d(TAG, "resetSingletonChannel: 重置当前工作通道");
        singletonChannel = null;
    }

    /**
     * 指定识别使用的服务器
     *
     * @param specificHost
     */
    public void setSpecificHost(EngineHost specificHost) {
        // Passed straight to TmkSpeechClient; the cached host list is left as it is.
        TmkSpeechClient.shareInstance().setSpecificHost(specificHost);
    }

    /**
     * 设置网络是否连接成功
     *
     * @param networkIsConnect
     */
    @Deprecated
    public void setNetworkIsConnected(boolean networkIsConnect) {
        // Switches the three managers to offline use when the network is down, without changing
        // the onlyOffline field.
        this.networkIsConnect = networkIsConnect;
        RecognizeManager.shareInstance().setOnlyOffline(!this.networkIsConnect);
        SynthesizeManager.shareInstance().setOnlyOffline(!this.networkIsConnect);
        TranslateManager.shareInstance().setOnlyOffline(!this.networkIsConnect);
    }

    /**
     * 网络是否可用
     *
     * @return 是否可用
     */
    @Deprecated
    public boolean networkIsConnected() {
        return this.networkIsConnect;
    }

    @Deprecated
    public void reconnect(String appKey) {
        // Stops work but keeps the channels and the listener. The session flag is cleared so that
        // create can run again one second later on the main looper with the stored context.
        stopAllWorker();
        resetSingletonChannel();
        TranslateManager.shareInstance().disableCustomTranslate(null);

        isExistSession = false;

        new Handler(Looper.getMainLooper()).postDelayed(() -> create(context, appKey), 1000);
    }

    /**
     * 停止所有任务
     */
    public void stopAllWorker() {
        // Recognition, translation and synthesis workers are stopped first, then playback.
        RecognizeManager.shareInstance().stopAllWorker();
        TranslateManager.shareInstance().stopAllWorker();
        SynthesizeManager.shareInstance().stopAllWorker();
        SpeakManager.shareInstance().stop();
    }

    /**
     * 停止指定任务
     */
    public void stopWorker(long id) {
        // The id is a session timestamp; each manager stops whatever worker it holds under that
        // id.
        SpeakManager.shareInstance().stopWorker(id);
        RecognizeManager.shareInstance().stopWorker(id);
        TranslateManager.shareInstance().stopWorker(id);
        SynthesizeManager.shareInstance().stopWorker(id);

        AiSpeechLogUtil.d(TAG, "stopWorker: " + id);

    }

    /**
     * 停止指定通道的指定任务
     */
    public void stopWorker(long id, String chkey) {
        // The channel's current context is marked invalid only when its timestamp equals id, so
        // that session's pending callbacks skip further translation, synthesis and playback. Then
        // the speaker of the channel's type is stopped for that id, followed by the recognition,
        // translation and synthesis workers.
        AudioChannel channel = channelMap.get(chkey);
        if(channel!=null){
            SpeechSessionContext context = channel.curSpeechContext;
            if(context!=null && context.timestamp == id){
                context.invalid = true;
            }

            String speakerType = channel.getSpeakerType();
            SpeakManager.shareInstance().stopWorker(speakerType, id);
        }

        RecognizeManager.shareInstance().stopWorker(id);
        TranslateManager.shareInstance().stopWorker(id);
        SynthesizeManager.shareInstance().stopWorker(id);


        AiSpeechLogUtil.e(TAG, "stopWorker: " + chkey + id);
    }

    /**
     * 停止所有的录音器
     */
    public void stopAllRecorder() {
        RecordManager.shareInstance().stop();
    }

    /**
     * 静音所有的录音器
     */
    public void muteAllRecorder() {
        RecordManager.shareInstance().muteAllRecorder();
    }

    /**
     * 取消静音所有的录音器
     */
    public void unmuteAllRecorder() {
        RecordManager.shareInstance().unmuteAllRecorder();
    }

    /**
     * 开始录音
     *
     * @param recorderId 录音器ID
     */
    public void startRecorder(String recorderId, Map<String, Object> recorderOpts) {
        // The listener below is given to RecordManager.start2 and turns every recorded block into
        // channel writes.
        AudioRecorderBase.Listener listener;
        listener = new AudioRecorderBase.Listener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onRecording(String recorder, int fillBytes, short[] shorts, boolean eos, Boolean muted) {
                // A null recorder name sends the block to every channel whose recorder equals
                // recorderId; otherwise the reported recorder string is used as the channel key.
                if (recorder == null) {
                    // 如果没有 recorder 则分发给使用该录音器的所有通道
                    Collection<AudioChannel> channels = channelMap.values();
                    for (AudioChannel channel : channels) {
                        if (channel.recorder != null && channel.recorder.equals(recorderId)) {
                            // At end of stream the two-argument write is used; otherwise muted is
                            // passed as the boolean argument of the three-argument write.
                            if (eos) {
                                writeAudioToChannel(channel.getKey(), shorts);
                            } else {
                                writeAudioToChannel(channel.getKey(), shorts, muted);
                            }
                        }
                    }
                } else {
                    if (eos) {
                        writeAudioToChannel(recorder, shorts);
                    } else {
                        writeAudioToChannel(recorder, shorts, muted);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        };
        // RecordManager starts the recorder with these options and calls the listener for each
        // block.
        RecordManager.shareInstance().start2(recorderId, recorderOpts, listener);
    }


    /**
     * 停止录音
     *
     * @param recorderId 录音器ID
     */
    public void stopRecorder(String recorderId) {
        RecordManager.shareInstance().stop(recorderId);
    }

    /**
     * 停止录音（不清除Recorder对象）
     *
     * @param recorderId 录音器ID
     */
    public void stopRecorderWithoutClean(String recorderId) {
        RecordManager.shareInstance().stop2(recorderId);
    }

    /**
     * 暂停录音（不清除Recorder对象）
     *
     * @param recorderId 录音器ID
     */
    public void pauseRecorder(String recorderId) {
        RecordManager.shareInstance().pauseRecorder(recorderId);
    }

    /**
     * 恢复录音
     *
     * @param recorderId 录音器ID
     */
    public void resumeRecorder(String recorderId) {
        RecordManager.shareInstance().resumeRecorder(recorderId);
    }


    // endregion

    // region 识别

    private void forceResetVadState(String chkey) {
        AudioChannel channel = getAudioChannel(chkey);
        if (channel == null) {
            AiSpeechLogUtil.e(TAG, chkey + " 找不到对应通道");
            return;
        }
        channel.forceResetVadState();
    }

    private void resetVadState(String chkey, long session) {
        // The channel's VAD state is reset only while RecognizeManager or SpeechTranslationManager
        // still holds a worker for the session; a final result that arrives after the worker is
        // gone leaves VAD alone.
        if (RecognizeManager.shareInstance().findWorker(session) == false &&
                SpeechTranslationManager.shareInstance().findWorker(session) == false) {
            AiSpeechLogUtil.e(TAG, chkey + " 不强制 vad 结束 " + session);
            return;
        }

        AudioChannel channel = getAudioChannel(chkey);
        if (channel == null) {
            AiSpeechLogUtil.e(TAG, chkey + " 找不到对应通道, " + session);
            return;
        }
        channel.resetVadState(session);
    }

    public void startSession(AudioChannel channel, long session) {
        // Lets callers run a session without VAD, calling startSession, then writeSession, then
        // stopSession with the same session. The route is worked out again on each call, so
        // changing switches between calls can send writes to a different manager than the start
        // used.
        doRecognizeTranslateSynthesizeAndPlay(channel, session);
    }

    public void stopSession(AudioChannel channel, long session) {
        doStopRecognize(channel, session);
    }

    public void writeSession(AudioChannel channel, long session, short[] shorts) {
        doWriteRecognize(channel, session, shorts);
    }

    /**
     * 此处不停止 record
     *
     * @param channel
     * @param session
     */
    public void doStopRecognize(AudioChannel channel, long session) {
        // Uses the same route condition as the start, so the stop reaches the manager that
        // received the session, as long as the switches have not changed.
        String src = channel.getSrcCode();
        String dst = channel.getDstCode();

        boolean offline = OfflineManager.getInstance().isEnable(src, dst);
        boolean isEnableTranslation = channel.getDstCode() != null && !translateDisabled;
        boolean isSpeechTranslation = enableSpeechTranslation && isSpeechTranslationExclude(src, dst);
        // Example: target "en-US", translation enabled, no offline engine for the pair, streaming
        // TTS on and punctuation off gives the speech-translation route; with both streaming TTS
        // and punctuation on, the ASR route is used.
        if (isEnableTranslation && !offline && (!streamTtsEnbled || !isPunctuationSegmentation())) {
            SpeechTranslationManager.shareInstance().stop(channel.getKey(), session);
        } else {
            RecognizeManager.shareInstance().stop(channel.getKey(), session);
        }
    }

    public void doWriteRecognize(AudioChannel channel, long session, short[] shorts) {
        String src = channel.getSrcCode();
        String dst = channel.getDstCode();

        boolean offline = OfflineManager.getInstance().isEnable(src, dst);
        boolean isEnableTranslation = channel.getDstCode() != null && !translateDisabled;
        boolean isSpeechTranslation = enableSpeechTranslation && isSpeechTranslationExclude(src, dst);
        // Each active block is converted to bytes and written to the manager that the route
        // condition selects.
        if (isEnableTranslation && !offline && (!streamTtsEnbled || !isPunctuationSegmentation())) {
            // 使用语音翻译
            SpeechTranslationManager.shareInstance().writeAudio(session, BytesTrans.getInstance().Shorts2Bytes(shorts));
        } else {
            RecognizeManager.shareInstance().writeAudio(session, BytesTrans.getInstance().Shorts2Bytes(shorts));
        }
    }

    /**
     * Picks the route first: the speech-translation route returns at once. Otherwise it builds a
     * SpeechSessionContext with ASR, MT, TTS and play task types, stores it as the channel's
     * current context so stopWorker can invalidate it, and starts recognition. Every partial and
     * final result is handled in the callback below. The session is returned immediately and
     * results arrive later.
     */
    private long doRecognizeTranslateSynthesizeAndPlay(AudioChannel channel, long session) {

        String src = channel.getSrcCode();
        String dst = channel.getDstCode();

        boolean offline = OfflineManager.getInstance().isEnable(src, dst);
        boolean isEnableTranslation = channel.getDstCode() != null && !translateDisabled;
        // The two-step flag is the negation of this, for example speech translation enabled with
        // source "ur-PK" is excluded, so isSpeechTranslation is false and the two-step module is
        // requested.
        boolean isSpeechTranslation = enableSpeechTranslation && !isSpeechTranslationExclude(src, dst);
        if (isEnableTranslation && !offline && (!streamTtsEnbled || !isPunctuationSegmentation())) {
            return doSpeechTranslationAndPlay(channel, session, !isSpeechTranslation);
        }

        if (this.recognizeDisabled) {
            AiSpeechLogUtil.e(TAG, "doRecognizeTranslateSynthesizeAndPlay: 禁用了 asr");
            // Returns -1 when ASR is disabled; otherwise the session is returned whatever
            // recognize returns.
            return -1;
        }

        String chkey = channel.getKey();
        String srcCode = src;
        String dstCode = dst;

        String speakerType = channel.getSpeakerType();
        String extDevice = channel.getPlayExcludeRole();
        boolean isStreamMt = channel.isStreamMt;

        SpeechSessionContext context = new SpeechSessionContext(session, chkey, srcCode, dstCode, null);
        context.setTaskType(new SpeechTask.TaskType[]{SpeechTask.TaskType.ASR, SpeechTask.TaskType.MT, SpeechTask.TaskType.TTS, SpeechTask.TaskType.PLAY});
        context.speakerType = speakerType;
        context.extDevice = extDevice;
        SpeechTask task1 = context.getTaskInstance(SpeechTask.TaskType.ASR);
        context.setTask(SpeechTask.TaskType.ASR, task1);
        // Replaces the previous context on the channel; callbacks of older sessions keep their own
        // context references.
        channel.curSpeechContext = context;

        recognize(task1, new Function<SpeechTask<Object, String>, Object>() {
            @Override
            public Object apply(SpeechTask<Object, String> task2) {
                // On an error the VAD state is reset, the error is logged to the channel file and
                // reported with an "asr_err:" prefix, and no translation is attempted.
                if (task2.response.error != null) {
                    AiSpeechLogUtil.e(TAG, "识别错误返回, chkey:" + task2.chkey + " session:" + task2.session + " 当前拾音:" + channel.getCurPickSession());
                    resetVadState(chkey, session);
                    channel.writeAsrTextToFileHandle("(" + task2.session + ") " + task2.response.engine + "(" + channel.getSrcCode() + "): " + task2.response.error.desc + "\n\n");
                    doErrorCallback(task2.chkey, task2.session, task2.response.error.code, "asr_err:" + task2.response.error.desc);
                    return null;
                }

                boolean isLast = task2.response.isLast;
                boolean isFinished = task2.response.isFinished;
                String text = task2.response.data;
                String engine = task2.response.engine;

                if (isLast) {
                    channel.writeAsrTextToFileHandle("(" + task2.session + ") " + task2.response.engine + "(" + channel.getSrcCode() + "): " + task2.response.data + "\n\n");
                } else {
                    channel.writeAsrTextToFileHandle("(" + task2.session + ") " + task2.response.data + "...\n");
                }

                // Custom translation of a final result runs here only with streaming TTS and
                // punctuation segmentation both off; when doCustomTranslate finds a match it takes
                // over translation and synthesis, and this callback stops.
                if (!isFinished && isLast && isCustomTranslationEnable() && !streamTtsEnbled && !isPunctuationSegmentation()) {
                    // 走自定义翻译
                    SpeechTask taskInstance = new SpeechTask<String, String>(SpeechTask.TaskType.MT, chkey, task2.session);
                    taskInstance.request.code = srcCode;
                    taskInstance.request.dstCode = dstCode;
                    taskInstance.request.data = text;
                    taskInstance.isLast = isLast;
                    taskInstance.isFinished = isFinished;
                    if (doCustomTranslate(channel, context, taskInstance, null, engine, true)) {
                        return null;
                    }
                }

                // A finished marker follows the last result and carries no text to show. With
                // punctuation segmentation, streaming and custom translation all on, the displayed
                // text becomes crText when a match exists.
                if (!isFinished) {
                    if (isPunctuationSegmentation() && streamTtsEnbled && isCustomTranslationEnable()) {
                        TmkCustomTranslationResult ctr = CustomTranslationManager.getInstance().process(text, srcCode, dstCode);
                        String crText = ctr != null ? ctr.crText : null;
                        String ctText = ctr != null ? ctr.ctText : null;
                        if (ctText == null || ctText.isEmpty()) {
                            doRecognizeResultCallback(task2.chkey, task2.session, srcCode, dstCode, isLast, text, engine, null);
                        } else {
                            doRecognizeResultCallback(chkey, task2.session, srcCode, dstCode, isLast, crText, engine, ctr);
                        }
                    } else {
                        doRecognizeResultCallback(task2.chkey, task2.session, srcCode, dstCode, isLast, text, engine, null);
                    }
                } else {
                    doFinishedCallback(task2.chkey, task2.session, SpeechTranslationTask.TaskType.ASR.value(), engine);
                }

                // Translation runs only when it is enabled and the channel has a target code.
                if (!translateDisabled && dstCode != null) {
                    // 识别结果翻译
                    if (!isFinished) {                                  // 非识别结束标记
                        boolean reachStreamMtSection = false;
                        // Streaming translation sends a partial text once it has grown by more
                        // than streamMtSection bytes since the last non-final translation request.
                        // Example: section 20, last partial request 30 bytes, new text 55 bytes,
                        // 25 > 20 so it translates; at 45 bytes, 15 is not enough.
                        if (isStreamMt) {
                            // 非第一次 mt 判断是否达到 mt 标准
                            int lastMtDataLength = 0;
                            if (context.hasTask(SpeechTask.TaskType.MT)) {
                                SpeechTask lastMtTask = context.getLastTask(SpeechTask.TaskType.MT);
                                if (lastMtTask != null) {
                                    String lastMtText = (String) lastMtTask.request.data;
                                    // When the last translation task was final, the baseline stays
                                    // 0 and the new sentence is measured from its start.
                                    if (lastMtText != null && !lastMtTask.isLast) {
                                        lastMtDataLength = lastMtText.getBytes().length;
                                    }
                                }
                            }

                            // Bytes are counted in the default charset, UTF-8 on Android, so one
                            // CJK character counts as 3.
                            if (text != null) {
                                // 增量判断
                                if (text.getBytes().length - lastMtDataLength > channel.streamMtSection) {
                                    reachStreamMtSection = true;
                                }
                            }
                        }

                        // 达到 mt 标准或者句尾都需要 mt
                        if (isLast || reachStreamMtSection) {

                            // The recognize wrapper ignores this callback's return value, so
                            // returning session or null makes no difference.
                            if(context.invalid){
                                AiSpeechLogUtil.d(TAG, "doRecognizeTranslateSynthesizeAndPlay: context 已无效, 不翻译" );
                                return session;
                            }

                            if (isPunctuationSegmentation() && streamTtsEnbled) {
                                // 语义断句, 每个完整句子单独翻译
                                context.sentenceParser.hasNewSentence(task2, (sentence) -> {
                                    // Each complete sentence from the sentence parser becomes a
                                    // final translation task chained into the context; doTranslate
                                    // then speaks it at once.
                                    SpeechTask taskInstance = context.getTaskInstance(SpeechTask.TaskType.MT);
                                    context.setTask(SpeechTask.TaskType.MT, taskInstance);
                                    taskInstance.request.data = sentence;
                                    taskInstance.isLast = true;
                                    taskInstance.isFinished = isFinished;

                                    if (isCustomTranslationEnable()) {
                                        taskInstance.request.code = srcCode;
                                        taskInstance.request.dstCode = dstCode;
                                        // A true result means doCustomTranslate has already
                                        // started the translation and will synthesize it.
                                        if (doCustomTranslate(channel, context, taskInstance, null, engine, false)) {

                                        } else {
                                            doTranslate(taskInstance, context);
                                        }
                                    } else {
                                        doTranslate(taskInstance, context);
                                    }
                                });
                                return session;
                            } else {

                                // One translation task per final result or per streaming section,
                                // chained in the context so the finished step can walk the chain
                                // later.
                                SpeechTask taskInstance = context.getTaskInstance(SpeechTask.TaskType.MT);
                                context.setTask(SpeechTask.TaskType.MT, taskInstance);
                                taskInstance.request.data = text;
                                taskInstance.isLast = isLast;
                                taskInstance.isFinished = isFinished;

                                // Errors and null translations are reported and stop here;
                                // otherwise the result is posted, a finished notice follows when
                                // flagged, and synthesis follows unless the context was
                                // invalidated while translating.
                                translate(taskInstance, (task3) -> {
                                    if (task3.response.error != null) {
                                        if (task3.isLast) {
                                            AiSpeechLogUtil.e(TAG, "last识别结果翻译失败, chkey:" + task3.chkey + " session:" + task3.session + " code:" + task3.response.error.code + " desc:" + task3.response.error.desc);
                                        }
                                        doErrorCallback(task3.chkey, task3.session, task3.response.error.code, task3.response.error.desc);
                                        return null;
                                    }

                                    String translatedText = task3.response.data;

                                    if (translatedText == null) {
                                        doErrorCallback(task3.chkey, task3.session, -1, "");
                                        return null;
                                    }

                                    doTranslateResultCallback(task3.chkey, task3.session, task3.isLast, translatedText, task3.response.engine, null);

                                    if (task3.isFinished) {
                                        doFinishedCallback(task3.chkey, task3.session, SpeechTranslationTask.TaskType.MT.value(), task3.response.engine);
                                    }

                                    if (context.invalid) {
                                        AiSpeechLogUtil.d(TAG, "doRecognizeTranslateSynthesizeAndPlay: context 已无效, 不合成和播放");
                                        return session;
                                    }

                                    // With streaming TTS only final translations are spoken;
                                    // partial section translations are only shown.
                                    if (streamTtsEnbled) {
                                        if (task3.isLast) {
                                            doSynthesizeAndPlay(task3.response.data, context);
                                        }
                                    } else {
                                        // 非流式， 等待合成
                                        if (task3.isFinished) {
                                            // Walks the translation chain from its first task and
                                            // joins the responses of the final ones without a
                                            // separator, for example "Hello." and "How are you?"
                                            // become "Hello.How are you?".
                                            SpeechTask lastMtTask = context.getFirstTask(SpeechTask.TaskType.MT);
                                            StringBuffer buffer = new StringBuffer();
                                            while (lastMtTask != null) {
                                                if (lastMtTask.isLast) {
                                                    buffer.append(lastMtTask.response.data);
                                                }
                                                lastMtTask = lastMtTask.next;
                                            }
                                            doSynthesizeAndPlay(buffer.toString(), context);
                                        } else if (task3.isLast) {
                                            // Final translations that arrive before the finished
                                            // marker are collected here, and the finished branch
                                            // of the recognition callback joins them.
                                            if (context.finalMtResults == null) {
                                                context.finalMtResults = new ArrayList<>();
                                            }
                                            context.finalMtResults.add(translatedText);
                                        }
                                    }

                                    return null;
                                });
                            }
                        }
                    } else {
                        // 识别结束, 判断翻译结束
                        if (!streamTtsEnbled) {
                            // 非流式播放
                            SpeechTask lastMtTask = context.getLastTask(SpeechTask.TaskType.MT);
                            // When no translation was ever requested there is nothing to play.
                            if (lastMtTask == null) {
                                return null;
                            }
                            // If the last translation has not returned yet, it is flagged
                            // finished, the flag the translation callback checks before joining
                            // and synthesizing. Otherwise only context.finalMtResults is joined;
                            // each final translation adds to it. If it is null, nothing is
                            // played.
                            if (lastMtTask.response.data == null) {
                                lastMtTask.isFinished = true;
                            } else {
                                if (context.finalMtResults != null) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (String s : context.finalMtResults) {
                                        buffer.append(s);
                                    }
                                    doSynthesizeAndPlay(buffer.toString(), context);
                                }
                            }
                        }
                    }
                }

                return null;
            }
        });

        return session;
    }

    /**
     * Builds a context and a speech-translation task that carries the pair and the module,
     * one-step or two-step. Each response carries the recognized text in data and the translation
     * in tdata; the callback posts both, collects final translations and synthesizes each final
     * one when streaming, or the joined list at the finished marker.
     */
    private long doSpeechTranslationAndPlay(AudioChannel channel, long session, boolean twostep) {
        AiSpeechLogUtil.e(TAG, "开启语音翻译, chkey:" + channel.getKey() + " session:" + session);
        String chkey = channel.getKey();
        String srcCode = channel.getSrcCode();
        String dstCode = channel.getDstCode();
        String speakerType = channel.getSpeakerType();
        String extDevice = channel.getPlayExcludeRole();

        SpeechSessionContext context = new SpeechSessionContext(session, chkey, srcCode, dstCode, null);
        context.setTaskType(new SpeechTask.TaskType[]{SpeechTask.TaskType.ASR, SpeechTask.TaskType.MT, SpeechTask.TaskType.TTS, SpeechTask.TaskType.PLAY});
        context.speakerType = speakerType;
        context.extDevice = extDevice;
        // The session is stored as the task's workId, and the callbacks read it back from there.
        SpeechTranslationTask task = new SpeechTranslationTask<>(SpeechTranslationTask.TaskType.ASR, session, chkey);
        task.request.code = srcCode;
        task.request.dstCode = dstCode;
        task.request.module = twostep ?
                ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION_TWOSTEP.getName() :
                ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION.getName();


        speechtranslation(task, (task1) -> {
            // Errors are handled as on the ASR route: the VAD state is reset, the error logged,
            // and the error reported with an "asr_err:" prefix.
            if (task1.response.error != null) {
                AiSpeechLogUtil.e(TAG, "识别错误返回, chkey:" + task1.chkey + " session:" + task1.workId + " 当前拾音:" + channel.getCurPickSession());
                resetVadState(chkey, session);
                channel.writeAsrTextToFileHandle("(" + task1.workId + ") " + task1.response.engine + "(" + channel.getSrcCode() + "): " + task1.response.error.desc + "\n\n");
                doErrorCallback(task1.chkey, task1.workId, task1.response.error.code, "asr_err:" + task1.response.error.desc);
                return null;
            }

            boolean isFinished = task1.response.isFinished;
            boolean isLast = task1.response.isLast;
            String originText = (String) task1.response.data;
            String mtText = (String) task1.response.tdata;
            String asrEngine = task1.response.engine;

            if (isLast) {
                channel.writeAsrTextToFileHandle("(" + task1.workId + ") " + asrEngine + "(" + channel.getSrcCode() + "): " + originText + "\n\n");
            } else {
                channel.writeAsrTextToFileHandle("(" + task1.workId + ") " + originText + "...\n");
            }

            // This route applies custom translation to every final result, whatever the streaming
            // and punctuation switches. The engine's own translation is passed as originText and
            // is shown as a non-final result before the custom one.
            if (!isFinished && isLast && isCustomTranslationEnable()) {
                // 走自定义翻译
                SpeechTask taskInstance = new SpeechTask<String, String>(SpeechTask.TaskType.MT, chkey, task1.workId);
                taskInstance.request.code = srcCode;
                taskInstance.request.dstCode = dstCode;
                taskInstance.request.data = originText;
                taskInstance.isLast = isLast;
                taskInstance.isFinished = isFinished;
                if (doCustomTranslate(channel, context, taskInstance, mtText, asrEngine, true)) {
                    return null;
                }
            }

            if (!isFinished) {
                // Recognition and translation results are posted as a pair, each tagged with the
                // engine name.
                doRecognizeResultCallback(task1.chkey, task1.workId, srcCode, dstCode, isLast, originText, asrEngine, null);
                doTranslateResultCallback(task1.chkey, task1.workId, isLast, mtText, asrEngine, null);
            } else {
                // The finished notice carries ASR and MT combined by bitwise OR, since both stages
                // finish together on this route.
                doFinishedCallback(task1.chkey, task1.workId, SpeechTranslationTask.TaskType.ASR.value() | SpeechTranslationTask.TaskType.MT.value(), asrEngine);
            }


            if (!isFinished && isLast) {
                if (context.finalMtResults == null) {
                    context.finalMtResults = new ArrayList<>();
                }
                // Collected even when streaming, though only the non-streaming finished branch
                // joins this list.
                context.finalMtResults.add(mtText);
            }

            if (streamTtsEnbled) {
                if (!isFinished && isLast) {
                    doSynthesizeAndPlay(mtText, context);
                }
            } else {
                // 非流式，等待合成
                if (isFinished) {
                    if (context.finalMtResults != null) {
                        StringBuffer buffer = new StringBuffer();
                        for (String s : context.finalMtResults) {
                            buffer.append(s);
                        }
                        doSynthesizeAndPlay(buffer.toString(), context);
                    }
                }
            }

            return null;
        });

        return session;
    }

    /**
     * Returns 0 without a session. The caller's callback runs inside RecognizeManager's callback,
     * and its return value is discarded.
     */
    private long recognize(SpeechTask<Object, String> task, Function<SpeechTask<Object, String>, Object> cb) {
        if (isExistSession == false) {
            AiSpeechLogUtil.e(TAG, "isExistSession is false, 不进行识别");
            return 0;
        }

        return RecognizeManager.shareInstance().start(task, (task1) -> {
            if (cb != null) {
                cb.apply(task1);
            }
            return null;
        });
    }

    private long speechtranslation(SpeechTranslationTask<Object, String> task, Function<SpeechTranslationTask<Object, String>, Object> cb) {
        // Unlike the other helpers, this one does not check isExistSession before starting.
        return SpeechTranslationManager.shareInstance().start(task, (task1) -> {
            if (cb != null) {
                cb.apply(task1);
            }
            return null;
        });
    }

    // endregion


    // region 翻译

    public long translate(String chkey, String text, String code, String dstCode, boolean isStreamMt, int streamMtSection, Function<String, Object> callback) {
        // The session id is the current time in milliseconds, so two calls in the same millisecond
        // share an id, which matters to stopWorker. The callback gets only response.data.
        SpeechTask task = new SpeechTask<String, String>(SpeechTask.TaskType.MT, chkey, System.currentTimeMillis());
        task.request.code = code;
        task.request.dstCode = dstCode;
        task.request.data = text;

        translate(task, (task1) -> {
            if (callback != null) {
                callback.apply(task1.response.data);
            }
            return null;
        });
        return task.session;
    }

    public long translate(String text, String code, String dstCode, Function<String, Object> callback) {
        // Uses the fixed channel key "temp".
        return translate("temp", text, code, dstCode, false, -1, callback);
    }

    public long translate(String chkey, String text, String code, String dstCode, String module, Function<String, Object> callback) {
        SpeechTask task = new SpeechTask<String, String>(SpeechTask.TaskType.MT, chkey, System.currentTimeMillis());
        task.request.code = code;
        task.request.dstCode = dstCode;
        task.request.data = text;
        // The module is passed on to the translation engine with the request.
        task.request.module = module;

        translate(task, (task1) -> {
            if (callback != null) {
                callback.apply(task1.response.data);
            }
            return null;
        });
        return task.session;
    }

    public long translate(AudioChannel channel, String text, String code, String dstCode, Function<String, Object> callback) {
        // Tagged with the channel's key, though the channel's own language codes are not used.
        SpeechTask task = new SpeechTask<String, String>(SpeechTask.TaskType.MT, channel.getKey(), System.currentTimeMillis());
        task.request.code = code;
        task.request.dstCode = dstCode;
        task.request.data = text;

        translate(task, (task1) -> {
            if (callback != null) {
                callback.apply(task1.response.data);
            }
            return null;
        });
        return task.session;
    }

    private long translate(SpeechTask<String, String> task, Function<SpeechTask<String, String>, Object> cb) {
        // Returns 0 without a session; otherwise the id comes from TranslateManager.start.
        if (isExistSession == false) {
            AiSpeechLogUtil.e(TAG, "isExistSession is false, 不进行翻译");
            return 0;
        }

        return TranslateManager.shareInstance().start(task, (task1) -> {
            if (cb != null) {
                cb.apply(task1);
            }
            return null;
        });
    }

    // endregion 翻译

    // region 合成

    /**
     * 合成文本并将音频写入文件
     */
    public long synthesizeText(Context context, String code, String text, Function<Long, Object> callback) {
        // The synthesized audio is written to a TestRecorder file named by language code and
        // session.
        long session = System.currentTimeMillis();
        SpeechTask ttsTask = new SpeechTask<String, byte[]>(SpeechTask.TaskType.TTS, "temp", session);
        ttsTask.request.code = code;
        ttsTask.request.data = text;

        synthesize(ttsTask, (task) -> {
            TestRecorder recorder = new TestRecorder(context, "TK_Record", code, "" + session, true);
            recorder.write(task.response.data);
            recorder.close();
            return null;
        });
        return session;
    }

    /**
     * 合成文本, 成功时回调音频数据, 否则回调 null
     */
    public long synthesizeText(String code, String text, Consumer<byte[]> onSuccess, Consumer<Object> onFailure) {
        // onSuccess gets the audio only when it is non-empty; every other case calls onFailure
        // with null. Both run on the synthesis callback thread.
        long session = System.currentTimeMillis();
        SpeechTask ttsTask = new SpeechTask<String, byte[]>(SpeechTask.TaskType.TTS, "temp", session);
        ttsTask.request.code = code;
        ttsTask.request.data = text;

        synthesize(ttsTask, (task) -> {
            byte[] pcm;
            if (task != null && (pcm = task.response.data) != null && pcm.length > 0) {
                onSuccess.accept(pcm);
            } else {
                onFailure.accept(null);
            }
            return System.currentTimeMillis();
        });
        return session;
    }

    private long synthesize(SpeechTask<String, byte[]> task, Function<SpeechTask<String, byte[]>, Object> cb) {
        // Returns 0 without a session; otherwise the id comes from SynthesizeManager.start.
        if (isExistSession == false) {
            AiSpeechLogUtil.e(TAG, "isExistSession is false, 不进行合成");
            return 0;
        }
        return SynthesizeManager.shareInstance().start(task, (task1) -> {
            if (cb != null) {
                cb.apply(task1);
            }
            return null;
        });
    }

    // endregion

    // region 播放
    private void play(SpeechTask<byte[], Object> task, Function<SpeechTask<byte[], Object>, Object> startCb, Function<SpeechTask<byte[], Object>, Object> endCb) {
        // Playback does nothing without a session.
        if (isExistSession == false) {
            AiSpeechLogUtil.e(TAG, "isExistSession is false, 不进行播放");
            return;
        }

        SpeakManager.shareInstance().play(task, (task1) -> {
            // RecordManager is told that playback started or ended before the caller's own
            // callbacks run.
            RecordManager.shareInstance().doSpeakStart();
            if (startCb != null) {
                startCb.apply(task1);
            }
            return null;

        }, (task1) -> {
            RecordManager.shareInstance().doSpeakEnd();
            if (endCb != null) {
                endCb.apply(task1);
            }
            return null;
        });
    }

    // endregion

    // region 回调

    public void doErrorCallback(String chkey, long session, int errCode, String errMsg) {
        runOnDelegateThread(() -> notifyError(chkey, session, errCode, errMsg));
    }

    public void doActivityCallback(@NonNull AudioChannel channel, long session, float volume) {
        runOnDelegateThread(() -> notifyActivity(channel, session, volume));
    }

    /**
     * Besides onRecognizeResult, this also sends a ResponseMessage through
     * onSpeechTranslationResult with asrText set, mtText null and a null context. Both are posted
     * to the same handler, which runs them in posting order.
     */
    public void doRecognizeResultCallback(String chkey, long session, String srcCode, String dstCode, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult) {
        runOnDelegateThread(() -> {
            notifyRecognizeResult(chkey, session, srcCode, dstCode, isLast, text, source, ctResult);
        });

        SpeechResponse.ResponseMessage speechTranslationMsg = new SpeechResponse.ResponseMessage();
        speechTranslationMsg.srcCode = srcCode;
        speechTranslationMsg.dstCode = dstCode;
        speechTranslationMsg.asrText = text;
        speechTranslationMsg.mtText = null;
        speechTranslationMsg.isCustomTranslation = ctResult != null;
        speechTranslationMsg.isLast = isLast;
        speechTranslationMsg.engine = source;
        speechTranslationMsg.type = SpeechTask.TaskType.ASR.value();
        // getAudioChannel returns null for keys such as "temp", and the message then carries a
        // null channel.
        doSpeechTranslationResultCallback(getAudioChannel(chkey), null, speechTranslationMsg);
    }

    public void doFinishedCallback(String chkey, long session, int type, String source) {
        runOnDelegateThread(() -> notifyFinished(chkey, session, type, source));
    }

    public void doTranslateResultCallback(String chkey, long session, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult) {
        runOnDelegateThread(() -> {
            notifyTranslateResult(chkey, session, isLast, text, source, ctResult);
        });

        SpeechResponse.ResponseMessage speechTranslationMsg = new SpeechResponse.ResponseMessage();
        speechTranslationMsg.asrText = null;
        speechTranslationMsg.mtText = text;
        speechTranslationMsg.isCustomTranslation = ctResult != null;
        speechTranslationMsg.isLast = isLast;
        speechTranslationMsg.engine = source;
        // The type is the ASR value here too, so listeners tell the two kinds of message apart by
        // which of asrText and mtText is set; translation messages carry no language codes.
        speechTranslationMsg.type = SpeechTask.TaskType.ASR.value();
        doSpeechTranslationResultCallback(getAudioChannel(chkey), null, speechTranslationMsg);

    }

    public void doSynthesizeCompletedCallback(String chkey, long session, byte[] pcm, String source) {
        runOnDelegateThread(() -> notifySynthesizeCompleted(chkey, session, pcm, source));
    }


    public void doSpeakEndCallback(String chkey, long session, String text, String extDevice, Object userData) {
        runOnDelegateThread(() -> notifySpeakEnd(chkey, session, text, extDevice, userData));
    }

    public void doSpeakStartCallback(String chkey, long session, String text, String extDevice, Object userData) {
        runOnDelegateThread(() -> notifySpeakStart(chkey, session, text, extDevice, userData));
    }

    public void doVadBeginCallback(@NonNull AudioChannel channel, long startIndex) {
        runOnDelegateThread(() -> notifyVadBegin(channel, startIndex));
    }

    public void doVadEndCallback(@NonNull AudioChannel channel, long startIndex) {
        runOnDelegateThread(() -> notifyVadEnd(channel, startIndex));
    }

    public void doSpeechTranslationResultCallback(AudioChannel channel, SpeechSessionContext context, SpeechResponse.ResponseMessage customResultMsg) {
        runOnDelegateThread(() -> notifySpeechTranslationResult(channel, context, customResultMsg));
    }

    private void notifyActivity(AudioChannel channel, long session, float volume) {
        // The listener is read once into a local, so a destroy that clears the field between the
        // check and the call cannot cause a NullPointerException.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onActivity(channel, session, volume);
        }
    }

    private void notifyError(String chkey, long session, int errCode, String errMsg) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onError(chkey, session, errCode, errMsg);
        }
    }

    private void notifyFinished(String chkey, long session, int type, String source) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onFinished(chkey, session, type, source);
        }
    }

    private void notifyRecognizeResult(String chkey, long session, String srcCode, String dstCode, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onRecognizeResult(chkey, session, srcCode, dstCode, isLast, text, source, ctResult);
        }
    }

    private void notifyTranslateResult(String chkey, long session, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onTranslateResult(chkey, session, isLast, text, source, ctResult);
        }
    }

    private void notifySynthesizeCompleted(String chkey, long session, byte[] pcm, String source) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onSynthesizeCompleted(chkey, session, pcm, source);
        }
    }

    private void notifySpeakStart(String chkey, long session, String text, String extDevice, Object userData) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onSpeakStart(chkey, session, text, extDevice, userData);
        }
    }

    private void notifySpeakEnd(String chkey, long session, String text, String extDevice, Object userData) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onSpeakEnd(chkey, session, text, extDevice, userData);
        }
    }

    private void notifyVadBegin(AudioChannel channel, long startIndex) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onVadBegin(channel, startIndex);
        }
    }

    private void notifyVadEnd(AudioChannel channel, long startIndex) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onVadEnd(channel, startIndex);
        }
    }

    private void notifySpeechTranslationResult(AudioChannel channel, SpeechSessionContext context, SpeechResponse.ResponseMessage customResultMsg) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onSpeechTranslationResult(channel, context, customResultMsg);
        }
    }
    // endregion

    private void doTranslate(SpeechTask<String, String> task, SpeechSessionContext context) {
        // Used by the punctuation segmentation path, where every sentence task is final, so each
        // successful translation is synthesized at once unless the context has been invalidated.
        translate(task, (task1) -> {
            if (task1.response.error != null) {
                if (task1.isLast) {
                    AiSpeechLogUtil.e(TAG, "last识别结果翻译失败, chkey:" + task1.chkey + " session:" + task1.session + " code:" + task1.response.error.code + " desc:" + task1.response.error.desc);
                }
                doErrorCallback(task1.chkey, task1.session, task1.response.error.code, task1.response.error.desc);
                return null;
            }

            String text = task1.response.data;
            if (text == null) {
                doErrorCallback(task1.chkey, task1.session, -1, "");
                return null;
            }

            doTranslateResultCallback(task1.chkey, task1.session, task1.isLast, text, task1.response.engine, null);
            if (task1.isFinished) {
                doFinishedCallback(task1.chkey, task1.session, SpeechTranslationTask.TaskType.MT.value(), task1.response.engine);
            }

            if (context.invalid) {
                AiSpeechLogUtil.d(TAG, "doRecognizeTranslateSynthesizeAndPlay: context 已无效, 不合成和播放");
                // The wrapper discards this return value, so returning 0 here acts the same as
                // returning null.
                return 0;
            }
            AiSpeechLogUtil.d(TAG, "语义断句 合成并播放: " + text);
            doSynthesizeAndPlay(text, context);
            return null;
        });
    }

    private void doSynthesizeAndPlay(String text, SpeechSessionContext context) {
        // New TTS and play tasks come from the context, so they share its session and channel key;
        // the speaker type becomes the play module.
        String speakerType = context.speakerType;
        Object extDevice = context.extDevice;

        SpeechTask ttsTask = context.getTaskInstance(SpeechTask.TaskType.TTS);
        ttsTask.request.data = text;

        SpeechTask playTask = context.getTaskInstance(SpeechTask.TaskType.PLAY);
        playTask.request.module = speakerType;
        playTask.request.extDevice = extDevice;

        doSynthesizeAndPlay(context, ttsTask, playTask);
    }

    private void doSynthesizeAndPlay(AudioChannel channel, long session, String text) {
        // Builds a fresh context holding only TTS and play tasks for the channel's target code. It
        // serves recognizeListener translations, and doCustomTranslate when no context is given.
        String chkey = channel.getKey();
        String speakerType = channel.getSpeakerType();
        String extDevice = channel.getPlayExcludeRole();
        String code = channel.getDstCode();

        SpeechSessionContext context = new SpeechSessionContext(session, chkey, null, code, null);
        context.setTaskType(new SpeechTask.TaskType[]{SpeechTask.TaskType.TTS, SpeechTask.TaskType.PLAY});

        SpeechTask ttsTask = context.getTaskInstance(SpeechTask.TaskType.TTS);
        ttsTask.request.data = text;

        SpeechTask playTask = context.getTaskInstance(SpeechTask.TaskType.PLAY);
        playTask.request.module = speakerType;
        playTask.request.extDevice = extDevice;


        doSynthesizeAndPlay(context, ttsTask, playTask);
    }

    private void doSynthesizeAndPlay(SpeechSessionContext context, SpeechTask ttsTask, SpeechTask playTask) {
        // The checks run in this order: global synthesis switch, invalidated context, missing
        // channel, synthesis disabled on the channel, channel disabled.
        if (synthesizeDisabled) {
            AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: 禁用了 tts 不在合成: " + ttsTask.session);
            return;
        }

        if (context.invalid) {
            AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: context 已无效, 不合成: " + context.timestamp);
            return;
        }

        long session = ttsTask.session;
        String chkey = ttsTask.chkey;
        AudioChannel channel = getAudioChannel(chkey);

        if (channel == null) {
            AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: " + "通道为空[" + chkey + "] 不在合成: " + ttsTask.session);
            return;
        }

        if (!channel.isSynthesizeEnabled()) {
            AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: " + "通道[" + chkey + "]禁用了 tts 不在合成: " + ttsTask.session);
            return;
        }

        if (!channel.isEnabled()) {
            AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: " + "通道[" + chkey + "]已禁用, 不在合成: " + ttsTask.session);
            return;
        }

        // 赋值 opt 参数
        Map<String, Object> opt = channel.optsForEngine;
        // The channel's engine options are merged over the task's own into a new map, so channel
        // values win on the same key; when the task has no options, the channel's map itself is
        // assigned.
        if (opt != null && opt.size() > 0) {
            if (ttsTask.request.opts != null) {
                Map<String, Object> thisOpts = new HashMap<>(ttsTask.request.opts);
                thisOpts.putAll(channel.optsForEngine);
                ttsTask.request.opts = thisOpts;
            } else {
                ttsTask.request.opts = channel.optsForEngine;
            }
        }

        synthesize(ttsTask, (task) -> {
            SpeechError err = task.response.error;
            if (err != null) {
                doErrorCallback(task.chkey, task.session, err.code, err.desc);
                return null;
            }

            byte[] pcm = task.response.data;
            // The completion notice is posted before the invalid and playback checks, so listeners
            // get the audio even when playback is skipped.
            doSynthesizeCompletedCallback(chkey, session, pcm, task.response.engine);

            // Checked again because the session can be invalidated while synthesis runs.
            if (context.invalid) {
                AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: context 已无效, 不播放");
                return null;
            }

            playTask.request.data = task.response.data;

            // Synthesized audio is already stored on the play task when this switch stops
            // playback.
            if (playDisabled) {
                AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: 禁用了 tts 播放: " + ttsTask.session);
                return null;
            }

            // The channel was already checked for null before synthesis; this block only applies
            // the per-channel playback switch.
            if (channel != null) {
                if (!channel.isPlaybackEnabled()) {
                    AiSpeechLogUtil.d(TAG, "doSynthesizeAndPlay: " + "通道[" + chkey + "]禁用了 tts 播放: " + ttsTask.session);
                    return null;
                }
            }

            // 记录合成文本, 供播放回调使用
            final String synthesizeText = (String) task.request.data;
            // The text is stored under "TtsTextOfSound" in the play options, so the start and end
            // callbacks can report what is being spoken; existing options are changed in place.
            if (playTask.request.opts != null) {
                playTask.request.opts.put("TtsTextOfSound", synthesizeText);
            } else {
                playTask.request.opts = new HashMap<String, Object>() {{
                    put("TtsTextOfSound", synthesizeText);
                }};
            }

            play(playTask,
                    (playTask1) -> {
                        // The module and extDevice of the play task are passed in the extDevice
                        // and userData slots of the speak callbacks.
                        String text = (String) playTask1.request.opts.get("TtsTextOfSound");
                        doSpeakStartCallback(chkey, session, text, (String) playTask.request.module, playTask.request.extDevice);
                        return null;
                    },
                    (doneTask) -> {
                        String text = (String) doneTask.request.opts.get("TtsTextOfSound");
                        doSpeakEndCallback(chkey, session, text, (String) playTask.request.module, playTask.request.extDevice);
                        return null;
                    });
            return null;
        });
    }

    /**
     * 合成并通过指定通道的播放器播放文本
     *
     * @param channel 通道
     * @param session 会话 ID
     * @param text    文本
     * @param code    语言代码
     * @return 会话 ID
     */
    public long playText(AudioChannel channel, long session, String text, String code, Function<Long, Object> cb) {
        // srcCode holds the channel's speaker type and becomes the play module. This path checks
        // no disable switch, and the callback gets the session after playback ends.
        String srcCode = channel.getSpeakerType();
        String extDevice = channel.getPlayExcludeRole();

        SpeechTask ttsTask = new SpeechTask<String, byte[]>(SpeechTask.TaskType.TTS, channel.getKey(), session);
        ttsTask.request.code = code ;
        ttsTask.request.data = text;
        // 赋值 opt 参数
        Map<String, Object> opt = channel.optsForEngine;
        // Channel engine options are merged exactly as in doSynthesizeAndPlay.
        if (opt != null && opt.size() > 0) {
            if (ttsTask.request.opts != null) {
                Map<String, Object> thisOpts = new HashMap<>(ttsTask.request.opts);
                thisOpts.putAll(channel.optsForEngine);
                ttsTask.request.opts = thisOpts;
            } else {
                ttsTask.request.opts = channel.optsForEngine;
            }
        }

        synthesize(ttsTask, (task) -> {
            SpeechTask playTask = new SpeechTask<byte[], Object>(SpeechTask.TaskType.PLAY, channel.getKey(), session);
            playTask.request.module = srcCode;
            playTask.request.extDevice = extDevice;
            playTask.request.data = task.response.data;

            play(playTask, null, (t)->{
                if (cb != null) {
                    cb.apply(session);
                }
                return null;
            });

            return null;
        });

        return session;
    }

    /**
     * 合成并通过指定通道的播放器播放文本
     *
     * @param channel 通道
     * @param text    文本
     * @param code    语言代码
     * @return 会话 ID
     */
    public long playText(AudioChannel channel, String text, String code, Function<Long, Object> callback) {
        // Uses the current time in milliseconds as the session id.
        return playText(channel, System.currentTimeMillis(), text, code, callback);
    }

    /**
     * 播放文字, 使用手机扬声器
     *
     * @param text 播放文字
     * @param code 语言代码
     * @return 任务ID
     */
    public long playText(String text, String code, Function<Long, Object> callback) {

        // Plays on the phone speaker and excludes no device.
        return playText(text, code, ISpeechConstant.SPEAKER.PHONE.toString(), null, callback);
    }


    /**
     * 给指定的播放器播放数据
     *
     * @param text      文本
     * @param code      语言代码
     * @param speaker   播放器
     * @param extDevice 未使用, 播放时不排除设备
     * @return 播放 ID
     */
    public long playText(String text, String code, String speaker, Object extDevice, Function<Long, Object> callback) {
        // The extDevice argument is not forwarded; null goes on in its place.
        return playText(System.currentTimeMillis(), text, code, speaker, null, callback);
    }

    /**
     * 给指定的通道播放数据
     *
     * @param chKey 通道key
     * @param text  识别文本
     * @return 播放ID
     */
    public long playText(String chKey, String text, String code, Function<Long, Object> callback) {
        // This time-based id is returned only when the channel is missing; otherwise the id comes
        // from playText(channel, ...).
        long session = System.currentTimeMillis();
        AudioChannel pickChannel = getAudioChannel(chKey);
        if (pickChannel != null) {
            return playText(pickChannel, text, code, callback);
        } else {
            AiSpeechLogUtil.e(TAG, "play: 找不到通道 : " + chKey);
        }
        return session;
    }

    /**
     * 合成并播放文本
     *
     * @param session   会话 ID
     * @param text      文本
     * @param code      语言代码
     * @param speaker   播放器, 为 null 时使用手机扬声器
     * @param extDevice 播放器排除设备
     * @return 播放 ID
     */
    public long playText(long session, String text, String code, String speaker, Object extDevice, Function<Long, Object> callback) {
        // Math.random() times 10000, cast to int, gives a key from "temp-0" to "temp-9999"; no
        // channel exists under it.
        String chKey = "temp-" + (int) (Math.random() * 10000);
        SpeechTask ttsTask = new SpeechTask<String, byte[]>(SpeechTask.TaskType.TTS, chKey, session);
        ttsTask.request.code = code;
        ttsTask.request.data = text;

        synthesize(ttsTask, (task) -> {
            SpeechTask playTask = new SpeechTask<byte[], Object>(SpeechTask.TaskType.PLAY, chKey, session);
            // A null speaker falls back to the phone speaker.
            playTask.request.module = speaker == null ? ISpeechConstant.SPEAKER.PHONE.toString() : speaker;
            playTask.request.extDevice = extDevice;
            playTask.request.data = task.response.data;

            play(playTask, null, (t) -> {
                if (callback != null) {
                    callback.apply(session);
                }
                return null;
            });
            return null;
        });

        return session;
    }

    /**
     * 播放音频
     *
     * @param bytes    音频数据
     * @param speakers 播放器
     * @return 播放 ID
     */
    public long play(byte[] bytes, String speakers, Function<Long, Object> callback) {
        // Uses a random temporary key; the id passed to the callback is the task's time-based
        // session.
        String chKey = "temp-" + (int) (Math.random() * 10000);
        SpeechTask task = new SpeechTask<byte[], Object>(SpeechTask.TaskType.PLAY, chKey, System.currentTimeMillis());
        task.request.data = bytes;
        task.request.module = speakers;
        task.request.extDevice = null;

        play(task, null, (t) -> {
            if (callback != null) {
                callback.apply(task.session);
            }
            return null;
        });
        return task.session;
    }


    /**
     * 播放音频
     *
     * @param bytes       音频数据
     * @param speakers    播放器
     * @param extDevice   播放器排除设备
     * @param callback    回调
     * @return 播放 ID
     */
    public long play(byte[] bytes, String speakers, String extDevice, Function<Long, Object> callback) {
        // Same as the two-argument play, but passes extDevice on to the play task.
        String chKey = "temp-" + (int) (Math.random() * 10000);
        SpeechTask task = new SpeechTask<byte[], Object>(SpeechTask.TaskType.PLAY, chKey, System.currentTimeMillis());
        task.request.data = bytes;
        task.request.module = speakers;
        task.request.extDevice = extDevice;

        play(task, null, (t) -> {
            if (callback != null) {
                callback.apply(task.session);
            }
            return null;
        });
        return task.session;
    }

    public String replaceHyphensWithSingleHyphen(String originalString) {
        // Removes whitespace around each hyphen, for example "New - York" becomes "New-York" and
        // "a -- b" becomes "a--b", so the hyphenated placeholders made in doCustomTranslate can be
        // found again after translation.
        String pattern = "\\s*-\\s*";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(originalString);
        return matcher.replaceAll("-");
    }

    /**
     * Returns true when a custom entry matched and translation has started, and false when nothing
     * matched, so the caller goes on with its normal path. On a match the recognized text is
     * swapped for the custom text, custom words are protected by hyphenated placeholders during
     * translation and restored afterwards, and the result is synthesized by the same streaming
     * rules as the other paths.
     */
    public boolean doCustomTranslate(AudioChannel channel, SpeechSessionContext context, SpeechTask task, String originText, String asrEngineSrv, boolean notifyMtResult) {
        String chkey = channel.getKey();
        String src = channel.getSrcCode();
        String dst = channel.getDstCode();

        boolean isLast = task.isLast;
        String text = (String) task.request.data;
        long session = task.session;

        TmkCustomTranslationResult ctResult = CustomTranslationManager.getInstance().process(text, src, dst);
        String crText = ctResult != null ? ctResult.crText : null;
        String ctText = ctResult != null ? ctResult.ctText : null;

        // 自定义显示替换
        if (ctText != null && !ctText.isEmpty()) {
            // A match means ctText is non-null and non-empty; crText is the recognized text shown
            // in place of the original.
            AiSpeechLogUtil.d(TAG, "自定义翻译1.替换识别结果: [" + text + "] -> [" + ctText + "]");
            // notifyMtResult decides only whether the replaced recognition text is posted.
            if (notifyMtResult)
                doRecognizeResultCallback(chkey, session, src, dst, isLast, crText, asrEngineSrv, ctResult);

            // The speech-translation route passes the engine's translation here, and it is shown
            // as a non-final result before the custom one.
            if (originText != null)
                doTranslateResultCallback(chkey, session, false, originText, asrEngineSrv, null);

            // 自定义词中的空白替换为 '-', 翻译后再还原
            HashMap<String, String> replaceDict = new HashMap<>();
            // Whitespace runs inside each custom word become single hyphens, for example "machine
            // learning" becomes "machine-learning", and each pair goes into replaceDict; quote and
            // quoteReplacement keep both sides literal.
            for (TmkCustomTranslationMatchResult mr : ctResult.mrs) {
                String newWord = mr.ctWord.replaceAll("\\s+", "-");
                ctText = ctText.replaceAll(Pattern.quote(mr.ctWord), Matcher.quoteReplacement(newWord));
                replaceDict.put(mr.ctWord, newWord);
            }
            String afterReplaceText = ctText;
            // The task is then translated with the placeholder text in place of the recognized
            // text.
            task.request.data = ctText;

            translate(task, (task1) -> {
                if (task1.response.error != null) {
                    if (task1.isLast) {
                        AiSpeechLogUtil.e(TAG, "last识别结果翻译失败, chkey:" + task1.chkey + " session:" + task1.session + " code:" + task1.response.error.code + " desc:" + task1.response.error.desc);
                    }
                    doErrorCallback(task1.chkey, task1.session, task1.response.error.code, task1.response.error.desc);
                    return null;
                }

                String translatedText = task1.response.data;
                if (translatedText == null) {
                    doErrorCallback(task1.chkey, task1.session, -1, "");
                    return null;
                }

                AiSpeechLogUtil.d(TAG, "自定义翻译2.替换识别结果后翻译: [" + text + "] -> [" + afterReplaceText + "] -> [" + translatedText + "]");
                // After the spacing around hyphens is removed, each placeholder is turned back
                // into its custom word, for example "machine-learning" becomes "machine learning"
                // again.
                translatedText = replaceHyphensWithSingleHyphen(translatedText);
                for (Map.Entry<String, String> entry : replaceDict.entrySet()) {
                    translatedText = translatedText.replace(entry.getValue(), entry.getKey());
                }

                AiSpeechLogUtil.d(TAG, "自定义翻译3.替换识别结果后翻译: [" + text + "] -> [" + afterReplaceText + "] -> [" + translatedText + "]");

                // ctResult is changed in place: its text becomes the final translation, and each
                // match's ctStart becomes the first index of its word there; words that are not
                // found keep their old start.
                ctResult.ctText = translatedText;
                for (TmkCustomTranslationMatchResult mr : ctResult.mrs) {
                    int index = ctResult.ctText.indexOf(mr.ctWord);
                    if (index != -1) {
                        mr.ctStart = index;
                    }
                }

                doTranslateResultCallback(task1.chkey, task1.session, task1.isLast, translatedText, task1.response.engine, ctResult);
                // Final, not-finished translations are collected for the non-streaming join at the
                // finished marker.
                if (!task1.isFinished) {
                    if (task1.isLast) {
                        if (context.finalMtResults == null) {
                            context.finalMtResults = new ArrayList<>();
                        }
                        context.finalMtResults.add(translatedText);
                    }
                }

                if (streamTtsEnbled) {
                    if (!task1.isFinished) {
                        if (task1.isLast) {
                            // Without a context, synthesis gets a fresh TTS and play context built
                            // from the channel.
                            if (context != null) {
                                doSynthesizeAndPlay(translatedText, context);
                            } else {
                                doSynthesizeAndPlay(channel, session, translatedText);
                            }
                        }
                    }
                } else {
                    // 非流式情况, 等待翻译完成合成
                    if (task1.isFinished) {
                        // When the finished marker arrives, the collected final translations are
                        // joined without a separator and spoken once.
                        if (context.finalMtResults != null) {
                            StringBuffer buffer = new StringBuffer();
                            for (String s : context.finalMtResults) {
                                buffer.append(s);
                            }
                            doSynthesizeAndPlay(buffer.toString(), context);
                        }
                    }
                }

                return null;
            });
            // true tells the caller that this method owns translation and synthesis of the task.
            return true;
        } else {
            AiSpeechLogUtil.e(TAG, "自定义翻译, 无匹配: [" + text + "] -> [" + ctText + "]");
        }

        return false;
    }

    private void runOnDelegateThread(Runnable run) {
        // The handler is read once into a local. Code already on its looper runs inline so
        // callback order stays synchronous; other threads post. Without a handler, everything runs
        // inline.
        Handler mDelegateHandler = this.mDelegateHandler;
        if (mDelegateHandler != null) {
            if (mDelegateHandler.getLooper() == Looper.myLooper()) {
                run.run();
            } else {
                mDelegateHandler.post(run);
            }
        } else {
            run.run();
        }
    }

    private void initContext(Context context) {
        this.context = context.getApplicationContext();
        // Notifications go to the main looper until setDelegateHandler replaces it. The managers
        // get the application context, recognizeListener is registered and the speakers are
        // created. The file logger started here is stopped by destroy.
        mDelegateHandler = new Handler(Looper.getMainLooper());
        // 识别模块
        RecognizeManager.shareInstance().setContext(this.context);
        // 合成
        SynthesizeManager.shareInstance().setContext(this.context);
        // 翻译
        TranslateManager.shareInstance().setContext(this.context);
        // 监听回调
        RecognizeManager.shareInstance().setListener(recognizeListener);
        // 播放
        SpeakManager.shareInstance().createSpeakers(this.context);
        // 录音
        RecordManager.shareInstance().setContext(this.context);

        AiSpeechLogUtil.startFileLogger();
    }

    public static void main(String[] args) {
    }

    /**
     * Callbacks reach the implementation through runOnDelegateThread, on the delegate handler's
     * looper or inline when none is set.
     */
    public interface Listener {
        /**
         * 音量活动回调
         */
        void onActivity(@NonNull AudioChannel channel, long session, float volume);

        /**
         * vad 触发时触发
         */
        void onVadBegin(@NonNull AudioChannel channel, long session);

        /**
         * vad 结束时触发
         */
        void onVadEnd(@NonNull AudioChannel channel, long session);

        /**
         * 每一句识别文字回调
         */
        void onRecognizeResult(String chkey, long session, String fromTxt, String toCode, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult);

        /**
         * 翻译结果回调
         */
        void onTranslateResult(String chkey, long session, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult);

        /**
         * 合成回调，用来获取合成之后的音频
         */
        void onSynthesizeCompleted(String chkey, long session, byte[] pcm, String source);

        /**
         * 任务结束回调通知
         */
        void onFinished(String chkey, long session, int prevTaskType, String source);

        /**
         * 错误回调
         */
        void onError(String chkey, long session, int errCode, String errMsg);

        /**
         * The extDevice argument receives the play module, which is the speaker type, and userData
         * receives the play task's excluded device.
         */
        void onSpeakStart(String chkey, long session, String text, String extDevice, Object userData);

        /**
         * Arguments match onSpeakStart, and it fires after playback of the same text ends.
         */
        void onSpeakEnd(String chkey, long session, String text, String extDevice, Object userData);

        /**
         * 识别/翻译结果消息回调
         */
        void onSpeechTranslationResult(AudioChannel channel, SpeechSessionContext context, SpeechResponse.ResponseMessage responseMessage);

    }

    public String[] getAllRemoteHost() {

        return new String[]{};
    }

    public String getDescriptionByCode(int resultCode) {

        return JsonResponse.Status.get(resultCode).getDesc();
    }

    public void setSqListener(RecordManager.ServiceQualityListener listener) {
        RecordManager.shareInstance().setSqListener(listener);
    }

    public boolean isSpeechTranslationExclude(String src, String dst) {
        // Either code in the list counts, for example "en-US" with "ta-SG" is excluded; null codes
        // are not in the list.
        boolean isExclude = SpeechTranslationExcludeLangCodes.contains(src) ||
                SpeechTranslationExcludeLangCodes.contains(dst);
        return isExclude;
    }

    public void updateCustomTranslation(String lan, String text) throws Exception {
        // Passes the whole text with a null map; the other overload passes a map of extracted
        // texts with null text.
        CustomTranslationManager.getInstance().updateCustomTranslation(lan, text, null);
    }

    public void updateCustomTranslation(String lan, Map<String, String> extractTexts) throws Exception {
        CustomTranslationManager.getInstance().updateCustomTranslation(lan, null, extractTexts);
    }

}
