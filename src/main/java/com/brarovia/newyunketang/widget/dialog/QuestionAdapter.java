/*
 * Renders answer options as lettered rows and tracks which rows the user has selected. Selection
 * lives in one SparseBooleanArrayParcelable keyed by adapter position; setCheckAnswerPosition
 * writes to it and convert reads it to set each row's selected state. questionType picks the
 * styling: 0 is a plain choosable list, while 1 and 2 color rows green or red, and in live mode
 * they compare each row with the answer in the QADto passed to setLive.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SparseBooleanArrayParcelable;
import com.brarovia.video.dto.QADto;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Chooses radio-like or toggle behavior in setCheckAnswerPosition; changing it neither redraws
     * rows nor clears existing selections.
     */
    private boolean isSingleCheck = true;
    private int questionType = 0;
    private SparseBooleanArrayParcelable sparseBooleanArray = new SparseBooleanArrayParcelable();
    private boolean isLive = false;
    private QADto qaDto;
    private int dialogWidth;

    public QuestionAdapter(List<String> data) {
        super(R.layout.item_question, data);
    }

    public void setSingleCheck(boolean singleCheck) {
        isSingleCheck = singleCheck;
    }

    public void setLive(boolean live, QADto qaDto) {
        isLive = live;
        this.qaDto = qaDto;
        notifyDataSetChanged();
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
        notifyDataSetChanged();
    }

    /**
     * In single mode every stored key is set to false before the new position is set to true; for
     * example, with {1:true}, picking 3 leaves {1:false, 3:true}. In multi mode the position's
     * value is flipped.
     */
    public void setCheckAnswerPosition(int position) {
        if (isSingleCheck) {
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                sparseBooleanArray.put(sparseBooleanArray.keyAt(i), false);
            }
            sparseBooleanArray.put(position, true);
        } else {
            sparseBooleanArray.put(position, !sparseBooleanArray.get(position));
        }
        notifyDataSetChanged();
    }

    public void setCheckAnswerPosition(SparseBooleanArrayParcelable sparseBooleanArray) {
        if (sparseBooleanArray == null) {
            return;
        }
        // The given object replaces the current one, so later selections write into the caller's
        // instance; a null argument is ignored.
        this.sparseBooleanArray = sparseBooleanArray;
        notifyDataSetChanged();
    }

    public SparseBooleanArrayParcelable getCheckAnswerPosition() {
        // Returns the field itself, not a copy, so changes made to it appear at the next redraw.
        return sparseBooleanArray;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView answerContent = helper.getView(R.id.answer_content);
        // The option letter is the adapter position added to 65, the code of capital A, so
        // position 0 gives A and position 2 gives C.
        String answerString;
        if (isLive && qaDto != null && qaDto.getQuestion_type() == 0) {
            // live questions of type 0 show only the option letter
            answerString = String.valueOf((char) (helper.getAdapterPosition() + 65));
            answerContent.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            answerString = (char) (helper.getAdapterPosition() + 65) + "、" + item;
            answerContent.setGravity(Gravity.START);
        }
        answerContent.setText(answerString);
        helper.itemView.setSelected(sparseBooleanArray.get(helper.getAdapterPosition()));
        LogUtils.d("sparseBooleanArray:" + sparseBooleanArray, "position:" + helper.getAdapterPosition(), "value:" + sparseBooleanArray.get(helper.getAdapterPosition()));

        View answerContainer = helper.getView(R.id.answer_container);
        ViewGroup.LayoutParams layoutParams = answerContent.getLayoutParams();

        // Values other than 0, 1 and 2 leave the row's width and colors as the recycled view
        // already had them.
        switch (questionType) {
            case 1:
                if (isLive) {
                    // The option's 1-based number is looked for as text inside the answer string;
                    // for example, position 2 looks for 3.
                    if (qaDto.getAnswer().contains(String.valueOf(helper.getAdapterPosition() + 1))) {
                        helper.itemView.setSelected(true);
                        setResultCorrect(answerContent, answerContainer);
                    } else {
                        setResultError(answerContent, answerContainer);
                    }
                } else {
                    // Outside live mode, rows wrap their text but are at least half the dialog
                    // width (900 px gives 450 px), or half the screen width when no positive width
                    // was set.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (dialogWidth > 0) {
                        answerContent.setMinWidth(dialogWidth / 2);
                    } else {
                        answerContent.setMinWidth(ScreenUtils.getScreenWidth() / 2);
                    }
                    setResultCorrect(answerContent, answerContainer);
                }
                break;
            case 2:
                if (isLive) {
                    if (qaDto.getAnswer().contains(String.valueOf(helper.getAdapterPosition() + 1))) {
                        helper.itemView.setSelected(true);
                        setResultCorrect(answerContent, answerContainer);
                    } else {
                        setResultError(answerContent, answerContainer);
                    }
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (dialogWidth > 0) {
                        answerContent.setMinWidth(dialogWidth / 2);
                    } else {
                        answerContent.setMinWidth(ScreenUtils.getScreenWidth() / 2);
                    }
                    // Same layout as type 1, but every row gets the error colors instead of the
                    // correct ones.
                    setResultError(answerContent, answerContainer);
                }
                break;
            case 0:
                // Restores full width and neutral colors, undoing green or red styling that a
                // recycled row may still carry.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                answerContainer.setBackgroundColor(Color.TRANSPARENT);
                answerContent.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_blue_light);
                answerContent.setTextColor(mContext.getResources().getColor(R.color.text_black));
                break;

        }
    }

    private void setResultCorrect(TextView answerContent, View answerContainer) {
        answerContent.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_green);
        answerContent.setTextColor(mContext.getResources().getColorStateList(R.color.selector_text_black_to_white));
        answerContainer.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_green_empty);
    }

    private void setResultError(TextView answerContent, View answerContainer) {
        answerContent.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_red);
        answerContent.setTextColor(mContext.getResources().getColorStateList(R.color.selector_text_black_to_white));
        answerContainer.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_red_empty);
    }
}
