/*
 * Reply whose data bean carries the two strings oauth_token and oauth_token_secret, read through
 * getters after parsing. Nothing here checks or stores them.
 */
package com.brarovia.newyunketang.model.entity;

/**
 * Registering an account: data holds the new account's token pair.
 */
public class RegisterEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String oauth_token;
        private String oauth_token_secret;

        public String getOauth_token() {
            return oauth_token;
        }

        public String getOauth_token_secret() {
            return oauth_token_secret;
        }
    }
}
