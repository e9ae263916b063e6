/*
 * Runs the AiSpeechManager singleton against one EngineServer shared by the class and a new
 * BackendServer for each test, whose engine-port option points its routes at that engine. setUp
 * grants the microphone and points HttpApiBaseUrl at the backend. It creates the manager with a
 * listener that appends to three synchronized lists, then waits for the route hosts to be
 * installed on TmkSpeechClient. Tests either feed Robolectric's AudioRecord through a Feed and
 * start a recorder, or push 256-sample packets straight into a channel with write. They then poll
 * with runUntil, which idles the main looper, and check the logged VAD events, volumes and
 * results. tearDown destroys the manager, clears the audio source and resets the base URL.
 */
package co.rendania.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.media.AudioTrack;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import co.rendania.backendstub.BackendServer;
import co.rendania.enginestub.EngineServer;
import co.rendania.speech.jni.TmkCustomTranslationJni.TmkCustomTranslationResult;
import co.rendania.speech.service.RecordService;
import co.rendania.tmkengine.JsonResponse;
import co.rendania.tmkengine.NetSessionContext;
import co.rendania.tmkengine.TmkSpeechClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The VAD pipeline of AiSpeechManager: the phone microphone (Robolectric's AudioRecord, fed a short
 * espeak-ng recording) through RecordManager, MicAudioRecorder and AudioChannel's voice detection
 * (the tmk_vad stand-in) to the listener's VAD callbacks; and the online jobs behind it, through
 * the network client to the engine stand-in (stubs/engine) that the backend stand-in's routes
 * point at.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class AiSpeechManagerTest {
    /**
     * Sample rate of the audio built here: silence(1.5) is 24000 samples, and Feed paces real-time
     * reads by it.
     */
    private static final int RATE = 16000;
    /**
     * VAD callbacks logged as "begin KEY SESSION" and "end KEY SESSION". vadEvents copies them
     * under the list's lock.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The volume of each onActivity call, in arrival order.
     */
    private final List<Float> volumes = Collections.synchronizedList(new ArrayList<>());
    /**
     * The listener's results: "asr KEY TEXT" (final ones), "mt KEY TEXT", "tts KEY BYTES",
     * "spoken KEY SPEAKER TEXT", "error KEY CODE MESSAGE".
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());
    /**
     * Started once for the class, so each test's backend is given the same engine port.
     */
    private static EngineServer engine;
    /**
     * The hosts that setUp fetched from the backend's routes path; the text-translation test
     * checks the first of them.
     */
    private final List<EngineHost> routes = new ArrayList<>();
    private BackendServer backend;
    /**
     * The process-wide instance from shareInstance, created in setUp and destroyed in tearDown for
     * each test.
     */
    private AiSpeechManager manager;
    /**
     * Gives setUp the running test's name, so one test can get a backend with different switches.
     */
    @Rule
    public final TestName test = new TestName();

    /**
     * Plays an array as the microphone; the stream ends (a short read) after its last sample.
     * Reads return at once, or as a real microphone would when realTime.
     */
    private static class Feed implements ShadowAudioRecord.AudioRecordSource {
        /**
         * The samples handed out, also used to bound the size of a recording file.
         */
        final short[] audio;
        final boolean realTime;
        int pos = 0;
        /**
         * Set by the first short read. It is volatile because runUntil checks it from the test
         * thread while the reads can happen on another thread.
         */
        volatile boolean done = false;

        Feed(short[] audio) {
            this(audio, false);
        }

        Feed(short[] audio, boolean realTime) {
            this.audio = audio;
            this.realTime = realTime;
        }

        @Override
        public int readInShortArray(short[] buf, int off, int size, boolean blocking) {
            if (realTime) {
                try {
                    // Sleeps as long as the requested samples would last: a 320-sample read takes
                    // 20 ms at 16000 per second.
                    Thread.sleep(size * 1000L / RATE);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Hands out what is left. With 1000 samples left and a 1600-sample request, n is 1000
            // and the read counts as the end. Once the feed is drained, n is 0.
            int n = Math.min(size, audio.length - pos);
            System.arraycopy(audio, pos, buf, off, Math.max(n, 0));
            pos += Math.max(n, 0);
            // A short read marks the feed done, and so does an empty one after the end; tests wait
            // on this before checking the callbacks.
            if (n < size) {
                done = true;
            }
            return n;
        }
    }

    @BeforeClass
    public static void startEngine() throws Exception {
        // One engine for the whole class, with its output sent to a null stream.
        engine = new EngineServer(Map.of(), new PrintStream(OutputStream.nullOutputStream()));
    }

    @AfterClass
    public static void stopEngine() throws Exception {
        engine.close();
    }

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The record permission is granted on the application before any recorder is started.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Map<String, String> options = new HashMap<>();
        options.put("engine-port", String.valueOf(engine.port()));
        if (test.getMethodName().equals("englishSpeechIsRecognizedTranslatedIntoSpanishAndSpokenOnThePhone")) {
            // Its audio goes as PCM (the switch's opus off): see that test.
            options.put("switches", "opus=false");
        }
        backend = new BackendServer(options, new PrintStream(OutputStream.nullOutputStream()));
        // The trailing slash is cut off because the routes path below is appended with a leading
        // slash of its own.
        AiSpeechManager.HttpApiBaseUrl = backend.url().replaceAll("/$", "");
        manager = AiSpeechManager.shareInstance();
        manager.create(app, "YOUR_SPEECH_SDK_KEY");
        manager.setListener(listener);
        // create answers from the hosts of an earlier backend when it has them: fetch this one's.
        CountDownLatch routed = new CountDownLatch(1);
        // The callback installs the fetched hosts on the network client and keeps them for the
        // route test. setUp fails if this does not happen within 10 seconds.
        manager.fetchHosts(AiSpeechManager.HttpApiBaseUrl + "/markov/user/mediate/routes", (hosts, err) -> {
            TmkSpeechClient.shareInstance().setSpecificHosts(hosts);
            routes.addAll(hosts);
            routed.countDown();
            return null;
        });
        assertTrue(routed.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        manager.destroy();
        ShadowAudioRecord.clearSource();
        // Reset so that nothing after this test reaches the backend closed on the next line.
        AiSpeechManager.HttpApiBaseUrl = null;
        backend.close();
    }

    @Test
    public void phoneMicSpeechGivesVadBeginActivityAndEndAndARecording() throws Exception {
        short[] speech = speech();
        // Speech framed by 0.3 s of silence before it and 1.5 s after it, so the voice can end
        // before the feed runs dry.
        Feed feed = new Feed(concat(silence(0.3), speech, silence(1.5)));
        ShadowAudioRecord.setSource(feed);
        Map<String, Object> channel = new HashMap<>();
        channel.put("key", "Self");
        channel.put("recorder", ISpeechConstant.RECORDER.PHONE.toString());
        channel.put("srcCode", "en-US");
        // writeToFile makes the channel keep a recording, read back at the end through
        // getAudioPath.
        channel.put("writeToFile", true);
        // addChannel returns the key it registered.
        assertEquals("Self", manager.addChannel(channel));

        manager.startRecorder(ISpeechConstant.RECORDER.PHONE.toString(), new HashMap<>());
        // Waits for the feed's short read; runUntil then idles once more so that late callbacks
        // are delivered.
        runUntil(() -> feed.done);

        List<String> vad = vadEvents();
        // One voice: a begin, then an end with the same key and session.
        assertEquals(2, vad.size());
        assertTrue(vad.get(0).startsWith("begin Self "));
        assertEquals(vad.get(0).replace("begin", "end"), vad.get(1));
        // Loudness while speaking, then 0 when the voice ends.
        assertTrue(volumes.size() * 3 * 256 >= speech.length);
        // The last volume is the 0 sent when the voice ends, so it is left out when looking for
        // one above 30.
        assertTrue(volumes.subList(0, volumes.size() - 1).stream().anyMatch(v -> v > 30));
        assertEquals(0f, volumes.get(volumes.size() - 1), 0f);

        String path = manager.getAudioChannel("Self").getAudioPath();
        assertNotNull(path);
        long bytes = new File(path).length();
        // At 2 bytes per sample, the file holds at least the whole speech and at most the whole
        // feed, silence included.
        assertTrue(bytes >= speech.length * 2L && bytes <= feed.audio.length * 2L);
    }

    @Test
    public void recordServiceRecordsThePhoneMicInTheForeground() throws Exception {
        Feed feed = new Feed(concat(silence(0.3), speech(), silence(1.5)));
        ShadowAudioRecord.setSource(feed);
        Map<String, Object> channel = new HashMap<>();
        channel.put("key", "Self");
        channel.put("recorder", ISpeechConstant.RECORDER.PHONE.toString());
        channel.put("srcCode", "en-US");
        manager.addChannel(channel);

        RecordService.start(ApplicationProvider.getApplicationContext(), ISpeechConstant.RECORDER.PHONE.toString(), new HashMap<>());
        // RecordService.start only requests the service. Robolectric creates it and delivers a
        // start command here by hand.
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class).create().startCommand(0, 1);
        runUntil(() -> feed.done);

        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Recording", shown.extras.getString(Notification.EXTRA_TITLE));
        // the manifest gives it the microphone type that a target SDK of 34 asks of it
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, service.get().getPackageManager()
                .getServiceInfo(new ComponentName(service.get(), RecordService.class), 0).getForegroundServiceType());
        // The service's recorder gives the same single begin and end as the direct recording test.
        assertEquals(2, vadEvents().size());
        service.destroy();
    }

    @Test
    public void quietFeedGivesNoVoice() throws Exception {
        // The fixed seed 7 gives the same noise on every run: 3 seconds of samples between -20 and
        // 20, since nextInt(41) gives 0 to 40.
        Random random = new Random(7);
        short[] noise = new short[3 * RATE];
        for (int i = 0; i < noise.length; i++) {
            noise[i] = (short) (random.nextInt(41) - 20);
        }
        Feed feed = new Feed(noise);
        ShadowAudioRecord.setSource(feed);
        Map<String, Object> channel = new HashMap<>();
        channel.put("key", "Self");
        channel.put("recorder", ISpeechConstant.RECORDER.PHONE.toString());
        // The most sensitive setting: only the voice detector's own decision holds the noise back.
        channel.put("minVadEnergy", 1);
        manager.addChannel(channel);

        manager.startRecorder(ISpeechConstant.RECORDER.PHONE.toString(), new HashMap<>());
        runUntil(() -> feed.done);

        // No voice began, so there are no VAD events, and onActivity was not called either.
        assertEquals(Collections.emptyList(), vadEvents());
        assertTrue(volumes.isEmpty());
    }

    @Test
    public void disablingAChannelEndsItsVoiceAndKeepsItDeaf() throws Exception {
        short[] speech = speech();
        addChannel("A");
        // Half of the recording: a voice begins but is still open, so exactly one event has been
        // logged.
        write("A", Arrays.copyOf(speech, speech.length / 2));
        assertEquals(1, vadEvents().size());
        // The session is the part of the entry after "begin A ".
        String session = vadEvents().get(0).substring("begin A ".length());

        // Disabling the channel while its voice is open logs the matching end at once.
        manager.disableAudioChannel("A");
        assertEquals(List.of("begin A " + session, "end A " + session), vadEvents());
        assertFalse(manager.isEnableAudioChannel("A"));
        // While disabled, the channel raises nothing for speech or silence: the count stays at
        // two.
        write("A", concat(speech, silence(1.5)));
        assertEquals(2, vadEvents().size());

        manager.enableAudioChannel("A");
        // Once enabled again, the same speech starts a new voice with a different session.
        write("A", speech);
        assertEquals(3, vadEvents().size());
        assertNotEquals("begin A " + session, vadEvents().get(2));
        // An unknown key reports not enabled.
        assertFalse(manager.isEnableAudioChannel("unknown"));
    }

    @Test
    public void inSingleWakeupModeEnablingOneChannelDisablesTheOthers() throws Exception {
        manager.setSingleWakeup(true);
        addChannel("A");
        addChannel("B");

        // In single-wakeup mode, enabling A turns B off, so B's speech below raises no event.
        manager.enableAudioChannel("A");
        assertTrue(manager.isEnableAudioChannel("A"));
        assertFalse(manager.isEnableAudioChannel("B"));
        write("B", speech());
        assertTrue(vadEvents().isEmpty());
        write("A", speech());
        assertEquals(1, vadEvents().size());
        assertTrue(vadEvents().get(0).startsWith("begin A "));

        // enableAllAudioChannel turns B back on as well.
        manager.enableAllAudioChannel();
        assertTrue(manager.isEnableAudioChannel("B"));
    }

    @Test
    public void playingPcmOnThePhoneSpeakerCallsBackWithItsIdWhenDone() throws Exception {
        short[] speech = speech();
        byte[] pcm = new byte[speech.length * 2];
        // Little-endian 16-bit PCM, 2 bytes per sample, as handed to play.
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(speech);
        long[] played = {0};

        // play returns the playback's id, and the callback later receives that same id.
        long id = manager.play(pcm, ISpeechConstant.SPEAKER.PHONE.toString(), session -> played[0] = session);

        runUntil(() -> played[0] != 0);
        assertEquals(id, played[0]);
    }

    @Test
    public void aPlaybackStoppedWhileItsAudioIsWrittenLeavesTheNextOneToPlayToItsEnd() throws Exception {
        short[] speech = speech();
        byte[] pcm = new byte[speech.length * 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(speech);
        // The first write to each track blocks until the test lets it go, as a write to a full
        // track buffer does.
        List<AudioTrack> tracks = new ArrayList<>();
        // Index 0 is the first track and 1 the second. writing opens when that track's first write
        // starts; written lets that write return.
        CountDownLatch[] writing = {new CountDownLatch(1), new CountDownLatch(1)};
        CountDownLatch[] written = {new CountDownLatch(1), new CountDownLatch(1)};
        ShadowAudioTrack.OnAudioDataWrittenListener slowSpeaker = (track, data, format) -> {
            boolean firstWrite;
            int n;
            synchronized (tracks) {
                // Tracks are numbered in the order of their first write. Later writes to a known
                // track are not held.
                firstWrite = !tracks.contains(track);
                if (firstWrite) {
                    tracks.add(track);
                }
                n = tracks.indexOf(track);
            }
            // Only the first write of each of the first two tracks is held.
            if (firstWrite && n < 2) {
                writing[n].countDown();
                try {
                    written[n].await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        ShadowAudioTrack.addAudioDataListener(slowSpeaker);
        long[] ended = {0};
        long second;
        try {
            long first = manager.play(pcm, ISpeechConstant.SPEAKER.PHONE.toString(), null);
            assertTrue(writing[0].await(10, TimeUnit.SECONDS));
            // The first playback is stopped while its first write is held.
            manager.stopWorker(first);
            second = manager.play(pcm, ISpeechConstant.SPEAKER.PHONE.toString(), session -> ended[0] = session);
            // The wait's result is not checked: the second track may or may not have begun writing
            // within the second.
            writing[1].await(1, TimeUnit.SECONDS);

            // The stopped playback's write ends while the next one's audio is still being written.
            written[0].countDown();
            // Half a second after the first write is released, the second playback must not yet
            // have reported its end.
            Thread.sleep(500);
            assertEquals(0, ended[0]);
        } finally {
            // Released again in finally, which does nothing to an already open latch, so a failed
            // check leaves no write held for its 30 seconds.
            written[0].countDown();
            written[1].countDown();
            ShadowAudioTrack.removeAudioDataListener(slowSpeaker);
        }
        // With both writes released, the second playback ends and reports its own id.
        runUntil(() -> ended[0] != 0);
        assertEquals(second, ended[0]);
    }

    @Test
    public void englishSpeechIsRecognizedTranslatedIntoSpanishAndSpokenOnThePhone() throws Exception {
        List<byte[]> played = Collections.synchronizedList(new ArrayList<>());
        // Collects every buffer written to any AudioTrack, so their total can be compared with the
        // synthesized length.
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> played.add(data);
        ShadowAudioTrack.addAudioDataListener(speaker);
        try {
            // In real time: the speech-translation worker opens its session on a thread of its own.
            ShadowAudioRecord.setSource(new Feed(concat(silence(0.3), speech(), silence(1.5)), true));
            addChannel("Traveller", "es-ES");
            manager.startRecorder(ISpeechConstant.RECORDER.PHONE.toString(), new HashMap<>());
            // Waits for the spoken entry; the asr, mt and tts entries read below are expected to
            // be logged by then.
            runUntil(() -> result("spoken Traveller ") != null);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker);
        }

        // The worker drops the audio that comes before its session is open, mostly the silence
        // before "Hello", as much as the threads allow. Sent as PCM, what the engine stand-in's
        // recognizer (pocketsphinx) makes of the rest ends with "how are you" however much silence
        // is cut; sent as 16 kbit/s Opus (the segmented test below), its words change with where
        // the first 20 ms frame falls.
        String english = result("asr Traveller ").substring("asr Traveller ".length());
        assertTrue(english, english.endsWith("how are you"));
        String spanish = result("mt Traveller ").substring("mt Traveller ".length());
        // The pipeline's Spanish must equal a separate text translation of the same English.
        assertEquals(translate(english), spanish);
        assertEquals("spoken Traveller PHONE " + spanish, result("spoken Traveller "));
        // The tts entry holds the synthesized PCM length in bytes.
        int pcm = Integer.parseInt(result("tts Traveller ").substring("tts Traveller ".length()));
        int bytes = played.stream().mapToInt(b -> b.length).sum();
        // Half a second of speech at least, all of it written to the speaker's AudioTrack.
        assertTrue(pcm > RATE);
        // The bytes written to the speaker may differ by up to a twentieth: for 40000 bytes, by up
        // to 2000.
        assertEquals(pcm, bytes, pcm / 20);
    }

    @Test
    public void withPunctuationSegmentationRecognitionTranslationAndSpeechRunAsTheirOwnTasks() throws Exception {
        // Segmentation is switched on before the channel is added; the same checks as the
        // unsegmented test must hold.
        manager.enablePunctuationSegmentation(true);
        ShadowAudioRecord.setSource(new Feed(concat(silence(0.3), speech(), silence(1.5)), true));
        addChannel("Guest", "es-ES");
        manager.startRecorder(ISpeechConstant.RECORDER.PHONE.toString(), new HashMap<>());
        runUntil(() -> result("spoken Guest ") != null);

        String english = result("asr Guest ").substring("asr Guest ".length());
        assertTrue(english, english.endsWith("how are you"));
        String spanish = result("mt Guest ").substring("mt Guest ".length());
        assertEquals(translate(english), spanish);
        assertEquals("spoken Guest PHONE " + spanish, result("spoken Guest "));
    }

    @Test
    public void textTranslationGoesToTheCheapestRouteAndAnUnsupportedPairGetsTheEnginesError() throws Exception {
        // The first route is the engine's port, and its connect_cost is below Long.MAX_VALUE.
        assertEquals(engine.port(), routes.get(0).port);
        assertTrue(routes.get(0).connect_cost < Long.MAX_VALUE);
        assertEquals("Estamos yendo al parque.", translate("We are going to the park."));

        // A hand-built text task for the "temp" key, asking for a pair that the engine refuses.
        SpeechTask<String, String> task = new SpeechTask<>(SpeechTask.TaskType.MT, "temp", System.currentTimeMillis());
        task.request.code = "en-US";
        task.request.dstCode = "ja-JP";
        task.request.data = "We are going to the park.";
        CountDownLatch failed = new CountDownLatch(1);
        TranslateManager.shareInstance().start(task, t -> {
            failed.countDown();
            return null;
        });
        // The callback fires with the failure: the response has no data and carries the engine's
        // error code.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertNull(task.response.data);
        assertEquals(JsonResponse.Status.UnsupportedTranslationLanguage.getCode(), task.response.error.code);
        // getDescriptionByCode gives the manager's message for that code.
        assertEquals("不支持的翻译语言", manager.getDescriptionByCode(task.response.error.code));
    }

    @Test
    public void stoppingOneSynthesisStillDeliversTheNextOnTheSameChannel() throws Exception {
        AtomicReference<byte[]> kept = new AtomicReference<>();
        // The first synthesis has empty callbacks, as only its stopping matters.
        long stopped = manager.synthesizeText("en-US", "Good morning.", pcm -> { }, failed -> { });
        // a session is its start time in milliseconds
        Thread.sleep(2);
        // Started 2 ms later, so its session differs from the first. On failure it stores an empty
        // array, which fails the length check.
        manager.synthesizeText("en-US", "Good evening.", kept::set, failed -> kept.set(new byte[0]));

        // Stopping the first after both have started must not cancel the second.
        manager.stopWorker(stopped);
        runUntil(() -> kept.get() != null);
        // More than 16000 bytes, that is, over half a second of audio.
        assertTrue(kept.get().length > RATE);
    }

    @Test
    public void anEmptyAudioChunkLeavesARecognitionListening() throws Exception {
        // Only 0.5 s of trailing silence here, since stop() ends the stream.
        short[] speech = concat(silence(0.3), speech(), silence(0.5));
        byte[] pcm = new byte[speech.length * 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(speech);
        CountDownLatch done = new CountDownLatch(1);
        String[] heard = new String[1];
        // Only onCompleted and onError matter: each stores a text and releases the latch.
        NetSessionContext session = TmkSpeechClient.shareInstance().createSpeechRecognition("en-US", false, new NetSessionContext.ContextListener() {
            @Override
            public void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra) {
            }

            @Override
            public void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq) {
            }

            @Override
            public void onCompleted(NetSessionContext context, long session, String last) {
                heard[0] = last;
                done.countDown();
            }

            @Override
            public void onError(NetSessionContext context, long session, String last, int errcode, String errmsg) {
                heard[0] = "error " + errcode + " " + errmsg;
                done.countDown();
            }

            @Override
            public void onTranslateResult(NetSessionContext context, long session, String from, String to) {
            }
        });
        session.start();
        // An empty chunk is written first; recognition must still take the audio that follows.
        session.writeAudio(new byte[0]);
        session.writeAudio(pcm);
        session.stop();

        assertTrue(done.await(30, TimeUnit.SECONDS));
        // On error, heard holds "error CODE MESSAGE", which is shown as the assertion message.
        assertTrue(heard[0], heard[0].endsWith("how are you"));
    }

    @Test
    public void aSpeechTranslationStoppedRightAfterItsStartStillFinishes() throws Exception {
        SpeechTranslationManager translations = SpeechTranslationManager.shareInstance();
        // Sessions start from the current time and go up by one for each module, so the two tasks
        // get different sessions.
        long session = System.currentTimeMillis();
        for (ISpeechConstant.SPEECHTRANSLATION module : List.of(ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION,
                ISpeechConstant.SPEECHTRANSLATION.SPEECHTRANSLATION_TWOSTEP)) {
            SpeechTranslationTask<Object, String> task = new SpeechTranslationTask<>(SpeechTranslationTask.TaskType.ASR, ++session, "Self");
            task.request.module = module.getName();
            task.request.code = "en-US";
            task.request.dstCode = "es-ES";
            CountDownLatch finished = new CountDownLatch(1);
            translations.start(task, t -> {
                if (t.response.isFinished) {
                    finished.countDown();
                }
                return null;
            });
            // Stopped right after starting, for the same channel and session.
            translations.stop("Self", session);

            // A finished response must arrive within 10 seconds, and no worker may remain under
            // that session afterwards.
            assertTrue(module.getName(), finished.await(10, TimeUnit.SECONDS));
            assertFalse(translations.findWorker(session));
        }
    }

    private void addChannel(String key) {
        Map<String, Object> options = new HashMap<>();
        options.put("key", key);
        options.put("srcCode", "en-US");
        manager.addChannel(options);
    }

    /**
     * Writes 256-sample packets as a recorder does; the callbacks run at once on this (the main)
     * thread.
     */
    private void write(String key, short[] audio) {
        // Whole packets only, so a remainder under 256 samples is dropped: 1000 samples make 3
        // packets, 768 samples written.
        for (int i = 0; i + 256 <= audio.length; i += 256) {
            manager.writeAudioToChannel(key, Arrays.copyOfRange(audio, i, i + 256));
        }
    }

    /**
     * A channel from English into dstCode on the phone mic and speaker.
     */
    private void addChannel(String key, String dstCode) {
        Map<String, Object> channel = new HashMap<>();
        channel.put("key", key);
        channel.put("recorder", ISpeechConstant.RECORDER.PHONE.toString());
        channel.put("srcCode", "en-US");
        channel.put("dstCode", dstCode);
        manager.addChannel(channel);
    }

    /**
     * The app's text translation from English into Spanish.
     */
    private String translate(String english) throws InterruptedException {
        // Waits up to 10 seconds for the translation callback.
        CountDownLatch translated = new CountDownLatch(1);
        String[] spanish = new String[1];
        manager.translate(english, "en-US", "es-ES", text -> {
            spanish[0] = text;
            translated.countDown();
            return null;
        });
        assertTrue(translated.await(10, TimeUnit.SECONDS));
        return spanish[0];
    }

    /**
     * The first result that starts with the prefix, or null.
     */
    private String result(String prefix) {
        // Searched under the list's lock, since callbacks can append while it is read.
        synchronized (results) {
            return results.stream().filter(r -> r.startsWith(prefix)).findFirst().orElse(null);
        }
    }

    private List<String> vadEvents() {
        synchronized (events) {
            // A copy, so callers index and compare a fixed snapshot.
            return new ArrayList<>(events);
        }
    }

    private void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 30 seconds, idling the main looper so that posted callbacks
        // run. On timeout, the message lists the events and results.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out; " + vadEvents() + " " + results, done.getAsBoolean());
        // A short sleep and one more idle let callbacks posted just after the condition held be
        // delivered.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * hello.wav: espeak-ng's "Hello, how are you?", 16 kHz mono 16-bit PCM.
     */
    private static short[] speech() throws Exception {
        try (InputStream in = AiSpeechManagerTest.class.getResourceAsStream("hello.wav")) {
            byte[] wav = new DataInputStream(in).readAllBytes();
            ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
            // Skips the 12-byte RIFF header, then walks the chunks, each an 8-byte header plus its
            // little-endian size, until the "data" chunk.
            int pos = 12;
            while (!new String(wav, pos, 4, "US-ASCII").equals("data")) {
                pos += 8 + b.getInt(pos + 4);
            }
            // The data size in bytes, halved, is the sample count; the samples are read
            // little-endian from just after the chunk header.
            short[] pcm = new short[b.getInt(pos + 4) / 2];
            b.position(pos + 8);
            b.asShortBuffer().get(pcm);
            return pcm;
        }
    }

    private static short[] silence(double seconds) {
        // All-zero samples: silence(0.3) gives 4800.
        return new short[(int) (seconds * RATE)];
    }

    private static short[] concat(short[]... parts) {
        int n = 0;
        for (short[] p : parts) n += p.length;
        short[] all = new short[n];
        int at = 0;
        for (short[] p : parts) {
            System.arraycopy(p, 0, all, at, p.length);
            at += p.length;
        }
        return all;
    }

    /**
     * Logs the callbacks into the three lists in arrival order; callbacks these tests do not use
     * are left empty.
     */
    private final AiSpeechManager.Listener listener = new AiSpeechManager.Listener() {
        @Override
        public void onActivity(@NonNull AudioChannel channel, long session, float volume) {
            volumes.add(volume);
        }

        @Override
        public void onVadBegin(@NonNull AudioChannel channel, long session) {
            events.add("begin " + channel.getKey() + " " + session);
        }

        @Override
        public void onVadEnd(@NonNull AudioChannel channel, long session) {
            events.add("end " + channel.getKey() + " " + session);
        }

        @Override
        public void onRecognizeResult(String chkey, long session, String fromTxt, String toCode, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult) {
            // Only final recognitions are logged, so result("asr ...") finds the final text.
            if (isLast) {
                results.add("asr " + chkey + " " + text);
            }
        }

        @Override
        public void onTranslateResult(String chkey, long session, boolean isLast, String text, String source, TmkCustomTranslationResult ctResult) {
            results.add("mt " + chkey + " " + text);
        }

        @Override
        public void onSynthesizeCompleted(String chkey, long session, byte[] pcm, String source) {
            // Only the PCM length is logged.
            results.add("tts " + chkey + " " + pcm.length);
        }

        @Override
        public void onFinished(String chkey, long session, int prevTaskType, String source) {
        }

        @Override
        public void onError(String chkey, long session, int errCode, String errMsg) {
            results.add("error " + chkey + " " + errCode + " " + errMsg);
        }

        @Override
        public void onSpeakStart(String chkey, long session, String text, String extDevice, Object userData) {
        }

        @Override
        public void onSpeakEnd(String chkey, long session, String text, String extDevice, Object userData) {
            // extDevice names the speaker, PHONE in the tests above.
            results.add("spoken " + chkey + " " + extDevice + " " + text);
        }

        @Override
        public void onSpeechTranslationResult(AudioChannel channel, SpeechSessionContext context, SpeechResponse.ResponseMessage responseMessage) {
        }
    };
}
