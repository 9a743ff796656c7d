/*
 * start and stop only start or stop the Service; the server itself is created and started in
 * onCreate and stopped in onDestroy. Each connection's input stream is wrapped so that bytes read
 * count toward progress while upload() has an Upload set in the ThreadLocal. upload() then copies
 * the parsed temp file into the wifi folder and reports the saved path.
 */
package com.brarovia.newyunketang.wifi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Local HTTP server on port Constants.HTTP_PORT for the Wi-Fi import: GET serves an upload page,
 * POST takes one multipart file (part "file") into Constants.getWifiDir(). While the body arrives
 * it sends local "UPLOAD_FILE_INFO" broadcasts with a FileUploadHolder (extra "UPLOAD_FILE_INFO"),
 * and when the file is saved one with its path (extra "UPLOAD_FILE_COMPETE").
 */
public class WebService extends Service {

    /**
     * Progress and completion broadcasts share this action; receivers tell them apart by which
     * extra is present.
     */
    private static final String ACTION = Constants.RxBusEventType.UPLOAD_FILE_INFO;
    /**
     * The upload being received on the current connection's thread; set only while serve() parses
     * a POST body.
     */
    private static final ThreadLocal<Upload> CURRENT = new ThreadLocal<>();

    private Server server;

    public static void start(Context context) {
        context.startService(new Intent(context, WebService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, WebService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        server = new Server();
        try {
            // A failure to start is only logged, and the service stays up without a server.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
            LogUtils.d("WebService started on port " + Constants.HTTP_PORT);
        } catch (IOException e) {
            LogUtils.e("WebService failed to start: " + e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        server.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    private void send(String extra, FileUploadHolder holder, String path) {
        Intent intent = new Intent(ACTION);
        // A holder goes in as a Parcelable; otherwise the path goes in as a string, under the
        // given extra name.
        if (holder != null) intent.putExtra(extra, holder);
        else intent.putExtra(extra, path);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Counts the body bytes of one upload and reports each new whole percent.
     */
    private final class Upload {
        final String name;
        final long size;
        long received;
        /**
         * The value -1 makes the first add always report, even at 0 percent.
         */
        int percent = -1;

        Upload(String name, long size) {
            this.name = name;
            this.size = size;
        }

        void add(int n) {
            // received is capped at size, so the percent never passes 100. For example, with size
            // 1000, adds of 5, 5 and Integer.MAX_VALUE report 0, 1 and 100. This gives at most 101
            // broadcasts per upload.
            received = Math.min(size, received + n);
            int p = (int) (received * 100 / size);
            if (p != percent) {
                percent = p;
                // This is sent from the connection's thread, not from the main thread.
                send(Constants.RxBusEventType.UPLOAD_FILE_INFO, new FileUploadHolder(name, size, received), null);
            }
        }
    }

    private final class Server extends NanoHTTPD {
        Server() {
            super(Constants.HTTP_PORT);
        }

        @Override
        protected ClientHandler createClientHandler(Socket socket, InputStream in) {
            // Bytes read on the connection's thread while an upload is set count as its progress.
            return super.createClientHandler(socket, new FilterInputStream(in) {
                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    // A read returning -1 at end of stream, or 0, is not counted.
                    int n = super.read(b, off, len);
                    Upload upload = CURRENT.get();
                    if (upload != null && n > 0) upload.add(n);
                    return n;
                }
            });
        }

        @Override
        public Response serve(IHTTPSession session) {
            // Any other method, including the form's own GET, gets the upload page with an empty
            // message.
            if (Method.POST.equals(session.getMethod())) return upload(session);
            return page(Response.Status.OK, "");
        }

        private Response upload(IHTTPSession session) {
            // The page passes the file's name in the query, so progress can name it before the body
            // is parsed.
            String name = first(session.getParameters().get("name"));
            // NanoHTTPD stores header names in lower case.
            String length = session.getHeaders().get("content-length");
            Map<String, String> files = new HashMap<>();
            Upload upload = null;
            try {
                // A missing or zero length turns progress off, leaving upload null. A non-numeric
                // length ends in the 500 page.
                long size = TextUtils.isEmpty(length) ? 0 : Long.parseLong(length.trim());
                upload = size > 0 ? new Upload(name == null ? "" : name, size) : null;
                CURRENT.set(upload);
                // parseBody reads the body through the counting stream and fills files with each
                // part name mapped to its temp file path.
                session.parseBody(files);
            } catch (IOException | ResponseException | NumberFormatException e) {
                LogUtils.e("WebService upload failed: " + e);
                return page(Response.Status.INTERNAL_ERROR, "上传失败");
            } finally {
                // The ThreadLocal is cleared however parsing ends, so later reads on this
                // connection thread are not counted.
                CURRENT.remove();
            }
            String tmp = files.get("file");
            // The multipart header's file name is read as ASCII, so the page's UTF-8 one in the query comes first.
            String fileName = TextUtils.isEmpty(name) ? first(session.getParameters().get("file")) : name;
            // If there is no file part or no usable name, the request gets the 400 page and no
            // broadcast is sent.
            if (tmp == null || TextUtils.isEmpty(fileName)) return page(Response.Status.BAD_REQUEST, "请选择文件");
            // Body bytes buffered with the headers were never counted, so the end of a whole upload is reported here.
            if (upload != null) upload.add(Integer.MAX_VALUE);
            File dir = new File(Constants.getWifiDir());
            // Only the last path segment is kept, so a name cannot leave the wifi folder.
            File dest = new File(dir, new File(fileName).getName());
            try {
                // The folder is created on first use. If it cannot be created, the request gets
                // the 500 page, as for a copy error.
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                // An existing file with the same name is overwritten.
                copy(new File(tmp), dest);
            } catch (IOException e) {
                LogUtils.e("WebService save failed: " + e);
                return page(Response.Status.INTERNAL_ERROR, "保存失败");
            }
            // Sent only after the copy succeeds, with the absolute path of the saved file.
            send(Constants.RxBusEventType.UPLOAD_FILE_COMPETE, null, dest.getAbsolutePath());
            return page(Response.Status.OK, "上传成功：" + dest.getName());
        }

        private Response page(Response.Status status, String message) {
            // Only '<' is escaped in the message. The form script cancels the submit when no file
            // is picked. Otherwise it appends the URI-encoded file name to the action, and
            // upload() reads it as the name parameter.
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>WiFi传文件</title></head><body>"
                    + "<h3>WiFi传文件</h3><p>" + message.replace("<", "&lt;") + "</p>"
                    + "<form method=\"post\" enctype=\"multipart/form-data\" action=\"/upload\" onsubmit=\""
                    + "var f=this.file.files[0];if(!f)return false;this.action='/upload?name='+encodeURIComponent(f.name)\">"
                    + "<input type=\"file\" name=\"file\"> <input type=\"submit\" value=\"上传\"></form></body></html>";
            return newFixedLengthResponse(status, MIME_HTML + "; charset=utf-8", html);
        }
    }

    private static String first(List<String> values) {
        // Returns null for an absent or empty list.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * Copies the upload out of NanoHTTPD's temp file, which NanoHTTPD deletes after the request.
     */
    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Stops at end of stream, and try-with-resources closes both streams even when a read
            // or write fails.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
