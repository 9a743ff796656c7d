/*
 * Saves strings and Parcelable objects as expiring files and reads them back. The put methods turn
 * a value into bytes (UTF-8 text, or a marshalled Parcel) and pass them to write, which puts an
 * 8-byte expiry in front. The get methods go through read, which checks that expiry before
 * returning the rest. write and read both lock the one shared instance, so the two cannot overlap
 * on a file. Every key goes through file, so the same key always maps to the same file name.
 */
package com.brarovia.newyunketang.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 磁盘缓存: one file per key in the app's cache dir, holding the expiry time (ms, -1 = never)
 * followed by the bytes. An expired entry reads as null and is deleted.
 */
public class CacheDiskUtils {

    private static CacheDiskUtils instance;
    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheDiskUtils getInstance() {
        if (instance == null) {
            // Utils.init must have run first, because getApp() supplies the cache directory here.
            instance = new CacheDiskUtils(new File(Utils.getApp().getCacheDir(), "cacheUtils"));
        }
        return instance;
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    /** saveTime in seconds; -1 keeps the entry forever. */
    public void put(String key, String value, int saveTime) {
        // A null value writes nothing, so any older entry for the key stays in place.
        if (value == null) return;
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, Parcelable value, int saveTime) {
        if (value == null) return;
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            write(key, parcel.marshall(), saveTime);
        } finally {
            parcel.recycle();
        }
    }

    public String getString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = read(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            // unmarshall leaves the read position at the end, so it is reset to 0 for the creator.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            LogUtils.e("CacheDiskUtils " + key, e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, MD5Util.MD5(key));
    }

    private synchronized void write(String key, byte[] bytes, int saveTime) {
        // If the directory is missing and cannot be created, the value is dropped without an
        // error.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        // Example: saveTime 60 at 1,000,000 ms gives an expiry of 1,060,000. The long multiply
        // keeps large second counts from overflowing int.
        long expiry = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            // The file holds the big-endian expiry and then the payload up to end of file, with no
            // length field; read depends on this layout.
            out.writeLong(expiry);
            out.write(bytes);
        } catch (IOException e) {
            LogUtils.e("CacheDiskUtils " + key, e);
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        if (!f.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            long expiry = in.readLong();
            // saveTime 0 stores the current millisecond, so the entry reads as expired as soon as
            // the clock moves past it.
            if (expiry != -1 && expiry < System.currentTimeMillis()) {
                in.close();
                f.delete();
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Everything after the expiry is payload, so bytes are copied until end of file.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            LogUtils.e("CacheDiskUtils " + key, e);
            return null;
        }
    }
}
