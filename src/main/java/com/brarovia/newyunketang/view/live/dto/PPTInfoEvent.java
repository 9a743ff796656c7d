/*
 * Immutable carrier of a slide deck path, its page count and the current page, posted as an event
 * and read through getters.
 */
package com.brarovia.newyunketang.view.live.dto;

/**
 * EventBus event: the slide deck to show on the whiteboard and the page the teacher is on.
 */
public class PPTInfoEvent {
    private final String path;
    private final int totalPage;
    private final int currentPage;

    /**
     * Values are stored as given. Nothing here checks that currentPage stays within totalPage.
     */
    public PPTInfoEvent(String path, int totalPage, int currentPage) {
        this.path = path;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
    }

    public String getPath() {
        return path;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
