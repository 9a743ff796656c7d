/*
 * Lists locally stored lessons as an expandable list: LocalLessonDto rows are headers that expand
 * or collapse their videos, and LocalVideoDto rows show a name and a size read from the file. Each
 * video bind calls NativeFile.getFileByte with the adapter's single shared Config and then reads
 * the size from that Config, so the read must follow the call within the same bind. Video taps go
 * to the OnChildClickListener with the row's current position.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.util.ArrayList;

public class LocalLessonVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values match the view types registered in the constructor, 0 and 1.
     */
    public static final int ITEM_HEADER = 0;
    public static final int ITEM_CHILDER = 0x1;
    private OnChildClickListener onChildClickListener;
    private final Config config = new Config();

    public LocalLessonVideoAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_HEADER:
                if (!(item instanceof LocalLessonDto)) return;
                final LocalLessonDto lessonInfo = (LocalLessonDto) item;
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, since rows shift when earlier
                        // lessons expand or collapse.
                        if (lessonInfo.isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                    }
                });
                helper.setText(R.id.header_name, lessonInfo.getLessonName());
                break;
            case ITEM_CHILDER:
                if (!(item instanceof LocalVideoDto))
                    return;
                final LocalVideoDto videoInfo = (LocalVideoDto) item;
                NativeFile.getFileByte(videoInfo.getPath(), config);
                String videoName = videoInfo.getVideoName();
                // Removes every .vep occurrence, so lesson1.vep shows as lesson1. For the size,
                // 10,485,760 bytes becomes 10240, then 10.0.
                helper.setText(R.id.video_name, videoName.contains(".vep") ? videoName.replace(".vep", "") : videoName)
                        .setText(R.id.video_info, mContext.getString(R.string.video_info_format, "", config.getVideoSize() / 1024 / 1024f));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no null check here, so a listener must be set before any video
                        // row is tapped.
                        onChildClickListener.click(videoInfo, helper.getAdapterPosition());
                    }
                });
                break;
        }
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        // Null is ignored, so an existing listener stays.
        if (onChildClickListener != null) {
            this.onChildClickListener = onChildClickListener;
        }
    }

    public interface OnChildClickListener {
        void click(LocalVideoDto videoDto, int position);
    }
}
