/*
 * Builds an expandable course catalog from one flat list of mixed items, with a layout chosen per
 * item type: recorded-course and live-course headers, catalog section headers, recorded video rows
 * and live program rows. Course headers behave like an accordion and collapse every other row
 * before opening, while section headers only toggle themselves. Video and program rows report
 * clicks through OnClassLessonContentClickListener, and selectVideoId marks the current video by
 * its fid. Types 0 and 1 are used directly beside the named constants, so they must not clash with
 * 10, 11 or 12.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;

import java.util.List;

@Deprecated
public class ClassLessonCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item types returned by the entities pick the layout registered with addItemType. Types 10
     * and 11 share one header layout but bind different fields.
     */
    public static final int TYPE_CLASS_RECORD_1 = 10;
    public static final int TYPE_CLASS_LIVE_1 = 11;
    public static final int TYPE_CLASS_LIVE_2 = 12;

    /**
     * Fid of the video drawn as selected; it stays 0 until selectVideoId is called.
     */
    private int videoId;

    /**
     * notifyDataSetChanged rebinds every row, so both the previously selected row and the new one
     * redraw.
     */
    public void selectVideoId(int videoId) {
        this.videoId = videoId;
        notifyDataSetChanged();
    }

    /**
     * Raw List because items of several entity types share one list; each convert branch checks
     * the class before casting.
     */
    public ClassLessonCategoryAdapter(List data) {
        super(data);
        addItemType(TYPE_CLASS_RECORD_1, R.layout.item_class_lesson_header);//录播课
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child2);
        addItemType(TYPE_CLASS_LIVE_1, R.layout.item_class_lesson_header);//直播
        addItemType(TYPE_CLASS_LIVE_2, R.layout.item_live_program);//直播内容
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
        // Each case checks instanceof before casting, so an item whose view type does not match
        // its class is left unbound instead of throwing.
        switch (helper.getItemViewType()) {
            case TYPE_CLASS_RECORD_1://录播课
                if (entity instanceof ClassCategoryEntity.DataBean.VideoBean) {
                    final ClassCategoryEntity.DataBean.VideoBean videoInfo = (ClassCategoryEntity.DataBean.VideoBean) entity;
                    helper.setText(R.id.class_name, videoInfo.getVideo_title())
                            .setText(R.id.lesson_type, "[录播课]")
                            .setImageResource(R.id.class_arrow, !videoInfo.isExpanded() ? R.mipmap.kcnr_ic20 : R.mipmap.kcnr_ic21)
                            .setVisible(R.id.class_arrow, videoInfo.getSubItems() != null && videoInfo.getSubItems().size() > 0)

                    ;
                    // The listener is replaced on every bind, so it always refers to the item
                    // currently in this row.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, not at bind time, because
                            // expanding and collapsing move rows.
                            int pos = helper.getAdapterPosition();
                            if (videoInfo.isExpanded()) {
                                collapse(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic21);
                            } else {
                                //先折叠已经展开的Item
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                // Expands only after the loop, so this course is left as the only
                                // expanded one.
                                expand(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic20);
                            }
                        }
                    });
                }
                break;
            case 0:
                if (entity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
                    final LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) entity;
                    helper.setText(R.id.header_name, lessonCatalogInfo.getName());

                    // Section headers never show their arrow, whatever their expanded state.
                    helper.setVisible(R.id.arrow, false);

                    // Unlike course headers, a section header toggles on its own and leaves other
                    // expanded sections open.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = helper.getAdapterPosition();
                            if (lessonCatalogInfo.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                }
                break;
            case 1:
                if (entity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                    final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) entity;
                    String videoName = videoInfo.getVideo_name();

                    // Null or empty names become an empty string. Otherwise the .m3u8 suffix and
                    // then the .vep suffix are dropped, so "intro.vep.m3u8" becomes "intro".
                    // replace removes every occurrence, not only the one at the end.
                    if (!TextUtils.isEmpty(videoName)) {
                        //去掉特殊的后缀名
                        if (videoName.endsWith(".m3u8")) {
                            videoName = videoName.replace(".m3u8", "");
                        }
                        if (videoName.endsWith(".vep")) {
                            videoName = videoName.replace(".vep", "");
                        }
                    } else {
                        videoName = "";
                    }
                    helper.setText(R.id.video_name, videoName);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks do nothing while no listener is set.
                            if (onClassLessonContentClickListener != null) {
                                onClassLessonContentClickListener.onClassLessonRecordContentClick(videoInfo);
                            }
                        }
                    });

                    // A row is green and shows its selected mark only when its fid equals videoId.
                    // The free mark needs probation to be exactly 1.
                    helper.setTextColor(R.id.video_name, videoId == videoInfo.getFid() ? mContext.getResources().getColor(R.color.text_green) : mContext.getResources().getColor(R.color.text_black))
                            .setVisible(R.id.is_selected, videoId == videoInfo.getFid())
                            .setVisible(R.id.is_free, videoInfo.getProbation() == 1);
                }
                break;
            case TYPE_CLASS_LIVE_1://直播课
                if (entity instanceof ClassCategoryEntity.DataBean.LiveBean) {
                    final ClassCategoryEntity.DataBean.LiveBean liveInfo = (ClassCategoryEntity.DataBean.LiveBean) entity;
                    helper.setText(R.id.class_name, liveInfo.getVideo_title())
                            .setText(R.id.lesson_type, "[直播课]")
                            .setImageResource(R.id.class_arrow, !liveInfo.isExpanded() ? R.mipmap.kcnr_ic20 : R.mipmap.kcnr_ic21)
                            .setVisible(R.id.class_arrow, liveInfo.getSubItems() != null && liveInfo.getSubItems().size() > 0)
                    ;
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = helper.getAdapterPosition();
                            if (liveInfo.isExpanded()) {
                                collapse(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic21);
                            } else {
                                //先折叠已经展开的Item
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                expand(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic20);
                            }
                        }
                    });
                }
                break;
            case TYPE_CLASS_LIVE_2:
                if (entity instanceof LiveVideosEntity.LiveVideoInfo) {
                    final LiveVideosEntity.LiveVideoInfo liveVideoInfo = (LiveVideosEntity.LiveVideoInfo) entity;
                    // Colors and state text are applied first; the number, title and time are set
                    // afterwards.
                    initItem(helper, liveVideoInfo);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onClassLessonContentClickListener != null) {
                                onClassLessonContentClickListener.onClassLessonLiveContentClick(liveVideoInfo);
                            }
                        }
                    });

                    // The number is the row's offset below its parent course header, so the first
                    // program reads 01. For example, a header at 4 and this row at 7 give 3, shown
                    // as "03", while 12 shows as "12".
                    int parentPosition = getParentPosition(entity);
                    int pos = helper.getAdapterPosition() - parentPosition;
                    helper.setText(R.id.number, (pos < 10 ? "0" : "") + pos)
                            .setText(R.id.program_name, liveVideoInfo.getTitle())
                            .setText(R.id.play_time, DateUtils.getRelativeTimeSpanString(liveVideoInfo.getStart_time() * 1000L));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Set from outside; while it is null, clicks on video and program rows do nothing.
     */
    private OnClassLessonContentClickListener onClassLessonContentClickListener;

    public void setOnClassLessonContentClickListener(OnClassLessonContentClickListener onClassLessonContentClickListener) {
        this.onClassLessonContentClickListener = onClassLessonContentClickListener;
    }

    /**
     * One callback for each clickable content row type: recorded videos and live programs.
     */
    public interface OnClassLessonContentClickListener {
        void onClassLessonRecordContentClick(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);

        void onClassLessonLiveContentClick(LiveVideosEntity.LiveVideoInfo lessonInfo);
    }


    /**
     * Status 2 (ended) and status 0 (not started) share black and gray text on the outlined
     * background and hide the icon. Status 1 (live) turns all four texts green on a transparent
     * background and shows the icon. Any other status leaves these views untouched.
     */
    private void initItem(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {
        if (item.getStatus() == 2) {//已结束
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                    .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                    .setText(R.id.play_state, "已结束")
                    .setGone(R.id.play_state_icon, false);
        } else if (item.getStatus() == 1) {//正在直播
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                    .setBackgroundColor(R.id.play_state, Color.TRANSPARENT)
                    .setText(R.id.play_state, "正在直播")
                    .setGone(R.id.play_state_icon, true);
        } else if (item.getStatus() == 0) {//未开始
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                    .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                    .setText(R.id.play_state, "未开始")
                    .setGone(R.id.play_state_icon, false);
        }
    }

}
