/*
 * Same list shape as OrderEntity, but its OrderInfo adds oid and pType and drops the agency and
 * teacher names. The two OrderInfo classes are separate types and cannot stand in for each other.
 */
package com.brarovia.newyunketang.model.entity;

import java.util.List;

/**
 * One page of the account's orders in one status: oid cancels the order, oum continues paying
 * it, pType is the lesson type and video_id the lesson bought; title, cover, pay (price) and ctime
 * (seconds) are shown in the list.
 */
public class OrderStatusEntity extends BaseEntity {

    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }

    public static class OrderInfo {
        /**
         * A primitive int, so an order whose oid the parser does not set reads as 0.
         */
        private int oid;
        private String oum;
        private String pType;
        /**
         * Boxed, so it is null when the reply has no lesson id.
         */
        private Integer video_id;
        private String title;
        private String cover;
        private String pay;
        /**
         * In seconds, so multiply by 1000 before handing it to a millisecond formatter.
         */
        private long ctime;

        public int getOid() {
            return oid;
        }

        public String getOum() {
            return oum;
        }

        public String getpType() {
            return pType;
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

        public String getPay() {
            return pay;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
