// Stand-in for the customised libvlc (native code, not usable on a JVM): only the members this app calls.
// play() reports Opening, ESAdded, Buffering 100 and Playing (LengthChanged for a media with a length),
// then TimeChanged and PositionChanged every 250 ms of play (times the rate) on the main looper
// until EndReached; live streams (rtmp/rtsp) have no length and no end. Nothing is decoded or rendered.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    public enum ScaleType {SURFACE_BEST_FIT, SURFACE_ORIGINAL}

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10d;
        public static final int PausableChanged = 0x10e;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESSelected = 0x116;

        public final int type;
        private final long arg1;
        private final float argf1;

        Event(int type, long arg1, float argf1) {
            this.type = type;
            this.arg1 = arg1;
            this.argf1 = argf1;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public float getBuffering() {
            return argf1;
        }
    }

    private static final long TICK = 250;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Vout vout = new Vout();
    private EventListener listener;
    private Media media;
    private boolean opened, playing, released;
    private long time, length;
    private float rate = 1f, scale;
    private int volume = 100;
    private String aspectRatio;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;

    public MediaPlayer(LibVLC libVLC) {
    }

    private void fire(int type, long arg1, float argf1) {
        main.post(() -> {
            if (listener != null && !released) listener.onEvent(new Event(type, arg1, argf1));
        });
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        halt();
        this.media = media;
        opened = false;
        time = length = 0;
        fire(Event.MediaChanged, 0, 0);
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media == null || released || playing) return;
        if (!opened) {
            fire(Event.Opening, 0, 0);
            String error = media.error();
            if (error != null) {
                fire(Event.EncounteredError, 0, 0);
                return;
            }
            opened = true;
            time = 0;
            length = media.isLive() ? 0 : Media.DEFAULT_LENGTH;
            fire(Event.ESAdded, 0, 0);
            fire(Event.Buffering, 0, 100f);
        }
        playing = true;
        fire(Event.Playing, 0, 0);
        if (length > 0) fire(Event.LengthChanged, length, 0);
        if (vout.attached) fire(Event.Vout, 1, 0);
        main.postDelayed(tick, TICK);
    }

    private void tick() {
        if (!playing) return;
        time += (long) (TICK * rate);
        if (length > 0 && time >= length) {
            time = length;
            fire(Event.TimeChanged, time, 0);
            fire(Event.PositionChanged, 0, 1f);
            halt();
            opened = false;
            fire(Event.EndReached, 0, 0);
            return;
        }
        fire(Event.TimeChanged, time, 0);
        fire(Event.PositionChanged, 0, length > 0 ? (float) time / length : 0f);
        main.postDelayed(tick, TICK);
    }

    private void halt() {
        playing = false;
        main.removeCallbacks(tick);
    }

    public void pause() {
        if (!playing) return;
        halt();
        fire(Event.Paused, 0, 0);
    }

    public void stop() {
        if (!opened) return;
        halt();
        opened = false;
        time = 0;
        fire(Event.Stopped, 0, 0);
    }

    public void release() {
        halt();
        released = true;
        vout.attached = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        if (opened && length > 0) this.time = Math.max(0, Math.min(time, length));
    }

    public long getLength() {
        return length;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setVideoScale(ScaleType videoScale) {
        this.videoScale = videoScale;
    }

    public int setVolume(int volume) {
        this.volume = volume;
        // This stub always returns 0, while libvlc returns -1 when the volume cannot be set.
        return 0;
    }

    public Media.VideoTrack getCurrentVideoTrack() {
        // The size is always 1280×720 here, while libvlc reports the dimensions of the decoded
        // track.
        return opened ? new Media.VideoTrack(1280, 720) : null;
    }

    private class Vout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private View view;
        private boolean attached;
        private int width, height;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
            view = videoSurfaceView;
        }

        @Override
        public void setVideoView(TextureView videoTextureView) {
            view = videoTextureView;
        }

        @Override
        public void attachViews() {
            if (view == null) throw new IllegalStateException("setVideoView must be called before attachViews");
            if (attached) return;
            attached = true;
            main.post(() -> {
                for (Callback c : new ArrayList<>(callbacks)) c.onSurfacesCreated(this);
            });
            if (playing) fire(Event.Vout, 1, 0);
        }

        @Override
        public void detachViews() {
            if (!attached) return;
            attached = false;
            main.post(() -> {
                for (Callback c : new ArrayList<>(callbacks)) c.onSurfacesDestroyed(this);
            });
            if (playing) fire(Event.Vout, 0, 0);
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void setWindowSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }
    }
}
