/*
 * A mutable holder for one slide page number; the stored value is not range-checked.
 */
package com.brarovia.newyunketang.view.live.dto;

public class PptPageInfoEvent {

    private int pptPage;

    public PptPageInfoEvent(int pptPage) {
        this.pptPage = pptPage;
    }

    public int getPptPage() {
        return pptPage;
    }

    public void setPptPage(int pptPage) {
        this.pptPage = pptPage;
    }
}
