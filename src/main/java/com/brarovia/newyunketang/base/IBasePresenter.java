/*
 * Marked deprecated: a contract for loading data afresh or loading a further batch.
 */
package com.brarovia.newyunketang.base;

@Deprecated
public interface IBasePresenter <T> {
    void getData(boolean isRefresh);

    void getMoreData();
}
