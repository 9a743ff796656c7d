/*
 * Gives subclasses a toJsonString that serializes them with Gson, and a static fromJson that
 * parses a string into any given class.
 */
package com.brarovia.newyunketang.view.live.dto;

import com.google.gson.Gson;

/**
 * Base for beans sent as JSON in channel attributes: gson writes and reads them.
 */
public class JsonBean {
    /**
     * One Gson instance is shared by every bean and by both methods.
     */
    private static final Gson GSON = new Gson();

    public String toJsonString() {
        // Gson uses the runtime class, so a subclass's own fields are written.
        return GSON.toJson(this);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
