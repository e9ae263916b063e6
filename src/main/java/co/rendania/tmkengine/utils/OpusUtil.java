/*
 * Turns raw PCM into Opus packets and back in fixed-size blocks, keeping one OpusCodec per caller
 * id so each stream keeps its own codec across calls. splitByteArray cuts the input into
 * zero-padded chunks, each chunk is run through the codec, and the fixed-size output buffers are
 * concatenated. encode and decode are static synchronized, so they run one at a time whatever the
 * id, and the shared map is only touched under that lock.
 */
package co.rendania.tmkengine.utils;

import co.rendania.opus.OpusCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.github.jaredmdobson.concentus.OpusException;

/**
 * Opus编解码的工具类，按 id 缓存各自的 OpusCodec
 */
public class OpusUtil {

    private static final String TAG = "OpusUtil";

    /**
     * Entries are created on the first use of an id and never removed; the map is only read or
     * written inside the synchronized encode and decode.
     */
    private static Map<String, OpusCodec> opusCodecMap = new HashMap<>();

    /**
     * 每次解码的长度
     */
    private static final int mBytesDecodeFrames = 80;
    /**
     * 每次解码的 字节 长度
     */
    private static int mBytesPerDecodePacket = 640;

    /**
     * Output is one 640-byte block per 80-byte input chunk. For example, 200 bytes give chunks of
     * 80, 80 and 40 plus zeros, so 1920 bytes come out. A chunk whose decode throws is left out of
     * the output.
     */
    public static synchronized byte[] decode(byte[] originalBytes, OpusCodec opusCodec) {
        byte[] byte_pcm = new byte[mBytesPerDecodePacket];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //将整个byte数组拆分成许多小byte数组 每个小byte长度为 mBytesDecodeFrames
        List<byte[]> byteList = splitByteArray(originalBytes, mBytesDecodeFrames);
        for (int i = 0; i < byteList.size(); i++) {
            byte[] bytes_encode = byteList.get(i);
            try {
                if (null != opusCodec) {
                    opusCodec.decode(bytes_encode, byte_pcm, 320);
                }
                byteArrayOutputStream.write(byte_pcm);
            } catch (OpusException | IOException e) {
                e.toString();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Same as the other decode, but the codec is looked up by id, so its state carries over
     * between calls.
     */
    public static synchronized byte[] decode(byte[] originalBytes, String id) {
        byte[] byte_pcm = new byte[mBytesPerDecodePacket];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OpusCodec opusCodec = getOpusCodec(id);
        //将整个byte数组拆分成许多小byte数组 每个小byte长度为 mBytesDecodeFrames
        List<byte[]> byteList = splitByteArray(originalBytes, mBytesDecodeFrames);
        for (int i = 0; i < byteList.size(); i++) {
            byte[] bytes_encode = byteList.get(i);
            try {
                if (null != opusCodec) {
                    opusCodec.decode(bytes_encode, byte_pcm, 320);
                }
                byteArrayOutputStream.write(byte_pcm);
            } catch (OpusException | IOException e) {
                e.toString();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 将需要编码的PCM数据进行编码
     *
     * @param originalBytes 需要编码的PCM数据
     * @return 编码后的数据
     */
    public static synchronized byte[] encode(byte[] originalBytes, String id) {
        // Each 640-byte PCM chunk yields the whole 80-byte buffer, so the output is a multiple of
        // 80 that decode can split again. For example, 1000 bytes give two chunks, the second
        // zero-padded, and 160 bytes come out.
        byte[] byte_encode = new byte[mBytesDecodeFrames];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OpusCodec opusCodec = getOpusCodec(id);
        //将整个byte数组拆分成许多小byte数组 每个小byte长度为 mBytesPerDecodePacket
        List<byte[]> byteList = splitByteArray(originalBytes, mBytesPerDecodePacket);
        for (int i = 0; i < byteList.size(); i++) {
            byte[] byte_pcm = byteList.get(i);
            try {
                if (null != opusCodec) {
                    opusCodec.encode(byte_pcm, 320, byte_encode);
                }
                byteArrayOutputStream.write(byte_encode);
            } catch (OpusException | IOException e) {
                e.toString();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 获取OpusCodec
     */
    private static OpusCodec getOpusCodec(String id) {
        // Codecs are created lazily with the arguments (16000, 1) and then reused for that id.
        if (opusCodecMap.containsKey(id)) {
            return opusCodecMap.get(id);
        } else {
            OpusCodec mOpusCodec = null;
            try {
                mOpusCodec = new OpusCodec(16000, 1);
            } catch (OpusException e) {
                e.toString();
            }
            opusCodecMap.put(id, mOpusCodec);
            return mOpusCodec;
        }
    }

    /**
     * The last chunk is zero-padded to capacity, so every chunk has the same length; e.g. 10 bytes
     * at capacity 4 give 4, 4, and 2 bytes plus 2 zeros. Empty input gives an empty list, and
     * capacity must be positive.
     */
    public static List<byte[]> splitByteArray(byte[] byte_array, int capacity) {
        List<byte[]> result = new ArrayList<>();
        int off_set = 0;
        while (off_set < byte_array.length) {
            byte[] temp = Arrays.copyOfRange(byte_array, off_set, Math.min(off_set + capacity, byte_array.length));
            if (temp.length < capacity) {
                byte[] newArray = new byte[capacity];
                System.arraycopy(temp, 0, newArray, 0, temp.length);
                temp = newArray;
            }
            off_set += capacity;
            result.add(temp);
        }
        return result;
    }
}
