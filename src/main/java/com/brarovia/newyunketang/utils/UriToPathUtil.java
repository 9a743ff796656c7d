/*
 * Turns a Uri into a file system path when one can be found, and otherwise returns null.
 */
package com.brarovia.newyunketang.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri转文件路径: file uris give their path, content uris their MediaStore data column.
 */
public class UriToPathUtil {

    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor is allowed there.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without a DATA column gives index -1 and the result is null; query
                // errors are logged and also give null.
                if (index >= 0) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            LogUtils.e("getRealFilePath " + uri, e);
        }
        return null;
    }
}
