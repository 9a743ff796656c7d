/*
 * Reply whose data object is an AboutSchoolInfo table row, read through getData; code and msg come
 * from BaseEntity.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;

/**
 * The school's name, logo and introduction.
 */
public class AboutSchoolEntity extends BaseEntity {

    private AboutSchoolInfo data;

    public AboutSchoolInfo getData() {
        return data;
    }
}
