/*
 * One load method takes a LessonType; the view has a separate show callback for each of the live,
 * class and record kinds, plus one completion call shared by all three.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public interface VIPFreeLessonContract {
    interface View {
        void loadVIPFreeLessonsComplete();

        void showLoadVIPFreeLiveLessons(MyLessonsEntity lessons);

        void showLoadVIPFreeClassLessons(MyLessonsEntity lessons);

        void showLoadVIPFreeRecordLessons(MyLessonsEntity lessons);
    }

    interface Presenter {
        void loadVIPFreeLessons(LessonType lessonType);
    }
}
