/*
 * Holds one search keyword with a long time value; the setters and the no-argument constructor let
 * the DAO fill an instance in place, and toString prints both fields.
 */
package com.brarovia.newyunketang.local.table;

public class SearchHistoryInfo {
    private String searchKeyWord;
    /**
     * Its DAO stores this as a NOT NULL INTEGER, so it has no null state.
     */
    private long time;


    @Override
    public String toString() {
        return "SearchHistoryInfo{" +
                "searchKeyWord='" + searchKeyWord + '\'' +
                ", time=" + time +
                '}';
    }

    public SearchHistoryInfo(String searchKeyWord, long time) {
        this.searchKeyWord = searchKeyWord;
        this.time = time;
    }

    public SearchHistoryInfo() {
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
