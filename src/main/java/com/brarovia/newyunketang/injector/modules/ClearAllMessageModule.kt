/*
 * Binds ClearAllMessageContract.View to the constructor's instance, so every request gets that
 * same object.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.ClearAllMessageContract
import dagger.Module
import dagger.Provides

@Module
class ClearAllMessageModule(private val view: ClearAllMessageContract.View) {
    @Provides
    fun getView():ClearAllMessageContract.View = view
}
