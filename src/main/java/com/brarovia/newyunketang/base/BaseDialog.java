/*
 * Takes each dialog fragment through a fixed hook order: onCreate applies the theme, onCreateView
 * inflates and binds, onViewCreated calls initWidget, onStart sizes the window, and dismissal
 * notifies an optional listener. The subclass answers the abstract getters, and the base holds the
 * Unbinder and the listener between those calls.
 */
package com.brarovia.newyunketang.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. Subclasses give the layout, the window's width and height (null: wrap
 * content) and theme (null: the default), and set up their views in initWidget.
 */
public abstract class BaseDialog extends DialogFragment {
    private Unbinder unbinder;
    /**
     * Holds at most one listener; a later setOnDismissListener replaces it, and passing null turns
     * the notice off.
     */
    private onDismissListener dismissListener;

    /**
     * The result is unboxed for inflate, so this must not return null.
     */
    protected abstract Integer setDialogLayout();

    protected abstract Integer setDialogHeight();

    protected abstract Integer setDialogWidth();

    protected abstract Integer setDialogThem();

    protected abstract void initWidget();

    public interface onDismissListener {
        void dismiss();
    }

    public void setOnDismissListener(onDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer theme = setDialogThem();
        // Must run in onCreate, before the dialog is built, because the style is read when the
        // dialog is made; a theme of 0 lets DialogFragment pick one that fits the style.
        setStyle(STYLE_NO_TITLE, theme == null ? 0 : theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setDialogLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, and setLayout here overrides the window's
        // default size; for example, width null and height 600 give setLayout(WRAP_CONTENT, 600).
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            Integer width = setDialogWidth();
            Integer height = setDialogHeight();
            window.setLayout(width == null ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                    height == null ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null if onCreateView never ran, so this check avoids calling unbind
        // on nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
