// Stand-in for the Netless/Herewhite whiteboard SDK (cloud service, not served by any registry here): only the members this app calls.
package com.herewhite.sdk.domain;

public class ConvertedFiles {
    private final Scene[] scenes;

    public ConvertedFiles(Scene[] scenes) {
        this.scenes = scenes;
    }

    public Scene[] getScenes() {
        return scenes;
    }
}
