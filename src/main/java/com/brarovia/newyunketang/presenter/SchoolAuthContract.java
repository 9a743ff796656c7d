/*
 * Declares the presenter and view roles for loading a school's auth entity by a string school id,
 * followed by a completion callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;

public interface SchoolAuthContract {

    interface Presenter{

        void loadSchoolAuth(String schoolId);
    }

    interface View{

        void showLoadSchoolAuth(SchoolAuthEntity entity);
        void loadSchoolAuthComplete();
    }
}
