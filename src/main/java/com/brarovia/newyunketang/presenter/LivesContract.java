package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivesEntity;

/**
 * Pairs the presenter that loads one page of lives of a given live_type with the view that gets
 * the page and then a completion signal.
 */
public interface LivesContract {


    interface Presenter {
        //每页10条数据
        public void loadLives(int page, int live_type);
    }

    interface View {
        public void showLives(LivesEntity livesEntity);

        public void loadLivesComplete();
    }

}
