/*
 * Callback delivering a list of PPT urls together with an index and a url.
 */
package com.brarovia.xtchat.listener;

import java.util.ArrayList;

/**
 * ppt数据加载回调
 *
 * @deprecated
 */
@Deprecated
public interface PPTDataLoadListener {
    void pptData(ArrayList<String> urlList, int index, String url);
}
