/*
 * Collects the start position of each non-overlapping occurrence of strM in string.
 */
package com.brarovia.newyunketang.utils;

import java.util.ArrayList;
import java.util.List;

public class EmojiUtils {


    //返回某个特定字符串在该字符串中每次出现的起始位置
    public static List<Integer> getIndex(String string, String strM) {
        List<Integer> integers = new ArrayList<>();
        int num = 0;
        while (string.indexOf(strM) != -1) {
            // num counts the characters consumed so far, up to the end of each match, so
            // subtracting the match length gives that match's start in the original string; "abab"
            // with "b" yields 1 and 3.
            num += string.substring(0, (string.indexOf(strM) + strM.length())).length();
            string = string.substring(string.indexOf(strM) + strM.length());
            integers.add(num - strM.length());
        }
        return integers;
    }


}
