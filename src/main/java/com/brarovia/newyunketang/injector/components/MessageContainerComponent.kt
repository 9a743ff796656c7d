/*
 * Dagger component filling MessageActivity's injected fields from NetComponent's exposed bindings
 * plus ClearAllMessageModule's view; its builder needs both before build().
 */
package com.brarovia.newyunketang.injector.components

import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule
import com.brarovia.newyunketang.injector.scope.UserScope
import com.brarovia.newyunketang.view.home.activity.MessageActivity
import dagger.Component

@UserScope
@Component(dependencies = [NetComponent::class],
    modules = [ClearAllMessageModule::class])
interface MessageContainerComponent {
    fun inject(messageActivity: MessageActivity)
}
