/*
 * Maps each lesson kind to the string code it carries. It turns either that string or a 1-based
 * number back into a constant, and gives null when nothing matches.
 */
package com.brarovia.newyunketang.enums;

/**
 * 课程类型
 */
public enum LessonType {

    /**
     * 录播课程
     */
    LESSON_TYPE_RECORD("video"),

    /**
     * 直播课程
     */
    LESSON_TYPE_LIVE("live"),

    /**
     * 题库
     */
    LESSON_TYPE_QUESTION_BANK("questionBank"),

    /**
     * 班级
     */
    LESSON_TYPE_CLASS("classVideo");

    private final String lessonType;

    public String getLessonType() {
        return lessonType;
    }

    LessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Does an exact, case-sensitive match on the stored code, so "classVideo" gives
     * LESSON_TYPE_CLASS, while a null or unknown string matches none of the codes and yields null.
     */
    public static LessonType parseLessonType(String lessonType) {

        if (LESSON_TYPE_RECORD.lessonType.equals(lessonType)) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.lessonType.equals(lessonType)) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.lessonType.equals(lessonType)) {
            return LESSON_TYPE_CLASS;
        } else if (LESSON_TYPE_QUESTION_BANK.lessonType.equals(lessonType)) {
            return LESSON_TYPE_QUESTION_BANK;
        } else {
            return null;
        }

    }

    /**
     * Treats type as declaration position plus one, so 1 is record, 2 live, 3 question bank and 4
     * class. Zero, negative numbers and numbers above 4 give null, and reordering the constants
     * changes this mapping.
     */
    public static LessonType parseLessonType(int type) {

        if (LESSON_TYPE_RECORD.ordinal() == (type - 1)) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.ordinal() == (type - 1)) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.ordinal() == (type - 1)) {
            return LESSON_TYPE_CLASS;
        } else if (LESSON_TYPE_QUESTION_BANK.ordinal() == (type - 1)) {
            return LESSON_TYPE_QUESTION_BANK;
        } else {
            return null;
        }

    }

}
