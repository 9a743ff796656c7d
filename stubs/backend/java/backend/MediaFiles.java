// Stand-in for the school's media server (not reachable here): the lesson videos its data names, made when asked.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import static backend.Backend.*;

/**
 * An .mp4 that the data names (a lesson video's "file", a replay's "replay_file", a live room's stream) is made as the
 * smallest valid MP4 of the video's duration: one AMR audio track with one 1-byte sample a second.
 * No player here decodes it; ExoPlayer reads its length and plays it on its own clock. A ".vep" video is made in the
 * encrypted form that libconfig reads (Backend.vep), for downloads and the LibVLC player.
 */
final class MediaFiles {
    static byte[] make(String name) {
        for (JsonObject l : list("lessons")) {
            for (JsonObject v : LessonApi.videos(l))   // an encrypted video: its "size" of bytes from its id, in the .vep form (Backend.vep)
                if (name.endsWith(".vep") && name.equals(str(v, "file"))) {
                    byte[] plain = new byte[(int) Math.min(4 << 20, Math.max(1, lng(v, "size")))];
                    new java.util.Random(num(v, "id")).nextBytes(plain);
                    return vep(str(l, "id"), str(l, "auth_code"), str(v, "video_key"), plain);
                }
            if (!name.endsWith(".mp4")) continue;
            if (name.equals("live/" + str(l, "roomId") + ".mp4") && LessonApi.liveState(l)[1] < 2) return mp4(3600);   // the room's stream while its lesson is not over
            for (JsonObject v : LessonApi.videos(l)) if (name.equals(str(v, "file"))) return mp4(seconds(str(v, "duration")));
            for (JsonObject p : LessonApi.programme(l)) if (name.equals(str(p, "replay_file"))) return mp4(60 * Math.max(1, (int) lng(p, "minutes")));
        }
        return null;
    }

    private static int seconds(String hms) {
        int s = 0;
        if (hms != null) for (String x : hms.split(":")) s = s * 60 + Integer.parseInt(x.trim());
        return Math.max(1, s);
    }

    static byte[] mp4(int n) {
        byte[] ftyp = box("ftyp", "isom".getBytes(), i(0x200), "isommp41".getBytes());
        byte[] matrix = cat(i(0x10000), i(0), i(0), i(0), i(0x10000), i(0), i(0), i(0), i(0x40000000));
        byte[] mvhd = box("mvhd", i(0), i(0), i(0), i(1000), i(n * 1000), i(0x10000), s(0x100), new byte[10], matrix, new byte[24], i(2));
        byte[] tkhd = box("tkhd", i(7), i(0), i(0), i(1), i(0), i(n * 1000), new byte[8], s(0), s(0), s(0x100), s(0), matrix, i(0), i(0));
        byte[] mdhd = box("mdhd", i(0), i(0), i(0), i(8000), i(n * 8000), s(0x55c4), s(0));
        byte[] hdlr = box("hdlr", i(0), i(0), "soun".getBytes(), new byte[12], new byte[1]);
        byte[] samr = box("samr", new byte[6], s(1), new byte[8], s(1), s(16), s(0), s(0), i(8000 << 16));
        byte[] stbl0 = cat(box("stsd", i(0), i(1), samr), box("stts", i(0), i(1), i(n), i(8000)),
                box("stsc", i(0), i(1), i(1), i(n), i(1)), box("stsz", i(0), i(1), i(n)));
        byte[] dinf = box("dinf", box("dref", i(0), i(1), box("url ", i(1))));
        // stco points at the mdat's payload, right after the moov that holds it (its size is fixed here)
        int moovSize = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", box("smhd", i(0), i(0)), dinf,
                box("stbl", stbl0, box("stco", i(0), i(1), i(0))))))).length;
        byte[] stco = box("stco", i(0), i(1), i(ftyp.length + moovSize + 8));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", box("smhd", i(0), i(0)), dinf, box("stbl", stbl0, stco)))));
        return cat(ftyp, moov, box("mdat", new byte[n]));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(i(body.length + 8), type.getBytes(), body);
    }

    private static byte[] i(int v) { return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }

    private static byte[] s(int v) { return new byte[]{(byte) (v >>> 8), (byte) v}; }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }
}
