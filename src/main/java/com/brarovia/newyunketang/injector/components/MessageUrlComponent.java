/*
 * Declares a MessageActivity injection method without a @Component annotation, so Dagger generates
 * nothing.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.view.home.activity.MessageActivity;

@Deprecated
public interface MessageUrlComponent {
    void inject(MessageActivity messageActivity);
}
