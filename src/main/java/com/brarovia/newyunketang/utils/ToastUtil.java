/*
 * Shows centered custom-layout toasts through one lazily created shared instance that keeps the
 * most recent Toast in a field. Callers get the instance with getToast and call one of the show
 * methods; each inflates a layout, builds a new Toast on the application context and shows it.
 * showError and show(Context, String) cancel the kept Toast first, so a new message replaces the
 * old one instead of waiting behind it.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;

/**
 * 自定义Toast
 *
 */
public class ToastUtil {

    /**
     * Shared instance, created on the first getToast call and reused afterwards.
     */
    private static ToastUtil mToast;
    /**
     * Most recently created Toast, kept so the next showError or show(Context, String) call can
     * cancel it.
     */
    private Toast toast;
    private ToastUtil() {
    }
    public static ToastUtil getToast(){
        if (mToast == null) {
            mToast = new ToastUtil();
        }
        return mToast;
    }

    /**
     * 发送完成
     */
    public void sendComplete(Context context) {
        // Inflated with no parent; the Toast takes this root view as its whole content.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_send_complete, null, false);
        // Built on the application context rather than the passed one, so the Toast keeps no
        // reference to the caller.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * 展示成功或错误
     */
    public void showError(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_error, null, false);
        TextView tipsMsg = (TextView) view.findViewById(R.id.tips_msg);
        tipsMsg.setText(msg);//输入文字内容
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }else {
            // Cancels the earlier toast, whether still on screen or queued, so this message
            // appears at once.
            toast.cancel();
            toast = new Toast(context.getApplicationContext());
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public void show(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_error, null, false);
        TextView tipsMsg = (TextView) view.findViewById(R.id.tips_msg);
        // Reuses the error layout for plain messages by removing any drawables set around the
        // text; showError keeps them.
        tipsMsg.setCompoundDrawables(null,null,null,null);
        tipsMsg.setText(msg);//输入文字内容
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }else {
            toast.cancel();
            toast = new Toast(context.getApplicationContext());
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
    public void show(Context context, int resid) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_error, null, false);
        TextView tipsMsg = (TextView) view.findViewById(R.id.tips_msg);
        tipsMsg.setCompoundDrawables(null,null,null,null);
        // resid is a string resource id, resolved by TextView.setText.
        tipsMsg.setText(resid);//输入文字内容
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
