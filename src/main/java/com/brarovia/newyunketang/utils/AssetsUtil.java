/*
 * Reads a text file from the app's assets into one string, printing the error and returning an
 * empty string on IOException.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * assets目录下的文件操作
 */

public class AssetsUtil {
    public static String getString(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops the line terminators and nothing is put between the lines appended,
            // so a multi-line file comes back joined as a single line.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        }catch (IOException e){
            e.printStackTrace();
            LogUtils.d(e.getLocalizedMessage());
        }
        return "";
    }
}
