/*
 * Immutable pairing of a playback rate with its label, both fixed at construction.
 */
package com.brarovia.newyunketang.view.home.dto;

/**
 * One playback speed choice: the rate given to the player and the label shown for it.
 */
public class SpeedInfo {
    private final float speed;
    private final String speedName;

    public SpeedInfo(float speed, String speedName) {
        this.speed = speed;
        this.speedName = speedName;
    }

    public float getSpeed() {
        return speed;
    }

    public String getSpeedName() {
        return speedName;
    }
}
