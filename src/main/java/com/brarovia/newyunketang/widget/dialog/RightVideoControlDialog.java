/*
 * Builds a full-height side panel that lists video lessons as expandable headers with their videos
 * as child rows, above a radio group for playback speed. On setup, a boolean argument chooses
 * between locally cached lessons and online catalog entries from VideoCacheUtil. Either source
 * fills one shared list of header items, each with rebuilt sub-items, which the inner adapter
 * displays. A header click expands or collapses it. A child click notifies the matching listener
 * and then marks that video's path or URL as selected. Callers register listeners through setters,
 * and the dialog forwards speed changes and dismissal to them.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.VideoCacheUtil;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.util.ArrayList;
import java.util.List;

public class RightVideoControlDialog extends BaseDialog {

    @Deprecated
    public static final String Extra_ONLINE_VIDEOS = "RightVideoControlDialog_Extra_ONLINE_VIDEOS";
    @Deprecated
    public static final String Extra_LOCAL_VIDEOS = "RightVideoControlDialog_Extra_LOCAL_VIDEOS";

    public static final String Extra_ONLINE_VIDEOS_PATH = "RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH";
    public static final String EXTRA_LOCAL_VIDEOS_PATH = "RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH";
    /**
     * Boolean argument read in initRecyclerView; true selects cached local lessons, false or
     * absent selects the online catalog.
     */
    public static final String EXTRA_VIDEO_TYPE = "RightVideoControlDialog_EXTRA_VIDEO_TYPE";

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(com.brarovia.newyunketang.R.id.speed_group)
    RadioGroup speedGroup;

    /**
     * Backing list shared with the adapter from construction and again through setNewData; it
     * starts with header items only, and the adapter inserts child rows into this same list when a
     * header expands.
     */
    private final ArrayList<MultiItemEntity> list = new ArrayList<>();
    private LocalLessonAdapter localVideoAdapter = new LocalLessonAdapter(list);
    private OnSpeedChangeListener onSpeedChangeListener;
    private OnLocalVideoClickListener onLocalVideoClickListener;
    private OnOnlineVideoClickListener onOnlineVideoClickListener;
    private OnDialogDismissListener onDialogDismissListener;
    /**
     * Set from the arguments in initRecyclerView and decides which cache the list is filled from.
     */
    private boolean isLocalVideo = false;

    @Override
    protected Integer setDialogLayout() {
        return com.brarovia.newyunketang.R.layout.dialog_video_control_right_panel;
    }

    @Override
    protected Integer setDialogThem() {
        return com.brarovia.newyunketang.R.style.right_panel_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected Integer setDialogWidth() {
        // The panel is 300dp wide, converted to pixels for the current screen density.
        return DensityUtils.dp2px(300.0f);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Docks the full-height window against the end edge, which puts the panel on the right in
        // left-to-right layouts.
        getDialog().getWindow().setGravity(Gravity.END);
    }

    @Override
    protected void initWidget() {
        initRecyclerView();
        initGroup();
    }

    private void initRecyclerView() {
        // getArguments() is used without a check, so the dialog must be shown with an arguments
        // Bundle set.
        isLocalVideo = getArguments().getBoolean(EXTRA_VIDEO_TYPE, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(localVideoAdapter);
        if (isLocalVideo) {
            ArrayList<LocalLessonDto> localVideos1 = VideoCacheUtil.getInstance().getLocalVideos();
            if (localVideos1 != null) {
                // The list is cleared only when the cache returns data, so a null result leaves
                // the previous contents in place.
                list.clear();
                for (LocalLessonDto localLessonDto : localVideos1) {
                    list.add(localLessonDto);
                    // The cached DTOs are reused across showings, so old children are removed
                    // before re-adding; without this, a lesson with 3 videos opened twice would
                    // carry 6 sub-items.
                    if (localLessonDto.getSubItems() != null && localLessonDto.getSubItems().size() > 0) {
                        localLessonDto.getSubItems().clear();
                    }
                    for(LocalVideoDto localVideoDto:localLessonDto.getLocalVideoInfos()) {
                        localLessonDto.addSubItem(localVideoDto);
                    }
                }
            }

        } else {
            ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> onlineVideos1 = VideoCacheUtil.getInstance().getOnlineVideos();
            if (onlineVideos1 != null) {
                list.clear();
                for (int i = 0; i < onlineVideos1.size(); i++) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo info = onlineVideos1.get(i);
                    list.add(info);
                    if (info.getSubItems() != null && info.getSubItems().size() > 0) {
                        info.getSubItems().clear();
                    }
                    // A lesson with no video data still appears as a header, just with nothing to
                    // expand.
                    if(onlineVideos1.get(i).getData() == null) {
                        continue;
                    }
                    for(int k=0; k<onlineVideos1.get(i).getData().size(); k++) {
                        LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = onlineVideos1.get(i).getData().get(k);
                        info.addSubItem(videoInfo);
                    }
                }
            }
        }
        localVideoAdapter.setNewData(list);
        // Collapsing first clears an expanded flag left on the cached header by an earlier
        // showing, so the following expand(0) actually inserts the first lesson's videos instead
        // of treating it as already open.
        if(list.size() > 0) {
            localVideoAdapter.collapse(0);
            localVideoAdapter.expand(0);
        }

        // Debug log of the item types now in the list; because the adapter shares this list,
        // expanded children appear too, e.g. a first lesson with two videos followed by a second
        // lesson logs "0110".
        StringBuilder stringBuilder = new StringBuilder();
        for(int j=0; j<list.size(); j++) {
            stringBuilder.append(list.get(j).getItemType());
        }
        LogUtils.d("本地视频"+isLocalVideo, "加入成员："+stringBuilder);
    }

    /**
     * Marks the current video from outside; the value is compared with local file paths or online
     * URLs, and every visible row is rebound.
     */
    public void setSelectPath(String path) {
        localVideoAdapter.selectVideoPath(path);
    }

    private void initGroup() {
        // Checking 1.0 before attaching the listener means the initial selection does not fire a
        // speed callback.
        speedGroup.check(com.brarovia.newyunketang.R.id.speed_1_0);
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (onSpeedChangeListener != null) {
                    // Any checked id not listed here produces no callback.
                    switch (checkedId) {
                        case com.brarovia.newyunketang.R.id.speed_0_5:
                            onSpeedChangeListener.speed(0.5f);
                            break;
                        case com.brarovia.newyunketang.R.id.speed_0_75:
                            onSpeedChangeListener.speed(0.75f);
                            break;
                        case com.brarovia.newyunketang.R.id.speed_1_0:
                            onSpeedChangeListener.speed(1.0f);
                            break;
                        case com.brarovia.newyunketang.R.id.speed_1_5:
                            onSpeedChangeListener.speed(1.5f);
                            break;
                        case com.brarovia.newyunketang.R.id.speed_2_0:
                            onSpeedChangeListener.speed(2.0f);
                            break;
                        case com.brarovia.newyunketang.R.id.spped_1_25:
                            onSpeedChangeListener.speed(1.25f);
                            break;
                    }
                }
            }
        });
    }

    public void setOnSpeedChangeListener(OnSpeedChangeListener onSpeedChangeListener) {
        // A null argument is ignored and keeps the previous listener, unlike the video click
        // setters, which accept null and so clear the listener.
        if (onSpeedChangeListener != null) {
            this.onSpeedChangeListener = onSpeedChangeListener;
        }
    }

    public void setOnLocalVideoClickListener(OnLocalVideoClickListener onLocalVideoClickListener) {
        this.onLocalVideoClickListener = onLocalVideoClickListener;
    }

    public void setOnOnlineVideoClickListener(OnOnlineVideoClickListener onOnlineVideoClickListener) {
        this.onOnlineVideoClickListener = onOnlineVideoClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal, and only if a listener was registered.
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }

    /*
     * 设置window消失的回调监听
     */
    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        if (onDialogDismissListener != null) {
            this.onDialogDismissListener = onDialogDismissListener;
        }
    }

    public interface OnSpeedChangeListener {
        void speed(float speed);
    }

    public interface OnLocalVideoClickListener {
        void onClick(LocalVideoDto localVideoDto, LocalLessonDto localLessonDto);
    }

    public interface OnOnlineVideoClickListener {
        void click(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);
    }

    /*
     * 关闭该dialog后的回调
     */
    public interface OnDialogDismissListener {
        void onDismiss();
    }

    /**
     * Both data sources share two view types: 0 binds a lesson header and 1 binds a video row, so
     * every entity placed in the list must report one of these types.
     */
    class LocalLessonAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        /**
         * Path or URL of the selected video, compared with each child row when it binds to show
         * the selected mark.
         */
        private String videoPath = "";

        public LocalLessonAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, com.brarovia.newyunketang.R.layout.item_right_panel_catalog_header);
            addItemType(1, com.brarovia.newyunketang.R.layout.item_right_panel_catalog_child);
        }

        public void selectVideoPath(String videoPath) {
            this.videoPath = videoPath;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // The view type picks header or child, then instanceof picks local or online entity,
            // since both kinds use the same layouts.
            switch (helper.getItemViewType()) {
                case 0:
                    if (item instanceof LocalLessonDto) {
                        final LocalLessonDto lessonInfo = (LocalLessonDto) item;
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at click time because expanding or
                                // collapsing other headers shifts this row.
                                if (lessonInfo.isExpanded()) {
                                    collapse(helper.getAdapterPosition());
                                } else {
                                    expand(helper.getAdapterPosition());
                                }
                            }
                        });
                        helper.setText(com.brarovia.newyunketang.R.id.header_name, ((LocalLessonDto) item).getLessonName());
                    } else if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
                        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo onlineLesson = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                        helper.setText(com.brarovia.newyunketang.R.id.header_name, onlineLesson.getName());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = helper.getAdapterPosition();
                                if (onlineLesson.isExpanded()) {
                                    collapse(position);
                                } else {
                                    expand(position);
                                }
                            }
                        });
                    }
                    break;
                case 1:
                    if (item instanceof LocalVideoDto) {
                        final LocalVideoDto videoInfo = (LocalVideoDto) item;
                        String fileName = videoInfo.getVideoName();
                        // A trailing ".vep" is hidden from the displayed name, e.g. "lesson1.vep"
                        // shows as "lesson1".
                        helper.setText(com.brarovia.newyunketang.R.id.video_name, fileName.endsWith(".vep") ? fileName.replace(".vep", "") : fileName)
                            .setVisible(com.brarovia.newyunketang.R.id.is_selected, videoPath.equals(videoInfo.getPath()));
                        // The selected state comes from comparing the stored path with this
                        // video's local path.
                        helper.itemView.setSelected(videoPath.equals(videoInfo.getPath()));
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onLocalVideoClickListener != null) {
                                    LocalLessonDto dto = null;
                                    long fileSign = videoInfo.getFileSign();
                                    // find the lesson whose id matches the video's file sign
                                    for(MultiItemEntity multiItemEntity:mData) {
                                        if (multiItemEntity instanceof LocalLessonDto) {
                                            LocalLessonDto localLessonDto = (LocalLessonDto) multiItemEntity;
                                            if (localLessonDto.getId().longValue() == fileSign) {
                                                dto = localLessonDto;
                                            }
                                        }
                                    }
                                    // dto stays null when no header id equals the file sign, and
                                    // if several match, the last one in list order wins.
                                    onLocalVideoClickListener.onClick(videoInfo,  dto);
                                }
                                // Selection moves to this video even when no click listener is
                                // registered, and is applied after the listener runs.
                                selectVideoPath(videoInfo.getPath());
                            }
                        });
                    } else if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo){
                        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                        String fileName = videoInfo.getVideo_name();
                        helper.setText(com.brarovia.newyunketang.R.id.video_name, fileName.endsWith(".vep") ? fileName.replace(".vep", "") : fileName)
                                .setVisible(com.brarovia.newyunketang.R.id.is_selected, videoPath.equals(videoInfo.getUrl()));
                        // Online rows are matched by URL rather than file path, so setSelectPath
                        // must be given the URL for them.
                        helper.itemView.setSelected(videoPath.equals(videoInfo.getUrl()));
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onOnlineVideoClickListener != null) {
                                    onOnlineVideoClickListener.click(videoInfo);
                                }
                                // As with local rows, the selection is updated after notifying the
                                // listener, and the URL becomes the stored path.
                                selectVideoPath(videoInfo.getUrl());
                            }
                        });
                    }
                    break;
            }
        }
    }
}
