/*
 * Fragment, marked deprecated, that shows a teacher's avatar, name and intro text and the video
 * introduction. The data comes from a LessonInfoEntity.LessonInfo parcelable in the fragment
 * arguments. attachLayoutRes names the layout, and initViews reads the arguments and pushes them
 * into the bound views.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.utils.GlideApp;

@Deprecated
public class LessonDetailFragment extends BaseFragment {

    @BindView(R.id.teacher_head)
    ImageView teacherHeadIV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name)
    TextView teacherNameTV;
    @BindView(R.id.teacher_title)
    TextView teacherTitleTV;
    @BindView(R.id.video_intro)
    TextView videoIntroTV;

    private LessonInfoEntity.LessonInfo lessonInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lesson_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initLessonInfo();
    }

    private void initLessonInfo() {
        Bundle bundle = getArguments();
        // The arguments must carry this key, and lessonInfo is replaced each time initViews runs.
        lessonInfo = bundle.getParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO");

        // The avatar is cropped to a circle, and img_avatar05 shows both while loading and when
        // the load fails.
        GlideApp.with(getContext()).load(lessonInfo.getTeacherPic()).circleCrop()
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .into(teacherHeadIV);
        teacherNameTV.setText(lessonInfo.getTeacherName());
        videoIntroTV.setText(lessonInfo.getVideo_intro());
        // The title view is filled from getIntro, and videoIntroTV from getVideo_intro.
        teacherTitleTV.setText(lessonInfo.getIntro());
    }

}
