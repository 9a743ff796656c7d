/*
 * Shows a quiz question in a dialog the user cannot cancel, lets the user pick options from a
 * list, then either grades the pick here or passes it to a listener. The question data and the
 * live flag come from the fragment arguments. initWidget reads them, fills the shared options list
 * and wires up the list adapter, whose selection map is the only record of what is picked.
 * currentQuestionType drives a small state machine: before submitting, taps change the selection
 * and send submits; after grading, taps are ignored and send reports the outcome and closes. The
 * selection and the state are saved across recreation, and the graded screen is rebuilt on
 * restore.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SparseBooleanArrayParcelable;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.video.dto.QADto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 课后、课中问卷
 */

public class QuestionDialog extends BaseDialog {

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;

    @BindView(butterknife.R.id.title)
    TextView titleTV;

    @BindView(R.id.send)
    TextView sendTV;
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.analysis)
    View analysisView;
    @BindView(R.id.question)
    TextView questionTV;
    @BindView(R.id.skip)
    TextView skipTV;
    @BindView(R.id.analysis_content)
    TextView analysisContentTV;

    private QADto qaInfo;

    /**
     * Argument key for the parcelable question data that initQAInfo reads again on every call.
     */
    public static final String EXTRA_QA_INFO = "QuestionDialog_EXTRA_QA_INFO";

    /**
     * Argument key for the live flag; if it is absent, the flag defaults to false.
     */
    public static final String EXTRA_IS_LIVE = "QuestionDialog_EXTRA_IS_LIVE";

    /**
     * This same list object is given to the adapter when it is built, so options are cleared and
     * refilled in place rather than replaced.
     */
    private final ArrayList<String> answers = new ArrayList<>();
    private final QuestionAdapter adapter = new QuestionAdapter(answers);

    /**
     * Dialog states: 0 means not yet submitted, 1 means graded correct and 2 means graded wrong;
     * they also tell the adapter how to draw the rows.
     */
    public static final int TYPE_QUESTION_BEFORE = 0;
    public static final int TYPE_QUESTION_CORRECT = 1;
    public static final int TYPE_QUESTION_ERROR = 2;

    private int currentQuestionType = TYPE_QUESTION_BEFORE;

    private boolean isLive = false;

    private OnAnswerCheckListener onAnswerCheckListener;

    private OnClickSendListener onClickSendListener;

    private OnDialogViewCreatedListener onDialogViewCreatedListener;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_question;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.custom_dialog;
    }

    @Override
    protected Integer setDialogWidth() {
        return null;
    }

    /**
     * Scales the height to the screen, for example a 2000 px screen height gives 1800 in landscape
     * and 1400 in portrait.
     */
    @Override
    protected Integer setDialogHeight() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Math.round(ScreenUtils.getScreenHeight() * 0.9f);
        } else {
            return Math.round(ScreenUtils.getScreenHeight() * 0.7f);
        }
    }

    @Override
    protected void initWidget() {

        // Back presses and outside taps must not close the dialog, so every exit goes through the
        // send or skip handlers, which report to the listener.
        setCancelable(false);

        initQAInfo();

        initRecyclerView();

        // Notified only after the question views and the list are set up, so the callback can rely
        // on them.
        if (onDialogViewCreatedListener != null) {
            onDialogViewCreatedListener.created();
        }

    }

    @OnClick({R.id.send, R.id.skip})
    public void onClick(View v) {

        // Send acts by state: before grading it grades locally or, when live, hands the 0-based
        // picks to the send listener and stays open; after grading it reports true or false and
        // closes. Skip always counts as true.
        switch (v.getId()) {
            case R.id.send:
                switch (currentQuestionType) {
                    case TYPE_QUESTION_BEFORE:
                        if (!isLive) {
                            showResult();
                        } else if (onClickSendListener != null) {
                            onClickSendListener.sendComplete(getAnswer());
                        }
                        break;
                    case TYPE_QUESTION_CORRECT:
                        if (onAnswerCheckListener != null) {
                            onAnswerCheckListener.result(true);
                        }
                        dismiss();
                        break;
                    case TYPE_QUESTION_ERROR:
                        if (onAnswerCheckListener != null) {
                            onAnswerCheckListener.result(false);
                        }
                        if (!isLive) {
                            // Only the non-live wrong case shows this toast before closing.
                            ToastUtil.getToast().show(YKTApplication.getInstance(), "将回退进度");
                        }
                        dismiss();
                        break;
                }
                break;
            case R.id.skip:
                if (onAnswerCheckListener != null) {
                    onAnswerCheckListener.result(true);
                }
                dismiss();
                break;
        }
    }

    /**
     * Reuses an open dialog for a fresh attempt: it clears the selection, rereads whatever the
     * arguments currently hold, reloads the options and restores the blue ungraded look with send
     * disabled until a choice is made.
     */
    public void resetQA() {
        clearSelected();
        initQAInfo();
        if (answers.size() > 0) {
            answers.clear();
        }
        answers.addAll(qaInfo.getOption());
        titleTV.setText("答题卡");
        sendTV.setText("提交答案");
        sendTV.setEnabled(false);
        topView.setBackgroundColor(getResources().getColor(R.color.question_blue));
        sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_blue);
        adapter.setQuestionType(QuestionDialog.TYPE_QUESTION_BEFORE);
        currentQuestionType = QuestionDialog.TYPE_QUESTION_BEFORE;
        adapter.notifyDataSetChanged();
    }

    public void clearSelected() {
        adapter.getCheckAnswerPosition().clear();
    }

    /**
     * Collects the 0-based positions whose flag is true, in ascending key order; for example,
     * picks on rows 0 and 2 give [0, 2].
     */
    private ArrayList<Integer> getAnswer() {
        ArrayList<Integer> list = new ArrayList<>();
        SparseBooleanArrayParcelable checked = adapter.getCheckAnswerPosition();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                list.add(checked.keyAt(i));
            }
        }
        return list;
    }

    /**
     * Needs a non-null arguments bundle. The adapter gets the live flag and the data even when the
     * data is null, and the rest of the view setup is skipped in that case.
     */
    private void initQAInfo() {
        qaInfo = getArguments().getParcelable(EXTRA_QA_INFO);
        isLive = getArguments().getBoolean(EXTRA_IS_LIVE, false);
        adapter.setLive(isLive, qaInfo);
        if (qaInfo == null) {
            return;
        }
        if (isLive) {
            // A live question of type 0 hides the question text and states single or multiple
            // choice in the title; other types show the formatted question text.
            if (qaInfo.getQuestion_type() == 0) {
                questionTV.setVisibility(View.GONE);
                adapter.setSingleCheck(qaInfo.getAnswer().size() <= 1);
                titleTV.setText(qaInfo.getAnswer().size() > 1 ? "多选题" : "单选题");
                LogUtils.d("快速问答");
            } else {
                LogUtils.d("正常问答");
                setQATitle();
            }
            // Skip is never offered in live mode; otherwise it shows only when allow_skip equals
            // 1.
            skipTV.setVisibility(View.GONE);
        } else {
            setQATitle();
            if (qaInfo.getAllow_skip() == 1) {
                skipTV.setVisibility(View.VISIBLE);
            } else {
                skipTV.setVisibility(View.GONE);
            }
        }

        analysisContentTV.setText(qaInfo.getExplain());

        //横屏时全屏显示
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Width is known only after layout, so the listener takes the first measured width,
        // removes itself so it runs once, and gives the adapter that width minus 28 dp.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = getView().getWidth();
                adapter.setDialogWidth(width - DensityUtils.dp2px(28.0f));
            }
        });

    }

    private void setQATitle() {
        questionTV.setVisibility(View.VISIBLE);
        // More than one correct answer switches the adapter to multiple selection.
        if (qaInfo.getAnswer().size() > 1) {
            questionTV.setText(getString(R.string.question_multi_choose_format, qaInfo.getQuestion()));
            adapter.setSingleCheck(false);
        } else {
            questionTV.setText(getString(R.string.question_single_choose_format, qaInfo.getQuestion()));
            adapter.setSingleCheck(true);
        }
    }

    private void initRecyclerView() {
        if (answers.size() > 0) {
            answers.clear();
        }
        answers.addAll(qaInfo.getOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After grading, the selection is frozen.
                if (currentQuestionType != TYPE_QUESTION_BEFORE) {
                    return;
                }
                QuestionDialog.this.adapter.setCheckAnswerPosition(position);
                SparseBooleanArray checked = QuestionDialog.this.adapter.getCheckAnswerPosition();
                // The map can keep entries whose value is false, so its size alone does not mean
                // something is picked; send is enabled only if at least one flag is true.
                boolean empty = true;
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        empty = false;
                        break;
                    }
                }
                sendTV.setEnabled(!empty);
            }
        });
    }

    /**
     * Turns the checked rows into 1-based strings and counts the answer as correct only when the
     * answer list has the same size and contains each of them. For example, rows 0 and 2 give "1"
     * and "3", which match an answer list of exactly "1" and "3".
     */
    public void showResult() {
        SparseBooleanArray checked = adapter.getCheckAnswerPosition();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                list.add("" + (checked.keyAt(i) + 1));
            }
        }
        if (qaInfo.getAnswer().size() == list.size() && qaInfo.getAnswer().containsAll(list)) {
            sendTV.setText("知道了");
            adapter.setQuestionType(TYPE_QUESTION_CORRECT);
            currentQuestionType = TYPE_QUESTION_CORRECT;
            topView.setBackgroundColor(getResources().getColor(R.color.question_green));
            sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_green);
            analysisView.setVisibility(View.VISIBLE);
            if (isLive) {
                titleTV.setText("回答正确");
            }
        } else {
            sendTV.setText("知道了");
            adapter.setQuestionType(TYPE_QUESTION_ERROR);
            currentQuestionType = TYPE_QUESTION_ERROR;
            topView.setBackgroundColor(getResources().getColor(R.color.question_red));
            sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_red);
            analysisView.setVisibility(View.VISIBLE);
            if (isLive) {
                titleTV.setText("回答错误");
            }
        }
        // Live mode always enables send and hides the analysis. With nothing picked it shows the
        // blue unanswered look instead, while currentQuestionType stays whatever the comparison
        // set.
        if (isLive) {
            sendTV.setEnabled(true);
            analysisView.setVisibility(View.GONE);
            if (list.size() == 0) {
                titleTV.setText("未作答");
                sendTV.setText("知道了");
                topView.setBackgroundColor(getResources().getColor(R.color.question_blue));
                sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_blue);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selection and the state are stored under the same keys that onViewStateRestored
        // reads.
        outState.putParcelable("checked", adapter.getCheckAnswerPosition());
        LogUtils.d("保存的数据"+adapter.getCheckAnswerPosition().toString());
        outState.putInt("currentState", currentQuestionType);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;

        }
        adapter.setCheckAnswerPosition((SparseBooleanArrayParcelable) savedInstanceState.getParcelable("checked"));
        currentQuestionType = savedInstanceState.getInt("currentState", TYPE_QUESTION_BEFORE);
        // A graded state is rebuilt by grading the restored selection again rather than by saving
        // the result screen.
        if (currentQuestionType != TYPE_QUESTION_BEFORE) {
            showResult();
        }
    }

    public void setOnAnswerCheckListener(OnAnswerCheckListener onAnswerCheckListener) {
        // A null argument is ignored, so the previous listener stays set.
        if (onAnswerCheckListener != null) {
            this.onAnswerCheckListener = onAnswerCheckListener;
        }
    }

    public void setOnClickSendListener(OnClickSendListener onClickSendListener) {
        this.onClickSendListener = onClickSendListener;
    }


    public interface OnClickSendListener {
        void sendComplete(ArrayList<Integer> answerList);
    }

    public interface OnAnswerCheckListener {

        /**
         * Receives true for a correct answer or a skip, and false for a wrong answer.
         */
        void result(boolean correctOrSkip);
    }

    public interface OnDialogViewCreatedListener {
        void created();
    }

    public void setOnDialogViewCreatedListener(OnDialogViewCreatedListener onDialogViewCreatedListener) {
        this.onDialogViewCreatedListener = onDialogViewCreatedListener;
    }
}
