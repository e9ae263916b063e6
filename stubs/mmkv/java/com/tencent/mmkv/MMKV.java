/*
 * Stand-in for MMKV (com.tencent:mmkv). The served AAR's storage is a native library built for
 * Android devices only, so it can't load on this host. This keeps the members SpUtils calls, with
 * the values in a file under the app's files dir, so they survive a restart of the app.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the storage root (files dir/mmkv) and returns it. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        synchronized (MMKV.class) {
            rootDir = root;
            defaultInstance = null;
        }
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID));
            return defaultInstance;
        }
    }

    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? remove(key) : put(key, value); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return remove(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return get(key, Integer.class, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return get(key, Long.class, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return get(key, Float.class, defaultValue); }
    public double decodeDouble(String key, double defaultValue) { return get(key, Double.class, defaultValue); }
    public String decodeString(String key, String defaultValue) { return get(key, String.class, defaultValue); }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = get(key, byte[].class, null);
        if (bytes == null || tClass == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean contains(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    /**
     * A value comes back only if it was stored as exactly the requested type, otherwise the
     * default does. For example, a key encoded as a long gives decodeInt its default here, whereas
     * real MMKV stores no type with a value and decodes the stored bytes as asked.
     */
    private <T> T get(String key, Class<T> type, T defaultValue) {
        synchronized (values) {
            Object v = values.get(key);
            return type.isInstance(v) ? type.cast(v) : defaultValue;
        }
    }

    private boolean remove(String key) {
        synchronized (values) {
            values.remove(key);
            return save();
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
            return save();
        }
    }

    // ---- the file: a count, then (key, type, value) per entry; rewritten whole on each change
    private static final int INT = 1, LONG = 2, FLOAT = 3, DOUBLE = 4, BOOL = 5, STRING = 6, BYTES = 7;

    /**
     * Each change rewrites the whole file to a .tmp sibling and then renames it over the old one,
     * returning false if writing or the rename fails. Real MMKV instead appends changes to a
     * memory-mapped file.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte(LONG); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) v); }
                else if (v instanceof Double) { out.writeByte(DOUBLE); out.writeDouble((Double) v); }
                else if (v instanceof Boolean) { out.writeByte(BOOL); out.writeBoolean((Boolean) v); }
                else if (v instanceof String) { out.writeByte(STRING); byte[] b = ((String) v).getBytes("UTF-8"); out.writeInt(b.length); out.write(b); }
                else { byte[] b = (byte[]) v; out.writeByte(BYTES); out.writeInt(b.length); out.write(b); }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private void load() {
        if (!file.isFile()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int n = in.readInt(); n > 0; n--) {
                String key = in.readUTF();
                int type = in.readByte();
                switch (type) {
                    case INT: values.put(key, in.readInt()); break;
                    case LONG: values.put(key, in.readLong()); break;
                    case FLOAT: values.put(key, in.readFloat()); break;
                    case DOUBLE: values.put(key, in.readDouble()); break;
                    case BOOL: values.put(key, in.readBoolean()); break;
                    default: {
                        byte[] b = new byte[in.readInt()];
                        in.readFully(b);
                        values.put(key, type == STRING ? new String(b, "UTF-8") : b);
                    }
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }
}
