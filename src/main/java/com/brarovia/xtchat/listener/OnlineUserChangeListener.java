/*
 * Student callbacks: one is a bare change signal, the other carries the current student list.
 */
package com.brarovia.xtchat.listener;

import com.brarovia.newyunketang.view.live.dto.Student;

import java.util.List;

/**
 * 在线学生
 */
public interface OnlineUserChangeListener {
    void onStudentChanged();

    void onLineUser(List<Student> students);
}
