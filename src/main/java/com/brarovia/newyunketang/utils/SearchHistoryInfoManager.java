/*
 * Saves search keywords through the DAO, loads the most recent ones for display and can clear them
 * all, through one shared instance.
 */
package com.brarovia.newyunketang.utils;

import android.text.TextUtils;

import com.brarovia.newyunketang.local.dao.SearchHistoryDao;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;

import java.util.List;

/**
 * 搜索历史: one row per keyword (re-searching moves it to the top), newest first.
 */
public class SearchHistoryInfoManager {

    /**
     * Limits how many entries are loaded; inserting does not trim the stored rows.
     */
    private static final int MAX_SHOWN = 10;
    private static final SearchHistoryInfoManager manager = new SearchHistoryInfoManager();

    public static SearchHistoryInfoManager getManager() {
        return manager;
    }

    public void insertSearchKeyWord(String keyWord) {
        // Null or empty keywords are ignored; the current time is stored as the entry's time.
        if (TextUtils.isEmpty(keyWord)) return;
        SearchHistoryDao.getInstance().insert(new SearchHistoryInfo(keyWord, System.currentTimeMillis()));
    }

    public List<SearchHistoryInfo> loadSearchHistoryInfos() {
        return SearchHistoryDao.getInstance().findCount(MAX_SHOWN);
    }

    public void clearAllHistory() {
        SearchHistoryDao.getInstance().deleteAll();
    }
}
