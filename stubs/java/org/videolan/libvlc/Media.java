// Stand-in for the customised libvlc (native code, not usable on a JVM): only the members this app calls.
// It keeps what the app hands it (key, index or header, flags, cache dir, options); the natives
// of the customised build are plain methods here. A file media must exist; an encrypted media
// (flag other than VideoType.enNone) needs a key, otherwise the player reports EncounteredError.
package org.videolan.libvlc;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Media {
    /** Length in ms that the player reports for a media that is not a live stream. */
    public static long DEFAULT_LENGTH = 60_000L;

    public static class VideoTrack {
        public final int width;
        public final int height;

        VideoTrack(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Uri uri;
    public final List<String> options = new ArrayList<>();
    public String key, index, cacheDir;
    public byte[] header;
    public int flag, audio;
    public boolean hwDecoder;
    boolean released;

    public Media(LibVLC libVLC, String path) {
        this.uri = Uri.fromFile(new File(path));
    }

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /**
     * Only the enabled flag is recorded and force is ignored here, while libvlc turns both into
     * decoder options on the media.
     */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoder = enabled;
    }

    public void iniNative(String index, String key) {
        this.index = index;
        this.key = key;
    }

    public void iniNative(byte[] header, String key) {
        this.header = header;
        this.key = key;
    }

    public void nativeSetAudio(int audio) {
        this.audio = audio;
    }

    public void nativeSetFlag(int flag) {
        this.flag = flag;
    }

    public void nativeSetCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void release() {
        released = true;
    }

    boolean isLive() {
        String s = uri.getScheme();
        return s != null && (s.startsWith("rtmp") || s.startsWith("rtsp") || s.equals("mms"));
    }

    /** Why this media cannot be played, or null. */
    String error() {
        if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).isFile()) return "no such file: " + uri;
        if (flag != VideoType.enNone.getType() && (key == null || key.isEmpty())) return "no key for an encrypted media";
        return null;
    }
}
