/*
 * Pairs a course task request by id, class id and type, all strings, with a single view callback
 * that carries the result.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.CourseTaskEntity;

public interface CourseTaskContract {
    interface View{
        void courseTaskComplete(CourseTaskEntity entity);
    }

    interface Presenter{
        void getCourseTask(String id, String classId, String type);
    }
}
