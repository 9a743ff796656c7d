// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk.domain;

public class ConversionInfo {
    private final String status;
    private final int totalPageSize;
    private final int convertedPageSize;

    public ConversionInfo(String status, int totalPageSize, int convertedPageSize) {
        this.status = status;
        this.totalPageSize = totalPageSize;
        this.convertedPageSize = convertedPageSize;
    }

    @Override
    public String toString() {
        return "{status=" + status + ", totalPageSize=" + totalPageSize + ", convertedPageSize=" + convertedPageSize + "}";
    }
}
