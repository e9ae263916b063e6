/*
 * Static facade over the process-wide AiSpeechManager and OfflineManager instances, plus one flag
 * shared by every call. The expected order is enterMode to load offline data and create the
 * manager, then startMode or startModeWithChannels to set the listener, register channels and
 * start each distinct recorder once. pauseMode and resumeMode mute and unmute all recorders,
 * stopMode stops recorders and workers and clears the listener, and exitMode destroys the manager
 * and closes offline resources. enableDebugAudioFile is read whenever channels are registered or
 * recorders start, so changing it affects only later calls.
 */
package co.rendania.handy_tool;

import android.content.Context;

import co.rendania.speech.AiSpeechManager;
import co.rendania.speech.AudioChannel;
import co.rendania.speech.EngineHost;
import co.rendania.speech.OfflineManager;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.tmkengine.TmkSpeechClient;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public class TranslationModeUtil {
    private static final String TAG = "ModeUtil";
    private static final String SubscriptionKey = "YOUR_SUBSCRIPTION_KEY";

    public enum RecoderDeviceType {
        WT2,
        ZERO,
        M2,
        M2P,
        W3,
        M3,
        Phone,
    }

    /**
     * Returns one fifth of the default threshold with integer division, for any device type
     * passed.
     */
    public static long getMinVadEnergyOfW3Simual(RecoderDeviceType recorderType){
        return AudioChannel.defalutMinVadEnergy/5;
    }

    /**
     * Only W3 gets a lower threshold, a tenth by integer division: a default of 1000 would give
     * 100. Every other type, Phone included, keeps the default.
     */
    public static long getMinVadEnergy(RecoderDeviceType recorderType){
        long ret;
        switch(recorderType){
            case W3:
                ret = AudioChannel.defalutMinVadEnergy/10;
                break;
            default:
                ret = AudioChannel.defalutMinVadEnergy;
                break;
        }
        return ret;
    }

    public static void setSensitivity(float factor){
        setSensitivity(factor, AudioChannel.defalutMinVadEnergy);
    }

    /**
     * The float product is cast to int, which truncates: factor 0.33 with minVadEnergy 1000 gives
     * 330.0 and sets 330, and factor 0 sets 0.
     */
    public static void setSensitivity(float factor, long minVadEnergy){
        AiSpeechManager.shareInstance().setMinVadEnergy((int)(factor * minVadEnergy));
    }

    public static boolean isSupportOffline(String language, String targetLanguage){
        return OfflineManager.getInstance().isSupport(language, targetLanguage);
    }

    public static boolean isEnableOffline(String language, String targetLanguage){
        return OfflineManager.getInstance().isEnable(language, targetLanguage);
    }

    public static OfflineManager.CheckResult isReadyOffline(String language, String targetLanguage){
        return OfflineManager.getInstance().isReadyOffline(language, targetLanguage);
    }

    public static OfflineManager.CheckResult openOffline(String language, String targetLanguage){
        return OfflineManager.getInstance().openOffline(language, targetLanguage);
    }

    public static boolean closeOffline(String source, String target){
        return OfflineManager.getInstance().closeOffline(source, target);
    }
    public static void setLogCallback(int logLevel, AiSpeechLogUtil.SpeechLogCallback callback){
        AiSpeechLogUtil.setLogLevel(logLevel);
        AiSpeechLogUtil.setLogCallback(callback);
    }

    public static void enterMode(Context context, EngineHost engineHost, Map<String, Object> offlineOptions) {
        // Offline data is loaded before the manager is created; the one-argument overload passes
        // null for both engineHost and offlineOptions.
        OfflineManager.getInstance().loadOffline(context, offlineOptions);
        AiSpeechManager.shareInstance().create(context,SubscriptionKey, engineHost);
    }

    public static void enterMode(Context context){
        enterMode(context, null,null);
    }

    public static void exitMode(){
        // Teardown runs in the reverse order of enterMode: the manager is destroyed first, then
        // offline resources are closed.
        AiSpeechManager.shareInstance().destroy();
        OfflineManager.getInstance().closeOffline(null);
    }

    public static void disableAllChannel(){
        AiSpeechManager.shareInstance().disableAllAudioChannel();
    }

    public static void disableChannel(String channelId){
        AiSpeechManager.shareInstance().disableAudioChannel(channelId);
    }

    public static void enableAllChannel(){
        AiSpeechManager.shareInstance().enableAllAudioChannel();
    }

    public static void enableChannel(String channelId){
        AiSpeechManager.shareInstance().enableAudioChannel(channelId);
    }

    public static void disableTtsAndPlay(){
        AiSpeechManager.shareInstance().setSynthesizeDisabled(true);
    }

    public static void enableTtsAndPlay(){
        AiSpeechManager.shareInstance().setSynthesizeDisabled(false);
    }

    public static void disableTranslate(){
        AiSpeechManager.shareInstance().setTranslateDisabled(true);
    }

    public static void enableTranslate(){
        AiSpeechManager.shareInstance().setTranslateDisabled(false);
    }

    public static boolean hasActiveChannel(){
        AudioChannel[] channels = AiSpeechManager.shareInstance().getAudioChannels();
        // Returns on the first enabled channel; an empty channel array gives false.
        for (AudioChannel channel : channels) {
            if (channel.isEnabled()) {
                return true;
            }
        }
        return  false;
    }

    public static void updateLang(String selfLang, String otherLang) {
        for(AudioChannel channel : AiSpeechManager.shareInstance().getAudioChannels()){
            // Objects.equals tolerates a null role; any channel whose role string is not Self,
            // including null, gets the reversed pair, so it translates otherLang into selfLang.
            if(Objects.equals(channel.role, AudioChannel.Role.Self.toString())){
                channel.setSrcCode(selfLang);
                channel.setDstCode(otherLang);
            }else{
                channel.setSrcCode(otherLang);
                channel.setDstCode(selfLang);
            }
        }
    }

    public static void collectChannelRecorder(HashSet setRecorder, AudioChannel channel) {
        collectChannelRecorderImpl(setRecorder, channel);
    }

    public static void collectMapRecorder(HashSet setRecorder, Map channel) {
        collectMapRecorderImpl(setRecorder, channel);
    }

    private static void collectChannelRecorderImpl(Set<String> setRecorder, AudioChannel channel){
        String recoderId = channel.recorder;
        // A channel with no recorder id is still registered with the manager; it only adds nothing
        // to the set.
        if (recoderId != null ){
            setRecorder.add(recoderId);
        }
        // The debug flag is written into the channel before addChannel, so the registered channel
        // carries the current value.
        channel.setWriteToFile(enableDebugAudioFile);
        channel.setShouldGenVadTag(enableDebugAudioFile);

        AiSpeechManager.shareInstance().addChannel(channel);
    }


    private static void collectMapRecorderImpl(Set<String> setRecorder, Map<String, Object> channel){
        String recoderId = (String) channel.get("recorder");
        if (recoderId != null ){
            setRecorder.add(recoderId);
        }
        // Writes into the caller's map, which must therefore be mutable; these keys override any
        // values the caller put there.
        channel.put("writeToFile", enableDebugAudioFile);
        channel.put("shouldGenVadTag", enableDebugAudioFile);
        AiSpeechManager.shareInstance().addChannel(channel);
    }
    private static void startChannelRecorderImpl(Map<String, Object> params, String recoderId){
        AiSpeechManager.shareInstance().startRecorder(recoderId, params);
    }

    private static void startRecorderWithMapImpl(Map<String, Object> params, String recoderId){
        AiSpeechManager.shareInstance().startRecorder(recoderId, params);
    }

    public static void pauseModeAndRecorder(String recoderId) {
        AiSpeechManager.shareInstance().pauseRecorder(recoderId);
    }

    public static void pauseMode() {
        AiSpeechManager.shareInstance().muteAllRecorder();
    }

    public static void resumeModeAndRecorder(String recoderId) {
        AiSpeechManager.shareInstance().resumeRecorder(recoderId);
    }

    public static void stopMode() {
        AiSpeechManager.shareInstance().stopAllRecorder();
        AiSpeechManager.shareInstance().stopAllWorker();
        AiSpeechManager.shareInstance().setListener(null);
    }


    public static void resumeMode() {
        AiSpeechManager.shareInstance().unmuteAllRecorder();
    }

    public static void switchToChannel(String channelId) {
        // Disabling everything first and then enabling one id leaves that channel as the enabled
        // one; reversed, the disable-all call would undo the enable.
        disableAllChannel();
        enableChannel(channelId);
    }

    public static void startModeWithChannels(List<AudioChannel> channels, Map<String, Object> options, AiSpeechManager.Listener listener ){

        // The listener is installed before any recorder starts, so it is in place for the first
        // events a recorder produces.
        AiSpeechManager.shareInstance().setListener(listener);
        //开启录音机
        HashSet<String> setRecorder = new HashSet<>();
        channels.forEach(new RecorderCollector(setRecorder, 0));
        // Mutates the caller's options map, then hands that same map to every recorder start, so
        // each start sees this key.
        options.put("recordWriteToFile", enableDebugAudioFile);
        // Ids come from a HashSet, so a recorder shared by several channels is started once; the
        // start order follows hash iteration, not channel order.
        setRecorder.forEach(new ModeRecorderConsumer(options, 0));
    }

    public static void startMode(List<Map<String, Object>> channels, Map<String, Object> options, AiSpeechManager.Listener listener ){

        AiSpeechManager.shareInstance().setListener(listener);
        //开启录音机
        HashSet<String> setRecorder = new HashSet<>();
        // Mode 1 marks map-based channel descriptions; the consumer below uses the same mode to
        // reach startRecorderWithMap.
        channels.forEach(new RecorderCollector(setRecorder, 1));
        options.put("recordWriteToFile", enableDebugAudioFile);
        setRecorder.forEach(new ModeRecorderConsumer(options, 1));
    }

    public static List<AudioChannel> getChannelsByRole(AudioChannel.Role role){
        return AiSpeechManager.shareInstance().getAudioChannels(role.toString());
    }

    public static void updateChannel(Map<String, Object> params){
        AiSpeechManager.shareInstance().updateChannel(params);
    }
    /**
     * Public and mutable, default true; it is read when channels are registered and recorders
     * started, so setting it afterwards does not change channels already added.
     */
    public static boolean enableDebugAudioFile = true;

    public static void setBreakTime(int breakTime){
        // The break time is passed straight through as the manager's VAD end setting.
        AiSpeechManager.shareInstance().setVadEnd(breakTime);
    }

    public static boolean isEnableChannel(String channelId){
        return AiSpeechManager.shareInstance().isEnableAudioChannel(channelId);
    }

    public static void startRecorderWithMap(String recoderId, Map params) {
        // Public entry used by ModeRecorderConsumer; it only swaps the argument order for the
        // private helper.
        startRecorderWithMapImpl(params, recoderId);
    }


    public static void startChannelRecorder(String recoderId, Map params) {
        startChannelRecorderImpl(params, recoderId);
    }

    public static void setSpecificHost(String host, int port) {
        TmkSpeechClient.shareInstance().setSpecificHost(new EngineHost(host, port));
    }

    public static void playText(String selfLang, String tts, String voiceID, String pitch, Function ttsListener){
        AiSpeechManager.shareInstance().playText(selfLang, tts,voiceID, pitch, ttsListener);
    }

    public static void playText(AudioChannel channel, long ts, String text, String voiceName, Function listener) {
        AiSpeechManager.shareInstance().playText(channel, ts,text,voiceName, listener);
    }

    public static void translate(String asrLang, String tts, String voiceID, Function  ttsListener){
        AiSpeechManager.shareInstance().translate(asrLang, tts,voiceID, ttsListener);
    }


    public static void translate(AudioChannel channel, String tts, String voiceID,  Function  ttsListener) {
        // The channel's current source code is passed as the language, so call updateLang first if
        // the languages have changed.
        AiSpeechManager.shareInstance().translate(channel, tts, channel.getSrcCode(), voiceID, ttsListener);
    }


}
