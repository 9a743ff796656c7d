/*
 * Keeps the LoginContract.View from its constructor and returns it on every request, shared by all
 * dependents.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginContract.View view;

    @Provides
    public LoginContract.View getView() {
        return view;
    }

    /**
     * A null argument is accepted; the factory throws on it later.
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }
}
