package co.rendania.tmkengine;

import co.rendania.opus.OpusCodec;
import co.rendania.speech.EngineHost;
import co.rendania.tmkengine.utils.TmkLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import io.github.jaredmdobson.concentus.OpusException;

/**
 * One session with the engine on its own connection (the protocol is in TmkSpeechClient). start
 * connects to the first host that answers and sends the request; audio written before or after
 * start is sent in order; stop ends the audio, and results still reach the listener until the
 * engine completes or fails the session.
 */
public class NetSessionContext {
    private static final String TAG = "NetSessionContext";
    static final byte FRAME_JSON = 'J', FRAME_AUDIO = 'A';
    private static final int CONNECT_TIMEOUT_MS = 2000, READ_TIMEOUT_MS = 30000;
    /**
     * 20 ms of 16 kHz 16-bit mono audio, one Opus frame.
     */
    private static final int OPUS_FRAME_BYTES = 640;
    private static final byte[] END = new byte[0];

    public interface ContextListener {
        /**
         * isTemp for a partial result; from the engine that answered; extra the translation, for
         * speech-translation sessions.
         */
        void onRecognizeResult(NetSessionContext context, long session, boolean isTemp, String result, String from, String extra);

        /**
         * Synthesized speech as 16 kHz 16-bit mono PCM, seq counting the buffers from 0.
         */
        void onSynthesizeBuffer(NetSessionContext context, long session, byte[] buffer, int seq);

        /**
         * The engine completed the session; last is its last text result.
         */
        void onCompleted(NetSessionContext context, long session, String last);

        void onError(NetSessionContext context, long session, String last, int errcode, String errmsg);

        /**
         * A text translation: from the engine that answered, to the translated text.
         */
        void onTranslateResult(NetSessionContext context, long session, String from, String to);
    }

    private final JsonRequest request;
    private final List<EngineHost> hosts;
    private volatile ContextListener listener;
    private volatile long session;
    private final LinkedBlockingQueue<byte[]> outgoing = new LinkedBlockingQueue<>();
    /**
     * PCM written but not yet a whole Opus frame.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private OpusCodec codec;
    private boolean audioEnded;
    private volatile long lastAudio = System.currentTimeMillis();
    private volatile Socket socket;
    private volatile String engine;
    private String last;
    private boolean ended;

    NetSessionContext(JsonRequest request, List<EngineHost> hosts, ContextListener listener) {
        this.request = request;
        this.hosts = hosts;
        this.listener = listener;
        // Only recognition sessions send audio.
        this.audioEnded = !request.getType().isAsr();
    }

    /**
     * The app's id of the session, given back to the listener.
     */
    public void setSession(long session) {
        this.session = session;
    }

    public void setListener(ContextListener listener) {
        this.listener = listener;
    }

    /**
     * The engine that answered last, or null.
     */
    public String getEngine() {
        return engine;
    }

    /**
     * Returns at once; the session runs on its own threads.
     */
    public void start() {
        new Thread(this::run, "tmk-session-" + request.session).start();
    }

    /**
     * 16 kHz 16-bit mono PCM, in any lengths; sent as Opus frames when the request says so.
     */
    public synchronized void writeAudio(byte[] audio) {
        if (audioEnded || audio == null) {
            return;
        }
        lastAudio = System.currentTimeMillis();
        if (!request.isOpus()) {
            if (audio.length > 0) {
                outgoing.add(audio.clone());
            }
            return;
        }
        pending.write(audio, 0, audio.length);
        byte[] pcm = pending.toByteArray();
        int whole = pcm.length / OPUS_FRAME_BYTES * OPUS_FRAME_BYTES;
        for (int at = 0; at < whole; at += OPUS_FRAME_BYTES) {
            outgoing.add(encode(Arrays.copyOfRange(pcm, at, at + OPUS_FRAME_BYTES)));
        }
        pending.reset();
        pending.write(pcm, whole, pcm.length - whole);
    }

    /**
     * Ends the audio (the last partial Opus frame is padded with silence); the session goes on
     * until the engine answers.
     */
    public synchronized void stop() {
        if (audioEnded) {
            return;
        }
        audioEnded = true;
        if (request.isOpus() && pending.size() > 0) {
            outgoing.add(encode(Arrays.copyOf(pending.toByteArray(), OPUS_FRAME_BYTES)));
        }
        outgoing.add(END);
    }

    private byte[] encode(byte[] pcm) {
        byte[] packet = new byte[OPUS_FRAME_BYTES];
        try {
            return Arrays.copyOf(packet, codec().encode(pcm, OPUS_FRAME_BYTES / 2, packet));
        } catch (OpusException e) {
            TmkLogger.e(TAG + ": opus 编码失败: " + e.getMessage());
            return new byte[0];
        }
    }

    private OpusCodec codec() throws OpusException {
        if (codec == null) {
            codec = new OpusCodec(16000, 1);
        }
        return codec;
    }

