/*
 * Reply wrapping one UserInfo table row. Unlike the other replies it has a setter, so data can be
 * replaced after parsing.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.local.table.UserInfo;

/**
 * Login and user-info replies: data is the signed-in user.
 */
public class UserEntity extends BaseEntity {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
