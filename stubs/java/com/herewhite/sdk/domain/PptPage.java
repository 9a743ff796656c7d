// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk.domain;

public class PptPage {
    private final String src;
    private final double width;
    private final double height;

    public PptPage(String src, double width, double height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    public String getSrc() {
        return src;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
