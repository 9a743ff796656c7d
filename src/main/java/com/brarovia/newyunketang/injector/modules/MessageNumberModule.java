/*
 * Binds MessageNumberContract.View to the instance given at construction and returns that instance
 * on every request.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MessageNumberContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageNumberModule {
    private MessageNumberContract.View view;

    @Provides
    public MessageNumberContract.View getView() {
        return view;
    }

    /**
     * Null is stored as given; the failure happens in MessageNumberModule_GetViewFactory.getView.
     */
    public MessageNumberModule(MessageNumberContract.View view) {
        this.view = view;
    }
}
