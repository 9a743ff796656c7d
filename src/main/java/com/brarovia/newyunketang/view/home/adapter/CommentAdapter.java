/*
 * Binds each course comment to a row: circular avatar, star rating, nickname, date, text and an
 * optional reply block. The date is built from ctime in seconds and formatted with the adapter's
 * own SimpleDateFormat as year-month-day in the device locale.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 *
 * 课程评论
 */

public class CommentAdapter extends BaseQuickAdapter<LessonCommentEntity.CommentScoreInfo.CommentInfo, BaseViewHolder> {

    /**
     * Built once per adapter and reused for every row, instead of creating a formatter on each
     * bind.
     */
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public CommentAdapter(List<LessonCommentEntity.CommentScoreInfo.CommentInfo> data) {
        super(R.layout.item_commen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentEntity.CommentScoreInfo.CommentInfo item) {
        GlideApp.with(mContext)
                .load(item.getFace())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.user_head));

        ((RatingStarView) helper.getView(R.id.rating)).setRating(item.getScore());
        helper.setText(R.id.user_name, item.getNickname())
                .setText(R.id.time, TimeUtils.millis2String(item.getCtime() * 1000L, DEFAULT_FORMAT))
                .setText(R.id.comment_content, item.getContent());


        //回复
        if (TextUtils.isEmpty(item.getRespond())) {
            helper.setGone(R.id.reply_container, false);
        } else {
            helper.setGone(R.id.reply_container, true)
                    .setText(R.id.reply_content, item.getRespond());
        }
    }
}
