/*
 * Reply holding one list of OnLineVideo items, filled by the parser and read only through getters.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

/**
 * One page of the school's online lessons: vid is the lesson id, all its number of videos.
 */
public class OnLineVideoEntity extends BaseEntity {

    private List<OnLineVideo> data;

    public List<OnLineVideo> getData() {
        return data;
    }

    public static class OnLineVideo {
        /**
         * A primitive int, so a lesson id that the parser does not set reads as 0.
         */
        private int vid;
        private String title;
        private String cover;
        private String teacherName;
        /**
         * A count of videos, so 0 means a lesson with none and a primitive int keeps it from being
         * null.
         */
        private int all;
        private int way;

        public int getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getAll() {
            return all;
        }

        public int getWay() {
            return way;
        }
    }
}
