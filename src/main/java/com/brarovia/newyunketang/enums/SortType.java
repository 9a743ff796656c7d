/*
 * Gives each course-list sort order a fixed int code, 0 to 4 in declaration order, returned by
 * getSortType rather than taken from the ordinal.
 */
package com.brarovia.newyunketang.enums;

/**
 * 课程列表排序规则
 */
public enum SortType {

    /**
     * 综合
     */
    MULTI_SORT(0),

    /**
     * 最新
     */
    NEWEST_SORT(1),

    /**
     * 最低价
     */
    LOWEST_PRICE_SORT(2),

    /**
     * 最高价
     */
    HIGHEST_PRICE_SORT(3),

    /**
     * 最热
     */
    POPULAR_SORT(4);

    private final int sortType;

    public int getSortType() {
        return sortType;
    }

    SortType(int sortType) {
        this.sortType = sortType;
    }

}
