/*
 * The presenter loads a WatermarkEntity for a course id and lesson id, both longs; the view shows
 * it and separately receives a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.WatermarkEntity;

public interface WatermarkContract {
    interface View {
        void showWatermark(WatermarkEntity watermarkEntity);

        void loadWatermarkComplete();
    }

    interface Presenter {
        void loadWatermark(long courseId, long lessonId);
    }
}
