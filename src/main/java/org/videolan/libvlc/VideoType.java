/*
 * Pairs each video type with a fixed integer code; the codes skip 2, so they differ from ordinal()
 * from enStream on.
 */
package org.videolan.libvlc;

public enum VideoType {
    enNone(0),
    enFrame(1),
    enStream(3),
    enFrame_3_0(4),
    enFrame_4_0(5),
    enFrame_5_0(6),
    enStream_20(7),
    enFrame_60(8);
    
    private final int type;

    private VideoType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
