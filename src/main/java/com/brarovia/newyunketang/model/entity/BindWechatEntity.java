/*
 * Reply whose only payload is a string, set by the parser and read through getData.
 */
package com.brarovia.newyunketang.model.entity;

/**
 * Binding a WeChat account: data is the bound openid.
 */
public class BindWechatEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }
}
