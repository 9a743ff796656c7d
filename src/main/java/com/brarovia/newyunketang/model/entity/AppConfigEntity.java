package com.brarovia.newyunketang.model.entity;

/**
 * Reply of the school's app-config request; only code and msg are read.
 */
public class AppConfigEntity extends BaseEntity {
}
