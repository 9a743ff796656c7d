/*
 * Binds MessagePager2Adapter's messageTypes to the message_type string array, using the given
 * context's resources. The View constructor just passes on the view's context, and unbind has
 * nothing to release because only resource values were bound.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public final class MessagePager2Adapter_ViewBinding implements Unbinder {

    @Deprecated
    public MessagePager2Adapter_ViewBinding(MessagePager2Adapter target, View source) {
        this(target, source.getContext());
    }

    public MessagePager2Adapter_ViewBinding(MessagePager2Adapter target, Context context) {
        Resources res = context.getResources();
        target.messageTypes = res.getStringArray(R.array.message_type);
    }

    @Override
    public void unbind() {
    }
}
