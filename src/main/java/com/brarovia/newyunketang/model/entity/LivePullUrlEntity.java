/*
 * Describes the reply for pulling a live stream: a LivePullInfo holding pullUrl, ServerTime,
 * liveId and a nested ChatInfo with the strings chat_une, chat_pwd and chat_nkn. Each level
 * parcels itself and passes its child to writeParcelable, so LivePullUrlEntity writes
 * LivePullInfo, which in turn writes ChatInfo. Reading runs the same chain through each class's
 * CREATOR. Each writeToParcel and its Parcel constructor must list fields in the same order,
 * because the Parcel stores values by position only.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePullUrlEntity extends BaseEntity implements Parcelable {
    private LivePullInfo data;

    public LivePullInfo getData() {
        return data;
    }

    public void setData(LivePullInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes control to LivePullInfo.writeToParcel; a null data is written as such and reads
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    public LivePullUrlEntity() {
    }

    protected LivePullUrlEntity(Parcel in) {
        this.data = in.readParcelable(LivePullInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LivePullUrlEntity> CREATOR = new Parcelable.Creator<LivePullUrlEntity>() {
        @Override
        public LivePullUrlEntity createFromParcel(Parcel source) {
            return new LivePullUrlEntity(source);
        }

        @Override
        public LivePullUrlEntity[] newArray(int size) {
            return new LivePullUrlEntity[size];
        }
    };


    public static class LivePullInfo implements Parcelable {
        private String pullUrl;
        /**
         * Boxed Long so the value can be absent; it is parceled with writeValue, which keeps a
         * null.
         */
        private Long ServerTime;
        private ChatInfo chat;
        private Integer liveId;

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        public Long getServerTime() {
            return ServerTime;
        }

        public void setServerTime(Long serverTime) {
            ServerTime = serverTime;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public ChatInfo getChat() {
            return chat;
        }

        public void setChat(ChatInfo chat) {
            this.chat = chat;
        }

        public LivePullInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is pullUrl, ServerTime, chat, liveId, and the Parcel constructor
            // below reads in exactly that order.
            dest.writeString(this.pullUrl);
            dest.writeValue(this.ServerTime);
            // The nested ChatInfo is written with its class name, so readParcelable can find
            // ChatInfo's CREATOR through the ChatInfo class loader.
            dest.writeParcelable(this.chat, flags);
            dest.writeValue(this.liveId);
        }

        protected LivePullInfo(Parcel in) {
            this.pullUrl = in.readString();
            // writeValue tagged the value with its type, so readValue returns a Long, or null when
            // ServerTime was null, and the cast holds.
            this.ServerTime = (Long) in.readValue(Long.class.getClassLoader());
            this.chat = in.readParcelable(ChatInfo.class.getClassLoader());
            this.liveId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<LivePullInfo> CREATOR = new Parcelable.Creator<LivePullInfo>() {
            @Override
            public LivePullInfo createFromParcel(Parcel source) {
                return new LivePullInfo(source);
            }

            @Override
            public LivePullInfo[] newArray(int size) {
                return new LivePullInfo[size];
            }
        };

        /**
         * 聊天用户信息
         */
        public static class ChatInfo implements Parcelable {
            private String chat_une;
            private String chat_pwd;
            private String chat_nkn;

            public String getChat_une() {
                return chat_une;
            }

            public void setChat_une(String chat_une) {
                this.chat_une = chat_une;
            }

            public String getChat_pwd() {
                return chat_pwd;
            }

            public void setChat_pwd(String chat_pwd) {
                this.chat_pwd = chat_pwd;
            }

            public String getChat_nkn() {
                return chat_nkn;
            }

            public void setChat_nkn(String chat_nkn) {
                this.chat_nkn = chat_nkn;
            }

            public ChatInfo() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written in the order chat_une, chat_pwd, chat_nkn; the Parcel constructor reads
                // the strings back by position, so both lists must stay aligned.
                dest.writeString(this.chat_une);
                dest.writeString(this.chat_pwd);
                dest.writeString(this.chat_nkn);
            }

            protected ChatInfo(Parcel in) {
                this.chat_une = in.readString();
                this.chat_pwd = in.readString();
                this.chat_nkn = in.readString();
            }

            /**
             * This CREATOR is what readParcelable in LivePullInfo looks up to rebuild the nested
             * chat block.
             */
            public static final Parcelable.Creator<ChatInfo> CREATOR = new Parcelable.Creator<ChatInfo>() {
                @Override
                public ChatInfo createFromParcel(Parcel source) {
                    return new ChatInfo(source);
                }

                @Override
                public ChatInfo[] newArray(int size) {
                    return new ChatInfo[size];
                }
            };
        }
    }
}
