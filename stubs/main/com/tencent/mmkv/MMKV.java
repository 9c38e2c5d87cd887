package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose served package needs a native library that the
 * JVM cannot load. Only the members the app calls. A small key-value store: one instance per id, its
 * values kept in memory and written to one file per id under {@code <filesDir>/mmkv}, from which the
 * id's values are read back when it is opened again after {@link #initialize}.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static File rootDir;
    private static final Map<String, MMKV> OPENED = new HashMap<>();

    private final File file;
    private final HashMap<String, Serializable> values;

    private MMKV(File file) {
        this.file = file;
        this.values = read(file);
    }

    /** Sets the root folder and forgets instances opened under an earlier root; returns the root. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        synchronized (OPENED) {
            rootDir = root;
            OPENED.clear();
        }
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (OPENED) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = OPENED.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                OPENED.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) write();
    }

    public synchronized void clearAll() {
        values.clear();
        write();
    }

    private synchronized boolean put(String key, Serializable value) {
        // As in MMKV, encoding a null string removes the key.
        if (value == null) values.remove(key);
        else values.put(key, value);
        return write();
    }

    private boolean write() {
        // Unlike MMKV's memory-mapped file, the whole map is rewritten by Java serialization on
        // each change, so these files cannot be opened by the real library.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Serializable> read(File file) {
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (HashMap<String, Serializable>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // An unreadable file starts the id empty, as a corrupt MMKV file is discarded.
            }
        }
        return new HashMap<>();
    }
}
