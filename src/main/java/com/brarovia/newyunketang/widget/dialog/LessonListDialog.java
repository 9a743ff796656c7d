/*
 * A full-height side panel, 330 dp wide, that lists either recorded or live lessons depending on
 * lessonType. Both adapters are created with the dialog, but initRecycler attaches only the one
 * that matches lessonType. Callers can therefore push data or a selection into an adapter before
 * or after the views exist. lessonType must be set before the views are built, because switching
 * on a null enum throws. Clicks on recorded video rows update the highlighted row and are
 * forwarded to OnClickItemListener.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.widget.dialog.adapter.LessonLiveListAdapter;
import com.brarovia.newyunketang.widget.dialog.adapter.LessonRecordListAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

import java.util.ArrayList;

public class LessonListDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener{

    private LessonType lessonType;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private final ArrayList<MultiItemEntity> recordLessons = new ArrayList<>();
    /**
     * The adapter starts with this empty list; setRecordLessons hands it a different list through
     * setNewData.
     */
    private final LessonRecordListAdapter recordListAdapter = new LessonRecordListAdapter(recordLessons);
    private final LessonLiveListAdapter liveListAdapter = new LessonLiveListAdapter();
    private OnClickItemListener onClickItemListener;

    @Override
    protected Integer setDialogLayout() {
        return com.brarovia.newyunketang.R.layout.dialog_lesson_list;
    }

    @Override
    protected Integer setDialogThem() {
        return com.brarovia.newyunketang.R.style.right_panel_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return DensityUtils.dp2px(330f);
    }

    @Override
    protected void initWidget() {
        initRecycler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart so the dialog window exists. With END gravity the panel
        // sits on the trailing edge, which is the right in left-to-right layouts.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.END);
    }

    //设置列表类型
    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any other type leaves the RecyclerView with no adapter, so nothing is listed.
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recyclerView.setAdapter(recordListAdapter);
                break;
            case LESSON_TYPE_LIVE:
                recyclerView.setAdapter(liveListAdapter);
                break;
            default:
                break;
        }
        // Both adapters get this dialog as their listener whichever one is shown, and onItemClick
        // tells them apart by class.
        recordListAdapter.setOnItemClickListener(this);
        liveListAdapter.setOnItemClickListener(this);
    }

    public void setRecordLessons(ArrayList<MultiItemEntity> recordLessons) {
        recordListAdapter.setNewData(recordLessons);
    }

    public void setLiveLessons(ArrayList<LiveVideosEntity.LiveVideoInfo> liveLessons) {
        liveListAdapter.setNewData(liveLessons);
    }

    /**
     * The id goes only to the adapter for the current type, so a selection for the other type is
     * ignored.
     */
    public void setSelectedItem(int videoId) {
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordListAdapter.setSelectedVideoId(videoId);
                break;
            case LESSON_TYPE_LIVE:
                liveListAdapter.setSelectedVideoId(videoId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof LessonRecordListAdapter) {
            clickRecordLessonItem(position);
        } else if (adapter instanceof LessonLiveListAdapter) {
            clickLiveLessonItem(position);
        }
    }

    private void clickRecordLessonItem(int position) {
        LogUtils.d("点了一下录播item:" + position);
        // Rows that are not VideoInfo entries do nothing when tapped. The selection changes only
        // when a listener is set, so without one a tap leaves the highlight where it was.
        if (recordListAdapter.getData().get(position) instanceof RecordLessonVideoEntity.VideoInfo) {
            RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) recordListAdapter.getData().get(position);
            LogUtils.d("点了一下视频：" + videoInfo);
            if (onClickItemListener != null) {
                recordListAdapter.setSelectedVideoId(videoInfo.getId()); //更新选中状态
                onClickItemListener.clickRecordLesson(videoInfo);
            }
        }
    }

    private void clickLiveLessonItem(int position) {
        LogUtils.d("点了一下直播item:" + position);

    }

    /**
     * Passing null is accepted and stops recorded-lesson clicks from updating the selection.
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void clickLiveLesson(LiveVideosEntity.LiveVideoInfo liveVideoInfo);
        void clickRecordLesson(RecordLessonVideoEntity.VideoInfo videoInfo);
    }
}
