/*
 * Reply holding a list of OrderInfo rows set by the parser. Every field is read through a getter,
 * and none has a setter, so none can change after parsing.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

/**
 * One page of the account's orders (legacy order screen). status is the server's text, e.g.
 * "待支付" for unpaid; ctime is in seconds.
 */
public class OrderEntity extends BaseEntity {

    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }

    public static class OrderInfo {
        private String oum;
        /**
         * Boxed, so it is null when the reply carries no lesson id, unlike the primitive ctime.
         */
        private Integer video_id;
        private String title;
        private String cover;
        private String agency_name;
        private String teacherName;
        /**
         * The price is kept as the server's text and not as a number, so it is shown exactly as
         * sent.
         */
        private String pay;
        private String status;
        /**
         * In seconds: multiply by 1000 before handing it to Date or a millisecond formatter; for
         * example, 1500000000 becomes 1500000000000 ms.
         */
        private long ctime;

        public String getOum() {
            return oum;
        }

        public Integer getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getAgency_name() {
            return agency_name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getPay() {
            return pay;
        }

        public String getStatus() {
            return status;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
