/*
 * Reply whose data is a list of BannerInfo slides filled by the parser; callers decide how to
 * handle a tap from getType and getAction.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

/**
 * Home-page banners: each slide's picture, and what a tap does (type 0 nothing, 1 open the
 * action as a URL, 2 open the lesson whose id is the action).
 */
public class BannerEntity extends BaseEntity {

    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }

    public static class BannerInfo {
        private int type;
        private String cover;
        /**
         * The same string is a URL for type 1 and a lesson id in text form for type 2.
         */
        private String action;

        public int getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public String getAction() {
            return action;
        }
    }
}
