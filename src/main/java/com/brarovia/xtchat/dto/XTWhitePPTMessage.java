/*
 * Read-only holder: with no setters or constructor arguments, its fields are filled only by
 * reflection and read back through the getters.
 */
package com.brarovia.xtchat.dto;

/**
 * Whiteboard slide message, parsed by gson: the deck's path and the current and total page.
 */
public class XTWhitePPTMessage {
    private String path;
    private int currentPage;
    private int totalPage;

    public String getPath() {
        return path;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
