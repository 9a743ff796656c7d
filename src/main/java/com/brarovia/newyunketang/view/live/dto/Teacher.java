/*
 * A User subtype for the teacher; it adds no fields and is also marked Serializable.
 */
package com.brarovia.newyunketang.view.live.dto;

import java.io.Serializable;

/**
 * 老师信息
 */
public class Teacher extends User implements Serializable {
    public Teacher() {
        super();
    }
}
