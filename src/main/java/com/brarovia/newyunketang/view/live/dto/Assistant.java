/*
 * A User subtype for the teaching assistant; it adds no fields and is also marked Serializable.
 */
package com.brarovia.newyunketang.view.live.dto;

import java.io.Serializable;

/**
 * 助教
 */
public class Assistant extends User implements Serializable {
    public Assistant() {
        super();
    }
}
