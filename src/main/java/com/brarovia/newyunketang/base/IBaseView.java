/*
 * Callbacks a view provides for progress display, loaded string data and error or failure
 * messages.
 */
package com.brarovia.newyunketang.base;

public interface IBaseView {

    void showProgressDialog();

    void dismissProgressDialog();

    void getDataSuccess(String data);

    void showErrorMessage();

    void showFailureMessage(String msg);

}
