/*
 * Lists live lesson videos by title and highlights the one whose id matches selectedVideoId by
 * showing its icon and marking the row selected.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;

public class LessonLiveListAdapter extends BaseQuickAdapter<LiveVideosEntity.LiveVideoInfo, BaseViewHolder> {

    /**
     * -1 selects no row unless some video has id -1.
     */
    private int selectedVideoId = -1;

    public LessonLiveListAdapter() {
        super(R.layout.item_lesson_list_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {

            int id = item.getId();
            helper.setText(R.id.video_name, item.getTitle());

            if (selectedVideoId == id) {
                helper.setVisible(R.id.video_icon, true).itemView.setSelected(true);
            } else {
                helper.setVisible(R.id.video_icon, false).itemView.setSelected(false);
            }

    }

    /**
     * Rebinds every row so both the old and the new selection redraw.
     */
    public void setSelectedVideoId(int selectedVideoId) {
        this.selectedVideoId = selectedVideoId;
        notifyDataSetChanged();
    }

}
