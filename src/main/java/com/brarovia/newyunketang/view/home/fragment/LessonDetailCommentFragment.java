/*
 * Lists a lesson's comments with the average score and comment count, paging through them with
 * pull-to-refresh and load-more. initViews builds the adapter, reads the lesson id and type from
 * the arguments, wires the list and loads page 1; the injected presenter answers through
 * showLessonComment and loadLessonCommentComplete. The page counter and the isRefresh flag are
 * shared between loadData and the response handler, so the flag set by the latest loadData call
 * decides whether a response replaces the list or extends it. Lesson info from the hosting
 * LessonDetailActivity decides whether the user may open the comment screen.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLessonCommentComponent;
import com.brarovia.newyunketang.injector.modules.LessonCommentModule;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.presenter.LessonCommentContract;
import com.brarovia.newyunketang.presenter.LessonCommentPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.CommentAdapter;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LessonDetailCommentFragment extends BaseFragment implements LessonCommentContract.View {

    /**
     * Argument keys. The type is a string parsed by LessonType, and the id is an int.
     */
    public static final String EXTRA_LESSON_TYPE = "LessonDetailCommentFragment_EXTRA_LESSON_TYPE";
    public static final String EXTRA_LESSON_ID = "LessonDetailCommentFragment_EXTRA_LESSON_ID";

    @BindView(R.id.rating)
    RatingStarView ratingStarView;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @Inject
    LessonCommentPresenter lessonCommentPresenter;
    @BindView(R.id.mark)
    TextView markTV;
    @BindView(R.id.comment_count)
    TextView commentCountTV;
    @BindView(R.id.comment_count_2)
    TextView commentCount2TV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until the host activity's LiveData delivers a value; goSendComment checks it first.
     */
    private LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;
    private final ArrayList<LessonCommentEntity.CommentScoreInfo.CommentInfo> comments = new ArrayList<>();
    /**
     * Pages start at 1. A refresh resets the page to 1, and each load-more page that arrives
     * increments it.
     */
    private int page = 1;
    private CommentAdapter commentAdapter;
    // 课程id
    private int lessonId;
    // 课程类型
    private LessonType lessonType;
    // 是否是刷新模式
    private boolean isRefresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lesson_detail_comment;
    }

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        // Created before initRecycler, which sets its empty view and load-more listener.
        commentAdapter = new CommentAdapter(comments);
        initInfo();
        initRecycler();
        loadData(true);
    }

    @Override
    protected void initInjector() {
        DaggerLessonCommentComponent.builder()
                .lessonCommentModule(new LessonCommentModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
    }

    /**
     * Handles the button in the fragment's own layout. The same id inside the empty view is bound
     * separately by EmptyViewHolder.
     */
    @OnClick(R.id.go_send_comment)
    public void onClick(View view) {
        goSendComment();
    }

    private void setLessonDetailInfo(LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo) {
        this.lessonDetailInfo = lessonDetailInfo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a LessonDetailActivity host supplies lesson info. Under any other host
        // lessonDetailInfo stays null, and sending a comment only shows the loading toast.
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity lessonDetailActivity = (LessonDetailActivity) getActivity();
            // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
            lessonDetailActivity.getLessonDetailIntroInfoMutableLiveData()
                    .observe(this, new Observer<LessonDetailIntroEntity.LessonDetailIntroInfo>() {
                        @Override
                        public void onChanged(LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailIntroInfo) {
                            setLessonDetailInfo(lessonDetailIntroInfo);
                        }
                    });
        }
    }

    private void goSendComment() {
        if (lessonDetailInfo == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "数据初始化中...");
            return;
        }
        // Auth 1 opens CommentActivity with the lesson id and the type string; any other value
        // shows an error toast.
        if (lessonDetailInfo.getAuth() == 1) {
            Intent intent = new Intent(getContext(), CommentActivity.class);
            intent.putExtra("CommentActivity_EXTRA_LESSON_ID", lessonId);
            intent.putExtra("CommentActivity_EXTRA_LESSON_TYPE", lessonType.getLessonType());
            startActivity(intent);
        } else {
            ToastUtil.getToast().showError(YKTApplication.getInstance(), "请于购买后评论");
        }
    }

    private void initRecycler() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // Inflated without a parent; the adapter shows it while comments is empty.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_comment, null, false);
        // The holder is not kept. Its constructor binds the empty view's send button to
        // goSendComment, and the click listener keeps it reachable.
        new EmptyViewHolder(view);

        commentAdapter.setEmptyView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one loaded; the response is appended.
                loadData(false);
            }
        }, recyclerView);
    }

    private void initInfo() {
        Bundle bundle = getArguments();
        String lessonTypeString = bundle.getString(EXTRA_LESSON_TYPE);
        lessonId = bundle.getInt(EXTRA_LESSON_ID);
        lessonType = LessonType.parseLessonType(lessonTypeString);
        LogUtils.d("lessonName:" + lessonTypeString + "lessonId:" + lessonId + "lessonType:" + lessonType);
    }

    /**
     * A refresh resets page to 1 and asks for page 1. Load-more asks for page + 1 without changing
     * page, which only moves when a non-refresh response with a list arrives. For example, after a
     * refresh page is 1, load-more requests 2, its response sets page to 2, and the next load-more
     * requests 3.
     */
    private void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;

        if (isRefresh) {
            page = 1;
            // The pull indicator closes as soon as the request is made. loadLessonCommentComplete
            // also closes it if it is still showing.
            refreshLayout.finishRefresh();
        }
        lessonCommentPresenter.loadLessonComment(lessonId, lessonType, isRefresh ? page : page + 1);
    }

    @Override
    public void showLessonComment(LessonCommentEntity lessonCommentEntity) {
        if (lessonCommentEntity.getCode() == 0) {
            // A response that arrives after the fragment has detached is dropped before any view
            // is touched.
            if (getContext() == null) return;
            LessonCommentEntity.CommentScoreInfo commentScoreInfo = lessonCommentEntity.getData();
            // 显示用户平均分
            ratingStarView.setRating(commentScoreInfo.getTotalScore());
            // 平均分显示
            markTV.setText(String.valueOf(commentScoreInfo.getTotalScore()));
            // 显示评论总数
            commentCountTV.setText(getString(R.string.comment_count_people_format, commentScoreInfo.getCommentNumber()));
            // Both count labels format the same comment number with different string resources.
            commentCount2TV.setText(getString(R.string.comment_count_people_2_format, commentScoreInfo.getCommentNumber()));

            List<LessonCommentEntity.CommentScoreInfo.CommentInfo> commentList = commentScoreInfo.getCommentList();
            // A null list leaves the rows and page unchanged.
            if (commentList != null) {
                // A refresh refills the shared comments list and resets the adapter's data;
                // load-more appends the rows and advances page.
                if (isRefresh) {
                    comments.clear();
                    comments.addAll(commentList);
                    commentAdapter.setNewData(comments);
                } else {
                    page++;
                    commentAdapter.addData(commentList);
                }
                // 处理底部展示
                if (commentList.size() == 0) {
                    // An empty page ends load-more, and passing true hides the end-of-list footer.
                    commentAdapter.loadMoreEnd(true);
                }
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), lessonCommentEntity);
        }
    }

    @Override
    public void loadLessonCommentComplete() {
        // Closes the pull indicator only if it is still open. The adapter's load-more state is
        // always reset, so another page can be requested.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        commentAdapter.loadMoreComplete();
    }

    /**
     * Inner class, so its click handler can call the fragment's goSendComment.
     */
    class EmptyViewHolder {

        @OnClick(R.id.go_send_comment)
        public void onClick(View view) {
            goSendComment();
        }

        public EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
