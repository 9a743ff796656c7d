/*
 * Callbacks for changes to a live channel: the local student, the teacher, initialisation of
 * channel info, and the student list.
 */
package com.brarovia.xtchat;

import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;

import java.util.List;

public interface ChannelEventListener {

    void onLocalChanged(Student local);

    void onTeacherChanged(Teacher teacher);

    void onChannelInfoInit();

    void onStudentsChanged(List<Student> students);
}
