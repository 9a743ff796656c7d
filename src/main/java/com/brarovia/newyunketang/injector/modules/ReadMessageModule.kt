/*
 * Binds ReadMessageContract.View to the constructor's instance, so every request gets that same
 * object.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.ReadMessageContract
import dagger.Module
import dagger.Provides

@Module
class ReadMessageModule(private val view: ReadMessageContract.View) {
    @Provides
    fun getView():ReadMessageContract.View = view
}
