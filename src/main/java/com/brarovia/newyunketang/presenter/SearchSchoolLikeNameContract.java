/*
 * Pairs a view and presenter for searching schools by name; the presenter's name and
 * isSelectEnable come back unchanged to searchSchoolNameComplete.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SearchSchoolLikeNameEntity;

public interface SearchSchoolLikeNameContract {
    interface View{
        void showSearchSchoolName(SearchSchoolLikeNameEntity entity);
        void showSearchSchoolNameError(Throwable e);
        void searchSchoolNameComplete(String name, boolean isSelectEnable);
    }
    interface Presenter{
        void searchSchoolName(String name,boolean isSelectEnable);
    }
}
