/*
 * Shows how many resources, homework items, exams and exercises are linked to one lesson, and
 * opens each of them as a web page. Setup reads the lesson id and type from the fragment arguments
 * and asks the injected presenter for the counts, which come back through courseTaskComplete and
 * fill the four labels. A click on one of the four layouts goes through onWebClick, which needs
 * intro data from the host LessonDetailActivity with auth equal to 1. A to...View method then
 * builds the page URL from the agency's H5 config and the logged-in user's tokens. The fragment
 * holds two copies of the intro data: introInfo is pulled from the activity on demand, while
 * lessonDetailInfo is pushed by the activity's LiveData, and a click needs both to be set.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLessonTaskComponent;
import com.brarovia.newyunketang.injector.modules.LessonTaskModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.CourseTaskEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.presenter.CourseTaskContract;
import com.brarovia.newyunketang.presenter.CourseTaskPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

import java.util.Locale;

import javax.inject.Inject;

public class LessonDetailTaskFragment extends BaseFragment implements CourseTaskContract.View {
    @BindView(R.id.course_resource_count_text)
    TextView course_resource_count_text;
    @BindView(R.id.course_homework_count_text)
    TextView course_homework_count_text;
    @BindView(R.id.course_exam_count_text)
    TextView course_exam_count_text;
    @BindView(R.id.course_exercise_count_text)
    TextView course_exercise_count_text;


    /**
     * Filled by initInjector; loadData calls it from initViews, so injection has to be done before
     * initViews runs.
     */
    @Inject
    CourseTaskPresenter taskPresenter;

    /**
     * Read once in initInfo; sent to the presenter as a decimal string and put into every page URL
     * as the id parameter.
     */
    private int lessonId;
    /**
     * Chooses both the presenter's paper type ("paper_live" or "paper_record") and the URL type
     * ("live" or "record"); any value other than LESSON_TYPE_LIVE takes the record branch.
     */
    private LessonType lessonType;
    /**
     * Pulled from the host activity in initInfo, and again on click while still null; onWebClick
     * checks its auth value.
     */
    private LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;
    /**
     * Pushed by the LiveData observer registered in onAttach; every to...View method refuses to
     * open a page while it is null.
     */
    private LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;

    /**
     * initInfo must run before loadData, because loadData branches on lessonType and sends
     * lessonId.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initInfo();
        loadData();
    }

    @Override
    protected void initInjector() {
        // Passes this fragment as the view to LessonTaskModule and uses the shared network
        // component, then injects taskPresenter.
        DaggerLessonTaskComponent.builder()
                .lessonTaskModule(new LessonTaskModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @OnClick({R.id.course_resource_layout, R.id.course_exam_layout, R.id.course_exercise_layout, R.id.course_homework_layout})
    public void onWebClick(View view) {
        // Pulls again because introInfo stays null when the activity had nothing to return during
        // initInfo.
        if (introInfo == null && getActivity() instanceof LessonDetailActivity) {
            introInfo = ((LessonDetailActivity) getActivity()).getIntroInfo();
        }

        // With no intro data yet, an error toast asks the user to wait and no page opens.
        if (introInfo == null) {
            ToastUtil.getToast().showError(YKTApplication.getInstance(), "课程初始化中，请稍后...");
            return;
        }

        // Only an auth value of 1 gets through; any other value, such as 0, shows an error toast
        // asking the user to buy the course first.
        if (1 != introInfo.getAuth()) {
            ToastUtil.getToast().showError(YKTApplication.getInstance(), "请先购买课程");
            return;
        }

        // Each of the four bound layout ids maps to one page; any other id does nothing.
        switch (view.getId()) {
            case R.id.course_resource_layout:
                toResourceView();
                break;

            case R.id.course_exam_layout:
                toExamView();
                break;

            case R.id.course_exercise_layout:
                toExerciseView();
                break;

            case R.id.course_homework_layout:
                toHomeworkView();
                break;

            default:
                break;
        }
    }

    private void setLessonDetailInfo(LessonDetailIntroEntity.LessonDetailIntroInfo info) {
        this.lessonDetailInfo = info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is the lifecycle owner, so updates stop once it is destroyed. Outside
        // LessonDetailActivity no observer is added, lessonDetailInfo stays null and every page
        // click is refused.
        if (getActivity() instanceof LessonDetailActivity) {
            ((LessonDetailActivity) getActivity()).getLessonDetailIntroInfoMutableLiveData().observe(this, new Observer<LessonDetailIntroEntity.LessonDetailIntroInfo>() {
                @Override
                public void onChanged(LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailIntroInfo) {
                    setLessonDetailInfo(lessonDetailIntroInfo);
                }
            });
        }
    }

    /**
     * Opens the resource page; stops with a toast when lessonDetailInfo is unset or the agency's
     * H5 config has no study_data URL.
     */
    private void toResourceView() {
        if (lessonDetailInfo == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "数据初始化中...");
            return;
        }

        H5ConfigEntity.H5ConfigInfo h5ConfigInfo = UserManager.getH5Config(UserManager.getAgencytoken());
        if (h5ConfigInfo == null
                || h5ConfigInfo.study_data == null
                || TextUtils.isEmpty(h5ConfigInfo.study_data.url)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "课程资料配置获取失败");
            return;
        }
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        // Example: for base URL u, lessonId 42 and a live lesson this gives
        // u?id=42&type=live&oauth_token=…&oauth_token_secret=…&agencytoken=…, filled from the
        // current login user and agency token.
        String url = String.format(Locale.CHINA,
                "%s?id=%d&type=%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s",
                h5ConfigInfo.study_data.url,
                lessonId,
                lessonType == LessonType.LESSON_TYPE_LIVE ? "live" : "record",
                loginUser.getOauth_token(),
                loginUser.getOauth_token_secret(),
                UserManager.getAgencytoken());
        // The last argument is true only when the config entry's show_nav equals 1.
        BaseWebActivity.start(getActivity(), "课程资料", url, h5ConfigInfo.study_data.show_nav == 1);
    }

    /**
     * Same steps as toResourceView, but reads the study_class_exam entry of the config.
     */
    private void toExamView() {
        if (lessonDetailInfo == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "数据初始化中...");
            return;
        }

        H5ConfigEntity.H5ConfigInfo h5ConfigInfo = UserManager.getH5Config(UserManager.getAgencytoken());
        if (h5ConfigInfo == null
                || h5ConfigInfo.study_class_exam == null
                || TextUtils.isEmpty(h5ConfigInfo.study_class_exam.url)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "课程考试配置获取失败");
            return;
        }
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        String url = String.format(Locale.CHINA,
                "%s?id=%d&type=%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s",
                h5ConfigInfo.study_class_exam.url,
                lessonId,
                lessonType == LessonType.LESSON_TYPE_LIVE ? "live" : "record",
                loginUser.getOauth_token(),
                loginUser.getOauth_token_secret(),
                UserManager.getAgencytoken());
        BaseWebActivity.start(getActivity(), "课程考试", url, h5ConfigInfo.study_class_exam.show_nav == 1);
    }

    /**
     * Same steps as toResourceView, but reads the study_class_practice entry of the config.
     */
    private void toExerciseView() {
        if (lessonDetailInfo == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "数据初始化中...");
            return;
        }

        H5ConfigEntity.H5ConfigInfo h5ConfigInfo = UserManager.getH5Config(UserManager.getAgencytoken());
        if (h5ConfigInfo == null
                || h5ConfigInfo.study_class_practice == null
                || TextUtils.isEmpty(h5ConfigInfo.study_class_practice.url)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "课程练习配置获取失败");
            return;
        }
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        String url = String.format(Locale.CHINA,
                "%s?id=%d&type=%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s",
                h5ConfigInfo.study_class_practice.url,
                lessonId,
                lessonType == LessonType.LESSON_TYPE_LIVE ? "live" : "record",
                loginUser.getOauth_token(),
                loginUser.getOauth_token_secret(),
                UserManager.getAgencytoken());
        BaseWebActivity.start(getActivity(), "课程练习", url, h5ConfigInfo.study_class_practice.show_nav == 1);
    }

    /**
     * Same steps as toResourceView, but reads the study_class_work entry of the config.
     */
    private void toHomeworkView() {
        if (lessonDetailInfo == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "数据初始化中...");
            return;
        }

        H5ConfigEntity.H5ConfigInfo h5ConfigInfo = UserManager.getH5Config(UserManager.getAgencytoken());
        if (h5ConfigInfo == null
                || h5ConfigInfo.study_class_work == null
                || TextUtils.isEmpty(h5ConfigInfo.study_class_work.url)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "课程作业配置获取失败");
            return;
        }
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        String url = String.format(Locale.CHINA,
                "%s?id=%d&type=%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s",
                h5ConfigInfo.study_class_work.url,
                lessonId,
                lessonType == LessonType.LESSON_TYPE_LIVE ? "live" : "record",
                loginUser.getOauth_token(),
                loginUser.getOauth_token_secret(),
                UserManager.getAgencytoken());
        BaseWebActivity.start(getActivity(), "课程作业", url, h5ConfigInfo.study_class_work.show_nav == 1);
    }

    private void initInfo() {
        // Needs fragment arguments to be set; a missing id key makes Bundle.getInt return 0.
        String lessonName = getArguments().getString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE");
        lessonId = getArguments().getInt("LessonDetailCommentFragment_EXTRA_LESSON_ID");
        lessonType = LessonType.parseLessonType(lessonName);

        if (getActivity() instanceof LessonDetailActivity) {
            introInfo = ((LessonDetailActivity) getActivity()).getIntroInfo();
        }

        LogUtils.d("lessonName:" + lessonName + "lessonId:" + lessonId + "lessonType:" + lessonType);
    }

    /**
     * The counts are not returned here; they arrive later through courseTaskComplete.
     */
    private void loadData() {
        if (lessonType == LessonType.LESSON_TYPE_LIVE) {
            taskPresenter.getCourseTask("" + lessonId, "paper_live", UserManager.getAgencytoken());
        } else {
            taskPresenter.getCourseTask("" + lessonId, "paper_record", UserManager.getAgencytoken());
        }
    }

    @Override
    public void courseTaskComplete(CourseTaskEntity courseTaskEntity) {
        // A null entity or null data leaves the labels as they are; otherwise each count goes into
        // its own label, e.g. course_resource_count 3 puts 3 in the resource label.
        if (courseTaskEntity != null && courseTaskEntity.getData() != null) {
            course_resource_count_text.setText(String.format(Locale.CHINA, "关联%d个资料", courseTaskEntity.getData().course_resource_count));
            course_homework_count_text.setText(String.format(Locale.CHINA, "关联%d个作业", courseTaskEntity.getData().paper_homework_count));
            course_exam_count_text.setText(String.format(Locale.CHINA, "关联%d个考试", courseTaskEntity.getData().paper_exam_count));
            course_exercise_count_text.setText(String.format(Locale.CHINA, "关联%d个练习", courseTaskEntity.getData().paper_exercise_count));
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lesson_detail_task;
    }
}
