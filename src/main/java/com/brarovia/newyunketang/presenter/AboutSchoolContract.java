/*
 * Pairs the presenter request that fetches a school's about data by agency id with the view
 * callbacks for the result and for the request's end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;

/**
 * 描述: 关于指定学校
 */
public interface AboutSchoolContract {
    interface View {
        void showAboutSchool(AboutSchoolEntity entity);
        void aboutSchoolComplete();
    }

    interface Presenter {
        void aboutSchool(long agencyId);
    }
}
