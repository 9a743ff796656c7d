/*
 * Runs every screen through a fixed startup order. Each open screen stays on the shared activity
 * stack and on EventBus until onDestroy removes it from both.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.YKTApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views, injects, then initialises the views.
 * Each open screen is on YKTApplication's activity stack, which logout and login finish whole.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    protected abstract int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        YKTApplication.getActivityStack().add(this);
        // The layout must be set before binding, because binding looks its views up in the
        // inflated content.
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);   // left bound: the screens' delayed tasks may still touch their views after onDestroy
        // Register always succeeds because this class declares a @Subscribe method, which EventBus
        // finds on every subclass; a subscriber class with none would make register throw.
        EventBus.getDefault().register(this);
        // Injection comes before initViews, so initViews can already use whatever initInjector
        // set.
        initInjector();
        initViews();
        // Runs last, so a screen re-reading its screenshot setting finds its views bound and its
        // injection done.
        resetScreenShot();
    }

    /**
     * A screen opens, or the school's screenshot switch changed (RippingRefreshEvent): screens that
     * offer a screenshot re-read it.
     */
    public void resetScreenShot() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRippingRefresh(RippingRefreshEvent event) {
        resetScreenShot();
    }

    @Override
    protected void onDestroy() {
        // Once removed from the stack and from EventBus, no stack walk or refresh event reaches a
        // destroyed screen.
        YKTApplication.getActivityStack().remove(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
