/*
 * Shows a non-cancelable prize draw dialog that starts in a progress state with an animated GIF,
 * which the caller later switches to a success or fail state. Every state shares the bound views
 * and the preloaded colors and round-rect drawables; setPrizeDrawState chooses which views are
 * visible and recolors the title and the send button. After setup, initWidget applies the progress
 * state and then notifies the optional created listener, so the listener is the point where a
 * caller can push the real draw result.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

public class PrizeDrawDialog extends BaseDialog {
    /**
     * State codes accepted by setPrizeDrawState; any other value leaves every view as it was.
     */
    public static final int TYPE_PROGRESS = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;
    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.send)
    TextView sendTV;
    @BindView(R.id.prize_name)
    TextView prizeNameTV;
    @BindView(R.id.progress)
    ImageView progressIV;
    @BindView(R.id.fail)
    TextView failTV;
    @BindView(R.id.success_container)
    View successContainer;

    @BindColor(R.color.question_blue)
    int blue;
    @BindColor(R.color.green_dark_plus)
    int green;
    @BindDrawable(R.drawable.shape_round_rect_qa_blue)
    Drawable blueRect;
    @BindDrawable(R.drawable.shape_round_rect_green)
    Drawable greenDarkPlusRect;

    private OnDialogViewCreatedListener onDialogViewCreatedListener;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_prize_draw;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        // Width is 85% of the screen, rounded to the nearest pixel; for example, a 1080 px wide
        // screen gives 918 px.
        return Math.round(ScreenUtils.getScreenWidth() * 0.85f);
    }

    @Override
    protected void initWidget() {
        // Back presses and outside taps cannot close the dialog, and the send button is hidden
        // during the progress state, so the user cannot close it from here until a success or fail
        // state is set.
        setCancelable(false);
        initState();
        // Runs after initState, so a state set by the listener is not overwritten by the initial
        // progress state.
        if (onDialogViewCreatedListener != null) {
            onDialogViewCreatedListener.created();
        }
    }

    @OnClick({R.id.send})
    public void onClick(View view) {
        if (view.getId() == R.id.send) {
            LogUtils.d("点了一下知道了");
            dismiss();
        }
    }

    private void initState() {
        setPrizeDrawState(TYPE_PROGRESS, null);
    }

    /**
     * Each branch sets the visibility of all four content views, so any previous state is fully
     * replaced. In the success branch a null prizeName keeps whatever name text was shown before,
     * and the fail branch never touches the name view.
     */
    public void setPrizeDrawState(int state, @Nullable String prizeName) {
        switch (state) {
            case TYPE_SUCCESS:
                titleTV.setText("恭喜您中奖了！");
                titleTV.setBackgroundColor(green);
                progressIV.setVisibility(View.GONE);
                failTV.setVisibility(View.GONE);
                successContainer.setVisibility(View.VISIBLE);
                sendTV.setVisibility(View.VISIBLE);
                sendTV.setBackground(greenDarkPlusRect);
                if (prizeName != null) {
                    prizeNameTV.setText(prizeName);
                }
                break;
            case TYPE_FAIL:
                titleTV.setText("很遗憾您未中奖");
                titleTV.setBackgroundColor(blue);
                progressIV.setVisibility(View.GONE);
                failTV.setVisibility(View.VISIBLE);
                successContainer.setVisibility(View.GONE);
                sendTV.setVisibility(View.VISIBLE);
                sendTV.setBackground(blueRect);
                break;
            case TYPE_PROGRESS:
                titleTV.setText("正在抽奖");
                titleTV.setBackgroundColor(blue);
                progressIV.setVisibility(View.VISIBLE);
                failTV.setVisibility(View.GONE);
                successContainer.setVisibility(View.GONE);
                sendTV.setVisibility(View.GONE);
                // Glide loads the GIF from the app's assets folder into the progress image, which
                // only this state shows.
                GlideApp.with(getContext()).asGif().load("file:///android_asset/gif/prize_draw.gif").into(progressIV);
                break;
        }
    }

    public void setOnDialogViewCreatedListener(OnDialogViewCreatedListener onDialogViewCreatedListener) {
        this.onDialogViewCreatedListener = onDialogViewCreatedListener;
    }

    public interface OnDialogViewCreatedListener {
        void created();
    }

}
