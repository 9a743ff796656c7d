/*
 * Reply whose data is a HeadInfo with a single string, read through getData().getBig(). Both stay
 * null unless the parser sets them.
 */
package com.brarovia.newyunketang.model.entity;

/**
 * Uploading an avatar: data holds the address of the stored (big) picture.
 */
public class UploadHeadEntity extends BaseEntity {

    private HeadInfo data;

    public HeadInfo getData() {
        return data;
    }

    public static class HeadInfo {
        private String big;

        public String getBig() {
            return big;
        }
    }
}
