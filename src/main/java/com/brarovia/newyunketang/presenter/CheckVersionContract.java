/*
 * Pairs a presenter that checks a long version number with a view given a VersionEntity and
 * completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VersionEntity;

public interface CheckVersionContract {
    interface View {
        void showCheckVersion(VersionEntity checkVersion);

        void checkVersionComplete();
    }

    interface Presenter {
        void checkVersion(long version);
    }
}
