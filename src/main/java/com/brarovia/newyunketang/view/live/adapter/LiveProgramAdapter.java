/*
 * Lists the lessons of a live course in item_live_program, each with its number, title, start time
 * and play state. convert calls initItem, which first styles the row by status and replay flag,
 * then by whether its id equals lessonId. The second step runs last, so its text colours replace
 * those set by the first. selectVideoId changes lessonId and rebinds every row so the highlight
 * moves.
 */
package com.brarovia.newyunketang.view.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveProgramAdapter extends BaseQuickAdapter<LiveVideosEntity.LiveVideoInfo, BaseViewHolder> {

    /**
     * Id of the highlighted lesson; it starts at 0, so until selectVideoId is called a lesson with
     * id 0 would be highlighted.
     */
    private int lessonId;
    private DateFormat dateFormat;

    public LiveProgramAdapter(List<LiveVideosEntity.LiveVideoInfo> data) {
        super(R.layout.item_live_program, data);
        // Characters that are not ASCII letters are copied literally, so the output is the leading
        // label followed by the date and time.
        dateFormat = new SimpleDateFormat("直播时间：yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    public void selectVideoId(int lessonId) {
        this.lessonId = lessonId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {
        initItem(helper, item);
        // The number is the adapter position plus one, so the first row reads 第1节; start_time is
        // in seconds and is scaled to milliseconds.
        helper.setText(R.id.number, "第" + (helper.getAdapterPosition() + 1) + "节")
                .setText(R.id.program_name, item.getTitle())
                .setText(R.id.play_time, getTime(item.getStart_time() * 1000));
    }

    private void initItem(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {
        // Status 0 is not started, 1 is live with the play-state icon shown, and 2 is ended, split
        // by the replay flag; any other status skips this switch.
        switch (item.getStatus()) {
            case 0:
                helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                        .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                        .setText(R.id.play_state, "未开始")
                        .setGone(R.id.play_state_icon, false);
                break;
            case 1:
                helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                        .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                        .setText(R.id.play_state, "正在直播")
                        .setGone(R.id.play_state_icon, true);
                break;
            case 2:

                // Only replay == 1 marks an ended lesson as replayable; any other value shows it
                // as finished.
                if (item.getReplay() == 1) {
                    helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                            .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                            .setText(R.id.play_state, "可回放")
                            .setGone(R.id.play_state_icon, false);
                } else {
                    helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                            .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                            .setText(R.id.play_state, "已结束")
                            .setGone(R.id.play_state_icon, false);
                }
                break;
        }

        // A selected row turns all four texts green and shows the is_selected view. An unselected
        // row forces black and gray back, which also replaces the green play-state colour set
        // above for live or replayable lessons.
        if (item.getId() == lessonId) {
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                    .setVisible(R.id.is_selected, true);
        } else {
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                    .setVisible(R.id.is_selected, false);
        }
    }

    /**
     * Formats epoch milliseconds with the labelled pattern built in the constructor.
     */
    private String getTime(long time) {
        return TimeUtils.millis2String(time, dateFormat);
    }
}
