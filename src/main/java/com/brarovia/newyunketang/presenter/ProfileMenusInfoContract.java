/*
 * Loads the user's profile and menu information for a token and reports the result through a
 * single view callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ProfileMenusEntity;

/**
 * 获取个人信息及菜单信息
 */

public interface ProfileMenusInfoContract {
    interface Presenter {
        void loadProfileMenusInfo(String token);
    }

    interface View {
        void profileMenusComplete(ProfileMenusEntity entity);
    }
}
