/*
 * Declares TYPE_HORIZONTAL before TYPE_VERTICAL, so their ordinals are 0 and 1.
 */
package com.brarovia.newyunketang.enums;

/**
 * Layout of a recorded-lesson list: one card per row or cards side by side.
 */
public enum RecordLessonViewType {
    TYPE_HORIZONTAL,
    TYPE_VERTICAL
}
