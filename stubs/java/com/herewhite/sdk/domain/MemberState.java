// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk.domain;

import java.util.Arrays;

/** Fields left null are not changed when the state is set on a room. */
public class MemberState {
    private String currentApplianceName;
    private int[] strokeColor;
    private Double strokeWidth;

    public String getCurrentApplianceName() {
        return currentApplianceName;
    }

    public void setCurrentApplianceName(String currentApplianceName) {
        this.currentApplianceName = currentApplianceName;
    }

    public int[] getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int[] strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Double getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public String toString() {
        return "{currentApplianceName=" + currentApplianceName + ", strokeColor=" + Arrays.toString(strokeColor) + ", strokeWidth=" + strokeWidth + "}";
    }
}
