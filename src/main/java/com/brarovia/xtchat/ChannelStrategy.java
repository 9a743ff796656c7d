/*
 * Holds a channel's id and a ChannelInfo record: the local user, teacher, assistant, a student and
 * the student list. The setters compare the JSON form of the new value with the current one and
 * return early when they match. Only setLocal notifies channelEventListener, and the other setters
 * update silently. release detaches the listener and leaves the stored data in place.
 */
package com.brarovia.xtchat;

import android.text.TextUtils;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.ChannelInfo;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChannelStrategy<T> {
    /**
     * Package-private and may be null; setLocal checks before calling it.
     */
    ChannelEventListener channelEventListener;

    private String channelId;

    private ChannelInfo channelInfo;


    private List<Integer> rtcUsers;

    /**
     * Package-private, so instances come from this package; ChannelInfo is seeded with the local
     * student.
     */
    ChannelStrategy(String channelId, Student local) {
        this.channelId = channelId;
        channelInfo = new ChannelInfo(local);
        this.rtcUsers = new ArrayList<>();
    }

    public String getChannelId() {
        return channelId;
    }

    public Student getLocal() {
        return channelInfo.local;
    }

    /**
     * The student must not be null, since it is logged through toJsonString. The value is always
     * assigned with no change check, and the listener is always notified.
     */
    void setLocal(Student student) {
        LogUtils.d("setLocal %s", student.toJsonString());
        channelInfo.local = student;
        if (channelEventListener != null) {
            channelEventListener.onLocalChanged(getLocal());
        }
    }

    public Teacher getTeacher() {
        return channelInfo.teacher;
    }

    public Assistant getAssistant() {
        return channelInfo.assistant;
    }

    public Student getStudent() {
        return channelInfo.student;
    }


    public void setTeacher(Teacher teacher) {
        if (teacher != null) {
            String json = teacher.toJsonString();
            // Change detection compares serialized strings. An equal teacher returns early and
            // keeps the existing instance, and a null argument is ignored.
            if (TextUtils.equals(json, new Gson().toJson(getTeacher()))) {
                return;
            }
            LogUtils.d("setTeacher:", json);
            channelInfo.teacher = teacher;
        }
    }

    public void setStudent(Student student) {
        if (student != null) {
            if (TextUtils.equals(student.toJsonString(), new Gson().toJson(getStudent()))) {
                return;
            }
            channelInfo.student = student;
        }
    }

    public void setAssistant(Assistant assistant) {
        // Unlike setTeacher and setStudent there is no null guard, so the caller must pass a
        // non-null assistant.
        if (TextUtils.equals(assistant.toJsonString(), new Gson().toJson(getAssistant()))) {
            return;
        }
        channelInfo.assistant = assistant;
    }

    public List<Student> getStudents() {
        return channelInfo.students;
    }

    /**
     * 设置学生列表，内容未变时不做处理
     */
    void setStudents(List<Student> students) {
        // One Gson instance serializes both lists, so different order or content counts as a
        // change. Passing the stored list itself matches and returns before clear() could empty
        // it.
        Gson gson = new Gson();
        String json = gson.toJson(students);
        if (TextUtils.equals(json, gson.toJson(getStudents()))) {
            return;
        }
        LogUtils.d("setStudents:", json);
        // Clear then addAll keeps the same list object, so anyone holding the getStudents()
        // reference sees the new contents. The argument must be non-null for addAll.
        channelInfo.students.clear();
        channelInfo.students.addAll(students);
    }

    /**
     * Only the listener is dropped; channel data stays readable.
     */
    public void release() {
        channelEventListener = null;
    }
}
