/*
 * Immutable pair of an emoji's image path and the message key that stands for it, read through two
 * getters.
 */
package com.brarovia.newyunketang.view.live.dto;

/**
 * One emoji: its image path under assets/ and the text key that stands for it in a message.
 */
public class EmojiDto {
    /**
     * Both values are set once in the constructor and never change.
     */
    private final String path;
    private final String key;

    public EmojiDto(String path, String key) {
        this.path = path;
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }
}
