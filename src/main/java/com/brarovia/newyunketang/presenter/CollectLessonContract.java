/*
 * Pairs a request to collect one lesson, identified by id, cid and LessonType, with view callbacks
 * for the SimpleEntity result and for completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;

public interface CollectLessonContract {
    interface View{
        void showCollectLesson(SimpleEntity simpleEntity);
        void collectLessonComplete();
    }

    interface Presenter{
        void collectLesson(int id, int cid, LessonType type);
    }
}
