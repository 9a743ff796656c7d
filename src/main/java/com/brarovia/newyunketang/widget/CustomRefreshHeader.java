/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows an animated loading image
 * and a caption that follows the refresh state. Every constructor ends in the three-argument one,
 * which inflates the layout into this view and starts the image; onStateChanged then only rewrites
 * the caption.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class CustomRefreshHeader extends SimpleComponent implements RefreshHeader {
    private static final String TAG = "CustomRefreshHeader";
    private TextView refreshTextTV;
    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both delegate here, so init runs once per instance.
     */
    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //设置布局的主轴
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflating with this as root attaches the children, so findViewById below finds them.
        View.inflate(getContext(), R.layout.refresh_header, this);
        ImageView gif = findViewById(R.id.refresh_gif);
        refreshTextTV = findViewById(R.id.refresh_text);
        // Glide loads the GIF from the app's assets folder and animates it in the image view.
        GlideApp.with(getContext()).asGif().load("file:///android_asset/gif/loading.gif").into(gif);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            // None shares the pull caption (pull down to start refreshing), so the header reads
            // correctly for the next pull after a refresh ends.
            case None:
            case PullDownToRefresh:
                refreshTextTV.setText("下拉开始刷新");
                break;
            case Refreshing:
                refreshTextTV.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                refreshTextTV.setText("释放立即刷新");
                break;
            // Any other state leaves the caption as it was.
            default:
                break;
        }
    }
}
