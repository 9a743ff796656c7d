/*
 * A MultiItemEntity for multi-type adapter items that also reports its LessonType.
 */
package com.brarovia.newyunketang.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;

public interface ClassLessonMultiItemEntity extends MultiItemEntity {
    LessonType getLessonType();
}
