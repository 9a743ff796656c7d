/*
 * A mutable holder for one boolean saying whether painting is switched on; it has no other state.
 */
package com.brarovia.newyunketang.view.live.dto;

public class PaintStateEvent {

    private boolean isOpenPaint;

    public PaintStateEvent(boolean isOpenPaint) {
        this.isOpenPaint = isOpenPaint;
    }

    public boolean isOpenPaint() {
        return isOpenPaint;
    }

    public void setOpenPaint(boolean openPaint) {
        isOpenPaint = openPaint;
    }
}
