// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
// The conversion service knows the documents in DOCUMENTS (url -> page count; a test adds its own);
// converting one gives one scene per page, named "1".."n". Results come on the main looper.
package com.herewhite.sdk;

import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.ConversionInfo;
import com.herewhite.sdk.domain.ConvertException;
import com.herewhite.sdk.domain.ConvertedFiles;
import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.Scene;

import java.util.HashMap;
import java.util.Map;

public class Converter {
    public static final Map<String, Integer> DOCUMENTS = new HashMap<>();

    public enum ConvertType {Static, Dynamic}

    private final String roomToken;

    public Converter(String roomToken) {
        this.roomToken = roomToken;
    }

    public void startConvertTask(String url, ConvertType type, ConverterCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        Integer pages = url == null ? null : DOCUMENTS.get(url);
        if (roomToken == null || roomToken.isEmpty()) {
            main.post(() -> callbacks.onFailure(new ConvertException("roomToken is required")));
        } else if (pages == null) {
            main.post(() -> callbacks.onFailure(new ConvertException("document not found: " + url)));
        } else {
            Scene[] scenes = new Scene[pages];
            for (int i = 0; i < pages; i++) {
                scenes[i] = new Scene(String.valueOf(i + 1), new PptPage(url + "#" + (i + 1), 1280, 720));
            }
            ConversionInfo info = new ConversionInfo("Finished", pages, pages);
            // Progress is reported once, at 1.0, just before onFinish, unlike the SDK's Converter,
            // which reports progress again and again while the service converts the pages.
            main.post(() -> {
                callbacks.onProgress(1.0, info);
                callbacks.onFinish(new ConvertedFiles(scenes), info);
            });
        }
    }
}
