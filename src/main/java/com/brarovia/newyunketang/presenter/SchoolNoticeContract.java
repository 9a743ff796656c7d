/*
 * Declares the presenter and view roles for loading school notices by a numeric long school id,
 * with a data callback and a completion callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SchoolNoticeEntity;

public interface SchoolNoticeContract {

    interface Presenter{

        void loadSchoolNotice(long schoolId);

    }

    interface View{

        void showSchoolNotice(SchoolNoticeEntity entity);

        void showSchoolNoticeComplete();
    }

}
