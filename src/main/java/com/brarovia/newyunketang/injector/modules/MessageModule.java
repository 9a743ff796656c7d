/*
 * Supplies the MessageContract.View passed to the constructor; every getView call returns that
 * same instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MessageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private MessageContract.View view;

    @Provides
    public MessageContract.View getView() {
        return view;
    }

    /**
     * No null check here; MessageModule_GetViewFactory.getView throws on null.
     */
    public MessageModule(MessageContract.View view) {
        this.view = view;
    }
}
