package com.brarovia.newyunketang.model.entity;

/**
 * Reply of the chat-info request; only code and msg are read.
 */
public class ChatEntity extends BaseEntity {
}
