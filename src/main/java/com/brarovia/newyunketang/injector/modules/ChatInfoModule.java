/*
 * Dagger module that holds a ChatContract.View and provides it to the graph of any component that
 * includes this module.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChatContract;

import dagger.Provides;

@dagger.Module
public class ChatInfoModule {
    private ChatContract.View view;

    @Provides
    public ChatContract.View getView() {
        return view;
    }

    /**
     * There is no default constructor, so this module must be passed in explicitly.
     */
    public ChatInfoModule(ChatContract.View view) {
        this.view = view;
    }
}
