/*
 * Callback delivering a channel's online members: a list of students, plus single teacher and
 * assistant objects.
 */
package com.brarovia.xtchat.listener;

import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;

import java.util.ArrayList;

/**
 * 查询在线成员列表接口
 */
public interface ChannelOnLineMenberListener {
    void onLineMenbersListener(ArrayList<Student> listeStudents, Teacher teacher, Assistant assistant);
}
