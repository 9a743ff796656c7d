/*
 * Fills a live-lesson info panel from the host activity's intent and keeps its online head count
 * current. onAttach subscribes to the host's person-count LiveData, casting the host to
 * MultiFunctionLiveRTMActivity2, so any other host fails there. initViews reads the lesson info,
 * detail info and start time from intent extras and writes the title, teacher name, teacher intro,
 * photo and start time. The count shows 0 until the LiveData delivers a value.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LiveDetailIntroduceFragment extends BaseFragment {

    @BindView(butterknife.R.id.title)
    TextView titleTV;
    @BindView(R.id.teacher_head)
    ImageView teacherHeadIV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name)
    TextView teacherNameTV;
    @BindView(R.id.teacher_title)
    TextView teacherTitleTV;
    @BindView(R.id.live_time)
    TextView liveTimeTV;
    @BindView(R.id.live_person)
    TextView livePersonTV;

    /**
     * An instance field, so each fragment has its own formatter. The pattern gives minute
     * precision on a 24-hour clock in the device locale.
     */
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public LiveDetailIntroduceFragment() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_live_detail_introduce;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initLiveInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With the fragment as owner, values arrive only while it is started and the observer is
        // removed when it is destroyed.
        getInstance().getLivePersonCount().observe(this, changePersonCountObservable);
    }

    private void setLivePersonCount(int count) {
        livePersonTV.setText(getString(R.string.live_online_person_count_format, count));
    }

    /**
     * Although declared after onAttach, this field is set when the fragment is constructed, so it
     * is non-null by the time onAttach uses it.
     */
    private Observer<Integer> changePersonCountObservable = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            setLivePersonCount(integer);
        }
    };

    /**
     * Returns early when there is no activity or no lesson info, leaving the views at their layout
     * defaults. detailInfo is not checked before use, so the intent must carry the detail extra
     * whenever it carries the lesson extra.
     */
    private void initLiveInfo() {
        if (getActivity() == null) {
            return;
        }
        LessonDetailIntroEntity.LessonDetailIntroInfo detailInfo = getActivity().getIntent().getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_DETAIL_INFO");
        BaseLessonInfo lessonInfo = getActivity().getIntent().getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_INFO");
        if (lessonInfo == null) {
            return;
        }
        titleTV.setText(lessonInfo.getVideo_title());
        livePersonTV.setText(getString(R.string.live_online_person_count_format, 0));
        teacherTitleTV.setText(detailInfo.getTeacherIntro());
        teacherNameTV.setText(lessonInfo.getTeacherName());
        //开始直播时间
        long startTime = getActivity().getIntent().getLongExtra("MultiFunctionLive_RTM_Activity2_EXTRA_START_TIME", 0) * 1000;
        liveTimeTV.setText(getString(R.string.live_start_time_format, TimeUtils.millis2String(startTime, DEFAULT_FORMAT)));

        GlideApp
                .with(getContext())
                .load(detailInfo.getTeacherPic())
                .circleCrop()
                .into(teacherHeadIV);
    }

    /**
     * Unchecked cast used by onAttach, so the host must be a MultiFunctionLiveRTMActivity2.
     */
    private MultiFunctionLiveRTMActivity2 getInstance() {
        return (MultiFunctionLiveRTMActivity2) getActivity();
    }
}
