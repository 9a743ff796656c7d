/*
 * Dagger component filling MessageDetailActivity's injected fields from NetComponent's exposed
 * bindings plus the ReadMessageContract view held by ReadMessageModule, which the builder must
 * receive.
 */
package com.brarovia.newyunketang.injector.components

import com.brarovia.newyunketang.injector.modules.ReadMessageModule
import com.brarovia.newyunketang.injector.scope.UserScope
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity
import dagger.Component

@UserScope
@Component(dependencies = [NetComponent::class],
    modules = [ReadMessageModule::class])
interface MessageDetailComponent {
    fun inject(messageDetailActivity: MessageDetailActivity)
}
