/*
 * Builds the home screen's tab pager and shows a school notice. initInjector runs the Dagger
 * component to fill schoolNoticePresenter. initViews then builds a HomePagerAdapter for the
 * logged-in user's school, names each tab from the adapter's items, and asks the presenter for the
 * notice, whose answer comes back through showSchoolNotice. The host later drives switchTab,
 * reloadData and the banner start and pause calls, which act only on pages the adapter already
 * holds.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerHomeComponent;
import com.brarovia.newyunketang.injector.modules.SchoolNoticeModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.SchoolNoticeEntity;
import com.brarovia.newyunketang.presenter.SchoolNoticeContract;
import com.brarovia.newyunketang.presenter.SchoolNoticePresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.adapter.HomePagerAdapter;
import com.brarovia.newyunketang.widget.dialog.NoticeDialog;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

/**
 * 首页: top tabs from the school's top_nav (HomePagerAdapter), plus the school notice shown once
 * per view in NoticeDialog.
 */
public class HomeFragment extends BaseFragment implements SchoolNoticeContract.View {
    ConstraintLayout headerContainer;
    ViewPager viewPager;
    TabLayout tabLayout;
    @Inject
    SchoolNoticePresenter schoolNoticePresenter;

    private HomePagerAdapter adapter;
    /**
     * Set once the dialog has been shown, so later notice answers to this fragment instance show
     * nothing more.
     */
    private boolean noticeShown;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInjector() {
        DaggerHomeComponent.builder()
                .schoolNoticeModule(new SchoolNoticeModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The same school id goes to both the adapter and the notice request, and it falls back to
        // 0 when nothing is known.
        long schoolId = schoolId();
        adapter = new HomePagerAdapter(getChildFragmentManager(), schoolId);
        // Keeping as many off-screen pages as there are tabs keeps every page built once it has
        // been created, which the getView checks below rely on. The max keeps the limit at least 1
        // when the adapter has no pages.
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager makes one tab per page, so tab i is named from tab item i. This
        // assumes getTabItems has at least as many entries as there are tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(adapter.getTabItems().get(i).getTabName());
        }
        // A single page (is_show_top_nav 0) needs no tab bar.
        tabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        // The answer arrives in showSchoolNotice, which may run more than once without showing a
        // second dialog.
        schoolNoticePresenter.loadSchoolNotice(schoolId);
    }

    private static long schoolId() {
        UserInfo user = UserManager.getInstance().getLoginUser();
        // A missing user or a null school id gives 0; otherwise the boxed id is unboxed.
        return user == null || user.getAboutSchoolId() == null ? 0 : user.getAboutSchoolId();
    }

    /** Selects top tab index (RecommendLessonFragment: 1 record, 2 live, 3 class). */
    public void switchTab(int index) {
        // Out-of-range indexes are ignored rather than passed to the pager, for example 3 when the
        // adapter has only one page.
        if (viewPager != null && index >= 0 && index < adapter.getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    /** MainActivity calls this when the home tab is selected again: reloads the current page. */
    public void reloadData() {
        Fragment f = current();
        // Nothing is reloaded before initViews, when there are no pages, or when the current
        // page's view is not built yet.
        if (f == null || f.getView() == null) return;
        // Only these three page types know how to reload; any other page is left alone.
        if (f instanceof RecordLessonFragment) {
            ((RecordLessonFragment) f).reloadData();
        } else if (f instanceof LiveLessonFragment) {
            ((LiveLessonFragment) f).reloadData();
        } else if (f instanceof ClassLessonFragment) {
            ((ClassLessonFragment) f).reloadData();
        }
    }

    public void startBanner() {
        toggleBanner(true);
    }

    public void pauseBanner() {
        toggleBanner(false);
    }

    /**
     * Visits every tab item, not just the current one, so banners on off-screen pages are also
     * started or paused. Before initViews it does nothing.
     */
    private void toggleBanner(boolean start) {
        if (adapter == null) return;
        for (HomePagerAdapter.HomeTabItem item : adapter.getTabItems()) {
            Fragment f = item.getFragment();
            // The banner lives in the page's header, which exists only once its view is built.
            if (f instanceof SuperCustomFragment && f.getView() != null) {
                if (start) ((SuperCustomFragment) f).startBanner();
                else ((SuperCustomFragment) f).pauseBanner();
            }
        }
    }

    private Fragment current() {
        // Returns null before initViews or when there are no pages; otherwise it looks up the
        // fragment at the pager's current index through the adapter.
        if (adapter == null || viewPager == null || adapter.getCount() == 0) return null;
        return adapter.getItem(viewPager.getCurrentItem());
    }

    @Override
    public void showSchoolNotice(SchoolNoticeEntity entity) {
        // Ignores a failed answer (non-zero code), missing data, a notice that was already shown,
        // and an answer that arrives after the fragment is detached, when the child fragment
        // manager can no longer be used.
        if (entity.getCode() != 0 || entity.getData() == null || noticeShown || !isAdded()) return;
        SchoolNoticeEntity.SchoolNoticeInfo info = entity.getData();
        // A notice with empty content is skipped, and noticeShown stays false so a later answer
        // can still show one.
        if (TextUtils.isEmpty(info.getContent())) return;
        // Set before show, so an answer that arrives next cannot open a second dialog.
        noticeShown = true;
        NoticeDialog dialog = new NoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(NoticeDialog.EXTRA_TITLE, info.getTitle());
        bundle.putString(NoticeDialog.EXTRA_CONTENT, info.getContent());
        dialog.setArguments(bundle);
        // The child fragment manager ties the dialog to this fragment, and the tag names it within
        // that manager.
        dialog.show(getChildFragmentManager(), "school_notice");
    }

    @Override
    public void showSchoolNoticeComplete() {
    }
}
