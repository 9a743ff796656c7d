/*
 * Deprecated exam hub fragment that loads exam info through ExamPresenter and opens ExamActivity
 * on one of five pages, chosen by which button was tapped. initInjector builds the Dagger
 * component with this fragment as the view and fills examPresenter, which loadData dereferences,
 * so injection must come before initViews. The presenter answers through showLoadExam, which keeps
 * the data, and loadExamComplete, which ends a pull-to-refresh. Until a load has succeeded with
 * non-null data, the five buttons only show a toast.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerExamMainComponent;
import com.brarovia.newyunketang.injector.modules.ExamModule;
import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.presenter.ExamContract;
import com.brarovia.newyunketang.presenter.ExamPresenter;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.view.home.activity.ExamActivity;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

/**
 * 考试负责页面
 *
 * @deprecated 不用了
 */
@Deprecated
public class ExamMainFragment extends BaseFragment implements ExamContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Inject
    ExamPresenter examPresenter;
    /**
     * Null until showLoadExam stores a successful response; onClick checks it before reading any
     * URL.
     */
    private ExamEntity.ExamInfo examInfo;
    /**
     * url and title keep the last tapped page's values between clicks.
     */
    private String url = "";
    private String title = "";

    @Override
    protected void initViews(View root, Bundle bundle) {
        ImmerseModeUtils.fitsStatusBarPadding(getActivity(), new View[]{root.findViewById(R.id.decor_view)});
        // init refresh layout
        initRefreshLayout();

        // data
        if (examInfo == null) {
            // Skipped when the fragment instance already holds exam info, so recreating the view
            // does not reload.
            loadData();
        }
    }

    @Override
    protected void initInjector() {
        DaggerExamMainComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .examModule(new ExamModule(this))
                .build()
                .inject(this);
    }

    @OnClick({com.brarovia.newyunketang.R.id.my_exam, com.brarovia.newyunketang.R.id.my_collect, com.brarovia.newyunketang.R.id.mock_exam,
            com.brarovia.newyunketang.R.id.error_review, com.brarovia.newyunketang.R.id.all_paper})
    public void onClick(View view) {
        // Guards every button: without loaded info there is no URL to open.
        if (examInfo == null) {
            Toast.makeText(YKTApplication.getInstance(), "初始化考试信息失败", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case com.brarovia.newyunketang.R.id.my_exam://我的试卷
                url = examInfo.getUrl().getMyExam();
                title = "我的试卷";
                break;
            case com.brarovia.newyunketang.R.id.my_collect://我的收藏
                url = examInfo.getUrl().getCollect();
                title = "我的收藏";
                break;
            case com.brarovia.newyunketang.R.id.mock_exam://题库
                url = examInfo.getUrl().getTiKu();
                title = "题库";
                break;
            case com.brarovia.newyunketang.R.id.error_review://错题回顾
                url = examInfo.getUrl().getIncorrect();
                title = "错题回顾";
                break;
            case com.brarovia.newyunketang.R.id.all_paper://所有试卷
                url = examInfo.getUrl().getPaper();
                title = "所有试卷";
                break;
            // An unmatched id leaves url and title as the previous click set them, or empty on the
            // first click.
            default:
        }

        // The extra keys are literal strings, so they have to match the ones the activity reads.
        Intent intent = new Intent(getContext(), ExamActivity.class);
        intent.putExtra("ExamActivity_EXTRA_URL", url);
        intent.putExtra("ExamActivity_EXTRA_TITLE", title);
        startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_exam_main;
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-requests exam info; the spinner stops only when the presenter calls
                // loadExamComplete.
                loadData();
            }
        });
    }

    private void loadData() {
        examPresenter.loadExam();
    }

    @Override
    public void showLoadExam(ExamEntity examInfo) {
        // Code 0 means success. The data is stored even if it is null, which clears any earlier
        // info and locks the buttons again. Any other code shows the server message and keeps the
        // old info.
        if (examInfo.getCode() == 0) {
            this.examInfo = examInfo.getData();
            LogUtils.e("题库初始化完成");
            if (this.examInfo == null) {
                Toast.makeText(YKTApplication.getInstance(), "数据更新失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(YKTApplication.getInstance(), examInfo.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadExamComplete() {
        // finishRefresh is called only while a pull-to-refresh is running, since the first load in
        // initViews starts no refresh animation.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
}
