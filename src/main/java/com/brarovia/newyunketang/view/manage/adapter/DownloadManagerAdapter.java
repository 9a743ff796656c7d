/*
 * Shows a two-level download list. Header rows for VirtualLessonDto expand or collapse on tap, and
 * child rows for DownloadDto show progress. Per-item state lives in itemExtraMessage, keyed by the
 * dto's path: a selected flag, a DownloadTask and a download type code. setItemExtraMessage
 * replaces that state and redraws the list, and setShow toggles the checkbox on every child row. A
 * child row's look is decided first by the dto's complete flag, then by whether a task exists, and
 * then by the type code.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.text.format.Formatter;
import android.view.View;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.VirtualLessonDto;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class DownloadManagerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These view type constants are mapped to layouts in the constructor and are compared with the
     * holder's view type in convert.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;
    private boolean isShow;
    /**
     * convert calls get(path) and uses the result directly. The path of every bound child must
     * therefore be present in this map before the row is drawn.
     */
    private HashMap<String, CustomDownloadInfo> itemExtraMessage = new HashMap<>();

    public DownloadManagerAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_catalog_header);
        addItemType(TYPE_CHILD, R.layout.item_download_manager);
    }

    public void setItemExtraMessage(HashMap<String, CustomDownloadInfo> itemExtraMessage) {
        if (itemExtraMessage != null) {
            // Entries are copied into the adapter's own map, so adding or removing keys in the
            // caller's map has no effect until this is called again. A null argument is ignored
            // and causes no redraw.
            if (this.itemExtraMessage.size() > 0) this.itemExtraMessage.clear();
            this.itemExtraMessage.putAll(itemExtraMessage);
            notifyDataSetChanged();
        }
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == TYPE_HEADER) {
            if (item instanceof VirtualLessonDto) {
                final VirtualLessonDto lessonInfo = (VirtualLessonDto) item;
                // The position is read when the tap happens, so it stays correct after expand or
                // collapse inserts or removes rows above.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lessonInfo.isExpanded()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                    }
                });
                helper.setText(R.id.header_name, lessonInfo.getName());
            }
        } else if (helper.getItemViewType() == TYPE_CHILD) {
            if (item instanceof DownloadDto) {
                DownloadDto dto = (DownloadDto) item;
                helper.setText(R.id.video_name, dto.getVideoName())
                        .setText(R.id.time, mContext.getString(R.string.video_time_format, ""))
                        .setVisible(R.id.checkbox, isShow);
                // The selected state comes from the per-path flag, not from the dto.
                helper.itemView.setSelected(itemExtraMessage.get(dto.getPath()).isSelect());
                DownloadTask downloadTask = itemExtraMessage.get(dto.getPath()).getDownloadTask();
                // The progress and status layout applies only while the dto is not complete.
                if (!dto.getCompete()) {
                    if (downloadTask != null) {
                        // The bytes done are computed as percent × size / 100. For example, 25
                        // percent of 1,000,000 bytes gives 250,000, and both values go through
                        // formatFileSize.
                        helper.setProgress(R.id.progress, downloadTask.getPercent())
                                .setText(R.id.current_size, mContext.getString(R.string.video_size_format, Formatter.formatFileSize(mContext, downloadTask.getPercent() * dto.getSize() / 100), Formatter.formatFileSize(mContext, dto.getSize())))
                                .setVisible(R.id.progress, true)
                                .setVisible(R.id.download_type, true);
                        // Code 3 overrides the progress layout set just above and shows the
                        // complete view instead. Codes 0, 1 and 2 each pick an icon and hide the
                        // complete view.
                        switch (itemExtraMessage.get(dto.getPath()).getDownloadType()) {
                            case 3://下载完成
                                helper.setText(R.id.current_size, Formatter.formatFileSize(mContext, dto.getSize()))
                                        .setVisible(R.id.progress, false)
                                        .setVisible(R.id.download_type, false)
                                        .setGone(R.id.complete, true);
                                break;
                            case 2:
                                helper.setImageResource(R.id.download_type, R.mipmap.ic_dhf50).setGone(R.id.complete, false);
                                break;
                            case 1:
                                helper.setImageResource(R.id.download_type, R.mipmap.ic_dhf51).setGone(R.id.complete, false);
                                break;
                            case 0:
                                helper.setImageResource(R.id.download_type, R.mipmap.ic_dhf52).setGone(R.id.complete, false);
                                break;
                        }
                    } else {
                        // When no task exists, the row shows zero progress, the same icon as code
                        // 0, and the total size only.
                        helper.setProgress(R.id.progress, 0)
                                .setImageResource(R.id.download_type, R.mipmap.ic_dhf52)
                                .setText(R.id.current_size, Formatter.formatFileSize(mContext, dto.getSize()))
                                .setVisible(R.id.progress, true)
                                .setVisible(R.id.download_type, true);
                    }
                } else {
                    // A completed dto shows only its total size and the complete view; the
                    // progress bar and the icon are hidden.
                    helper.setText(R.id.current_size, Formatter.formatFileSize(mContext, dto.getSize()))
                            .setVisible(R.id.progress, false)
                            .setVisible(R.id.download_type, false)
                            .setGone(R.id.complete, true);
                }

            }
        }
    }
}
