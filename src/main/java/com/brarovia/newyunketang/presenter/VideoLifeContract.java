/*
 * The presenter loads data for a course and lesson given as strings; the view has separate
 * callbacks for the result, completion and an error message.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VideoLifeEntity;

public interface VideoLifeContract {
    interface View {
        void showVideoLife(VideoLifeEntity videoLifeEntity);

        void loadVideoLifeComplete();

        void loadVideoLifeError(String errorMessage);
    }

    interface Presenter {
        void loadVideoLife(String courseId, String lessonId);
    }
}
