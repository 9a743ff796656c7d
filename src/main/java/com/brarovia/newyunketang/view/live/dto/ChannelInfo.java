/*
 * Records who is in the channel: the teacher, the assistant, the local student, one further
 * student and a student list. The fields are volatile, so a reference assigned on one thread is
 * seen by others.
 */
package com.brarovia.newyunketang.view.live.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 用于记录频道内的用户信息
 */
public class ChannelInfo extends JsonBean {
    public static int SHARE_UID = 7;

    public volatile Teacher teacher;

    public volatile Assistant assistant;

    public volatile Student local;

    public volatile Student student;

    // 学员
    public volatile List<Student> students;

    /**
     * The list starts empty so callers can add to it at once. Teacher, assistant and student stay
     * null until assigned.
     */
    public ChannelInfo(Student local) {
        this.local = local;
        this.students = new ArrayList<>();
    }
}