    private void run() {
        if (hosts.isEmpty()) {
            fail(JsonResponse.Status.Uninitialized.getCode(), "没有引擎地址");
            return;
        }
        Socket s = null;
        for (EngineHost host : hosts) {
            try {
                s = new Socket();
                s.connect(new InetSocketAddress(host.ip, host.port), CONNECT_TIMEOUT_MS);
                s.setSoTimeout(READ_TIMEOUT_MS);
                request.setHOST(host.ip);
                request.setPORT(host.port);
                break;
            } catch (IOException e) {
                TmkLogger.e(TAG + ": 连接 " + host + " 失败: " + e);
                close(s);
                s = null;
            }
        }
        if (s == null) {
            fail(JsonResponse.Status.ConnectTimeout.getCode(), JsonResponse.Status.ConnectTimeout.getDesc());
            return;
        }
        socket = s;
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            write(out, FRAME_JSON, request.toJSONString().getBytes(StandardCharsets.UTF_8));
            if (request.getType().isAsr()) {
                new Thread(() -> sendAudio(out), "tmk-audio-" + request.session).start();
            }
            receive(in);
        } catch (SocketTimeoutException e) {
            fail(JsonResponse.Status.ServerResponeTimeout.getCode(), JsonResponse.Status.ServerResponeTimeout.getDesc());
        } catch (EOFException e) {
            fail(JsonResponse.Status.Disconnect.getCode(), JsonResponse.Status.Disconnect.getDesc());
        } catch (IOException | RuntimeException e) {
            fail(JsonResponse.Status.NetworkError.getCode(), String.valueOf(e.getMessage()));
        }
    }

    private void sendAudio(DataOutputStream out) {
        try {
            for (byte[] audio; ; ) {
                audio = outgoing.take();
                if (isEnded()) {
                    return;
                }
                write(out, FRAME_AUDIO, audio);
                if (audio == END) {
                    return;
                }
            }
        } catch (IOException | InterruptedException e) {
            // The reader sees the connection end and reports it.
            TmkLogger.e(TAG + ": 发送音频失败: " + e);
        }
    }

    private void receive(DataInputStream in) throws IOException {
        int seq = 0;
        byte[] pcm = new byte[OPUS_FRAME_BYTES];
        while (!isEnded()) {
            byte kind;
            try {
                kind = in.readByte();
            } catch (SocketTimeoutException e) {
                // The engine answers after the audio: while it still comes, silence is no timeout.
                if (isAudioEnded() || System.currentTimeMillis() - lastAudio >= READ_TIMEOUT_MS) {
                    throw e;
                }
                continue;
            }
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            if (kind == FRAME_AUDIO) {
                byte[] buffer = payload;
                if (request.isOpus()) {
                    try {
                        buffer = Arrays.copyOf(pcm, 2 * codec().decode(payload, pcm, OPUS_FRAME_BYTES / 2));
                    } catch (OpusException e) {
                        throw new IOException("opus 解码失败: " + e.getMessage());
                    }
                }
                ContextListener l = listener;
                if (l != null) {
                    l.onSynthesizeBuffer(this, session, buffer, seq++);
                }
            } else {
                onResponse(JsonResponse.parse(new String(payload, StandardCharsets.UTF_8)));
            }
        }
    }

    private void onResponse(JsonResponse response) {
        TmkLogger.d(TAG + ": " + session + " 引擎响应: " + response.toJSONString());
        int code = response.getCode();
        if (response.getEngine() != null) {
            engine = response.getEngine();
        }
        ContextListener l = listener;
        if (code > JsonResponse.Status.Error.getCode()) {
            fail(code, response.getMessage());
        } else if (code == JsonResponse.Status.RecognizeResult.getCode() && response.getSpeech() != null) {
            JsonResponse.Speech speech = response.getSpeech();
            last = speech.getrText();
            if (l != null) {
                l.onRecognizeResult(this, session, !speech.getIsLast(), speech.getrText(), speech.getEngine(), speech.gettText());
            }
        } else if (code == JsonResponse.Status.TranslateResult.getCode() && response.getTranslate() != null) {
            last = response.getTranslate().gettText();
            if (l != null) {
                l.onTranslateResult(this, session, response.getTranslate().getEngine(), last);
            }
        } else if (code == JsonResponse.Status.Completed.getCode()) {
            if (end() && l != null) {
                l.onCompleted(this, session, last);
            }
        }
    }

    private synchronized boolean isAudioEnded() {
        return audioEnded;
    }

    private synchronized boolean isEnded() {
        return ended;
    }

    /**
     * Marks the session ended and closes its connection; true the first time only.
     */
    private synchronized boolean end() {
        if (ended) {
            return false;
        }
        ended = true;
        audioEnded = true;
        outgoing.add(END);
        close(socket);
        return true;
    }

    private void fail(int code, String message) {
        TmkLogger.e(TAG + ": " + session + " 会话失败: " + code + " " + message);
        ContextListener l = listener;
        if (end() && l != null) {
            l.onError(this, session, last, code, message);
        }
    }

    private static void write(DataOutputStream out, byte kind, byte[] payload) throws IOException {
        synchronized (out) {
            out.writeByte(kind);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }
    }

    private static void close(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
