/*
 * Pairs a page-based request for collected lessons with view callbacks that receive a
 * RecordLessonEntity and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

public interface CollectContract {
    interface View{
        void showLoadCollect(RecordLessonEntity entity);
        void loadCollectComplete();
    }

    interface Presenter{
        void loadCollect(int page);
    }

}
