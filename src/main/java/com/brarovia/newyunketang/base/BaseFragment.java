/*
 * Runs each fragment in a fixed order: inject in onAttach, inflate and bind in onCreateView, then
 * initViews and optional EventBus registration in onViewCreated. onDestroyView undoes both the
 * registration and the binding. The inflated root is kept for getRootView.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout, binds its views, injects, then initialises them.
 * A fragment with @Subscribe methods (PlatformFragment, LaunchLoginFragment) is on EventBus while it holds its view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs. It is not cleared in onDestroyView, so it can still point at
     * the last view.
     */
    private View rootView;
    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    /** Injects on attach: some fragments' onAttach already reads what initInjector sets (MessageFragment). */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initInjector();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** Runs once the fragment holds its view, so views can be looked up through getView() too. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        // getMethods covers public methods, inherited ones too. Registering only when one carries
        // @Subscribe keeps EventBus from throwing for a class with none, and break limits this to
        // a single register call.
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a fragment whose view is recreated
        // registers again at that point.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
