/*
 * Declares the recommended-lessons loader and the view callbacks it reports to, one for the data
 * and one for completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;

public interface HomeRecommendContract {

    public interface View {


        void showLoadRecommendLessons(HomeRecommendEntity data);

        void LoadRecommendLessonsComplete();
    }

    public interface Presenter {

        void loadRecommendLessons();

    }
}
