/*
 * Declares the presenter and view roles for searching schools by a keyword string, returning a
 * school entity and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SchoolEntity;

public interface SearchSchoolContract {

    interface Presenter{

        void searchSchoolDetail(String schoolKeyWord);

    }

    interface View{

        void showSearchSchool(SchoolEntity entity);
        void searchSchoolComplete();
    }
}
