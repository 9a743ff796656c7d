/*
 * SMSCodeModule binds GetSMSCodeContract.View to the instance passed in and returns that same
 * object on every request.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.GetSMSCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SMSCodeModule {
    private GetSMSCodeContract.View view;

    @Provides
    public GetSMSCodeContract.View getView() {
        return view;
    }

    /**
     * Null is stored without a check; SMSCodeModule_GetViewFactory.getView throws on it.
     */
    public SMSCodeModule(GetSMSCodeContract.View view) {
        this.view = view;
    }
}
