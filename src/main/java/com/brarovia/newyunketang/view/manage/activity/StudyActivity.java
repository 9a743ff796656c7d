/*
 * Shows a two-column grid of lessons the user has viewed, with a swipe-refresh spinner while
 * loading. On start it reads viewed lessons from the local ViewLessonDao, joins their distinct ids
 * into a comma-separated string, and asks the video presenter for authorisation info. The
 * presenter replies through showLoadLocalVideoAuthInfo, which refills the lessons list the adapter
 * displays; loadLocalVideoAuthInfoComplete then stops the spinner. Tapping a grid item asks the
 * lesson-info presenter for details, and a successful reply opens DiscoverDetailActivity.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerStudyComponent;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.LessonInfoContract;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.StudyAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dto.ViewLessonDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@Deprecated
public class StudyActivity extends BaseActivity implements LessonInfoContract.View, VideoContract.View {
  @BindView(R.id.recycler)
  RecyclerView recyclerView;

  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;

  private int page;
  private boolean isRefresh;

  /**
   * The adapter is built over this same list instance, so it sees changes only because the list is
   * mutated in place and then followed by a notify call.
   */
  private final ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> lessons = new ArrayList<>();
  private final StudyAdapter adapter = new StudyAdapter(lessons);

  @Inject
  LessonInfoPresenter lessonInfoPresenter;

  @Inject
  VideoPresenter videoPresenter;

  @Override
  protected int attachLayoutRes() {
    return com.brarovia.newyunketang.R.layout.activity_study;
  }

  @Override
  protected void initInjector() {
    DaggerStudyComponent.builder()
        .netComponent(NetComponentHelper.getNetComponent())
        .videoModule(new VideoModule(this))
        .lessonInfoModule(new LessonInfoModule(this))
        .build()
        .inject(StudyActivity.this);
  }

  @Override
  protected void initViews() {
    ImmerseModeUtils.openStatusBarDarkMode(StudyActivity.this);
    // init recyclerView
    initRecyclerView();
    // The spinner is turned on by hand because the first load does not come from a swipe.
    // loadLocalVideoAuthInfoComplete turns it off.
    refreshLayout.setRefreshing(true);
    loadData(true);
  }

  private void loadData(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (isRefresh) page = 1;
    else page = page + 1;
    // The request is built from local view history only. For example, viewed lesson ids 12, 7, 12
    // give "12,7", and no history leaves lessonIds as the empty string.
    List<ViewLessonDto> viewLessons = ViewLessonDao.getInstance().loadViewLesson();
    StringBuilder sb = new StringBuilder();
    String lessonIds = "";
    if (viewLessons != null && viewLessons.size() > 0) {
      // ids already appended, so each lesson id appears only once
      Set<Integer> addedIds = new HashSet<>();
      for (ViewLessonDto viewLesson : viewLessons) {
        // The lesson id is narrowed to int, so both the set and the string use the int value.
        int lessonId = (int) viewLesson.getLessonId();
        if (addedIds.add(lessonId)) {
          sb.append(lessonId).append(",");
        }
      }
      // Removes the trailing comma. sb is never empty here, because the first lesson id always
      // enters the set.
      if (sb.charAt(sb.length() - 1) == ',') {
        sb.deleteCharAt(sb.length() - 1);
      }
      lessonIds = sb.toString();
    }
    //提交课程id的list,
    videoPresenter.loadLocalVideoAuthInfo(null, lessonIds, AndroidUtil.getDeviceId(this), lessonIds);
  }

  private void initRecyclerView() {
    // refresh
    refreshLayout.setColorSchemeColors(getResources().getColor(com.brarovia.newyunketang.R.color.green));

    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setAdapter(adapter);
    // position indexes lessons directly, which works because the adapter was built on that list.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      lessonInfoPresenter.loadLessonInfo(lessons.get(position).getId());
    });
  }

  @OnClick(R.id.back)
  public void onClick(View view) {
    // Only the back button is handled; any other id does nothing.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }

  @Override
  public void loadLessonInfoComplete() {
  }

  @Override
  public void showLoadLessonInfo(LessonInfoEntity entity) {
    // Code 0 means success, and the lesson data goes to DiscoverDetailActivity under the extra
    // key. Any other code is reported through UserManager.
    if (entity.getCode() == 0) {
      Intent intent = new Intent(StudyActivity.this, DiscoverDetailActivity.class);
      intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", entity.getData());
      startActivity(intent);
    } else
      UserManager.getInstance().showError(getApplicationContext(), entity);
  }

  @Override
  public void showLoadLocalVideoAuthInfo(DownloadTask downloadTask, LocalVideoAuthEntity localVideoAuthEntity) {
    // On success the list is replaced, not appended to. On any other code the old items stay.
    // notifyDataSetChanged runs in both cases.
    if (localVideoAuthEntity.getCode() == 0) {
      if (lessons.size() > 0) {
        lessons.clear();
      }
      lessons.addAll(localVideoAuthEntity.getData());
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showLoadLocalVideoAuthInfoError(String msg) {
  }

  @Override
  public void loadLocalVideoAuthInfoComplete() {
    // Checks isRefreshing first, so a completion with no active spinner changes nothing.
    if (refreshLayout.isRefreshing())
      refreshLayout.setRefreshing(false);
  }
}
