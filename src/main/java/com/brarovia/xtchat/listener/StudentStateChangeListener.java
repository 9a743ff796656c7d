/*
 * Callback for an avatar's online-state change, passing the new and old Student objects plus the
 * teacher.
 */
package com.brarovia.xtchat.listener;

import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;

/**
 * 头像在线状态改变监听器
 */
public interface StudentStateChangeListener {
    void changeListener(Student newStudent, Student oldStudent, Teacher teacher);
}
