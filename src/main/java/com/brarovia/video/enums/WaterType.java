/*
 * Enumerates five placement modes, each carrying a fixed int code from 0 to 4 that getWaterType
 * returns.
 */
package com.brarovia.video.enums;

public enum WaterType {

    /**
     * 浮动可改变位置
     */
    FLOAT_TYPE(0),
    /**
     * 固定位置
     */
    FIXED_TYPE(1),
    /**
     * 走马灯
     */
    MARQUEE(2),
    /**
     * 无
     */
    NONE(3),

    /**
     * 不断的移动位置
     */
    EVERY_WHERE(4);

    /**
     * Set once in the constructor; the codes follow declaration order.
     */
    private final int waterType;

    public int getWaterType() {
        return waterType;
    }

    WaterType(int inWaterType) {
        this.waterType = inWaterType;
    }
}
