/*
 * Declares a playback-lesson loader keyed by an int id, together with its view callbacks; the
 * whole contract is marked deprecated.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;

@Deprecated
public interface LivePlayBackContract {

    public interface View {


        void showLivePlayBackLessons(LivePlayBackEntity data);

        void loadLivePlayBackLessonsComplete();
    }

    public interface Presenter {

        void loadLivePlayBackLessons(int id);
    }
}
