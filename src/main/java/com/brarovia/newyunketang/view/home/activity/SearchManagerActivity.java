/*
 * Shows a paged list of lessons filtered by keyword, category, sort order and lesson type, with
 * three drop-down popups that change those filters. initViews reads the intent extras, builds the
 * list for the starting lesson type and requests page 1. The popups are built only after the first
 * layout pass, because their height depends on the measured bottom of the filter bar. Each filter
 * change stores a field and calls loadLesson(true), and the two presenters report back through
 * showSearchLessons, loadSearchLessonsComplete and showLoadLessonCategory. Opening a lesson first
 * passes a storage-permission check.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.injector.components.DaggerSearchManagerComponent;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.presenter.LessonCategoryContract;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.SearchLessonContract;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter2;
import com.brarovia.newyunketang.view.home.adapter.SinglePopAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 搜索界面
 */
public class SearchManagerActivity extends BaseActivity implements SearchLessonContract.View, LessonCategoryContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Row order matters: initLessonTypePop maps row 0 to record, 1 to live and 2 to class lessons.
     */
    @BindArray(R.array.lesson_type_tab_name2)
    String[] lessonTypes;
    /**
     * Rows 0 to 4 map to multi, newest, popular, lowest-price and highest-price sorting in
     * initSortPop. Any further row leaves the previous sort in place.
     */
    @BindArray(R.array.spinner_sort_type)
    String[] sortType;

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.decor_view)
    View decorView;
    @BindView(R.id.title)
    TextView titleTV;
    /**
     * Only one of the category and search header views is visible, depending on EXTRA_TYPE.
     */
    @BindView(R.id.theme_category)
    View themeCategoryView;
    @BindView(R.id.theme_search)
    View themeSearchView;
    @BindView(R.id.sort_type)
    TextView sortTypeTV;
    @BindView(R.id.category_type)
    TextView categoryTypeTV;
    @BindView(R.id.lesson_type)
    TextView lessonTypeTV;

    /**
     * The first global layout of this container triggers creation of all three popups.
     */
    @BindView(R.id.spinner_container)
    View spinnerContainer;
    /**
     * Every popup drops down below this view and is as tall as the screen height minus this view's
     * bottom edge.
     */
    @BindView(R.id.parent)
    ViewGroup parent;

    /**
     * All three stay null until the first layout of spinnerContainer has run initSpinner's
     * callback. categoryPop is replaced each time initMultiPop runs.
     */
    private PopupWindow sortPop, categoryPop, lessonTypePop;

    private SearchLessonAdapter2 searchManagerAdapter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * The page index is 1-based. A refresh resets it to 1 and each load-more page that arrives adds
     * one, so refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int page;
    /**
     * Holds the last trimmed text read from the search box. It is updated even when that text is
     * empty, and although no request goes out then, later refreshes and filter changes search with
     * the empty keyword.
     */
    private String keyword;
    /**
     * Defaults to recorded lessons. EXTRA_LESSON_TYPE or the lesson-type popup overrides it.
     */
    private LessonType lessonType = LessonType.LESSON_TYPE_RECORD;
    private SortType selectSortType = SortType.MULTI_SORT;
    /**
     * The first-column and second-column positions let later clicks in deeper columns find their
     * parent entries in categorys.
     */
    private int selectLv1Position, selectLv2Position, selectLv3Position;
    /**
     * Three-level category tree. After initCategoryAll, every level has a "全部" entry at index 0.
     */
    private ArrayList<LessonCategoryEntity.LessonLV1> categorys;

    /**
     * 分类
     */
    public static final String EXTRA_CATEGORY = "SearchManagerActivity_EXTRA_CATEGORY";
    /**
     * 搜索主题
     */
    public static final String EXTRA_TYPE = "SearchManagerActivity_EXTRA_TYPE";
    /**
     * 默认加载的课程ID
     */
    public static final String EXTRA_CATEGORY_ID = "SearchManagerActivity_EXTRA_CATEGORY_ID";
    /**
     * 默认加载的课程IDS(优先取这个)
     */
    public static final String EXTRA_CATEGORY_IDS = "SearchManagerActivity_EXTRA_CATEGORY_IDS";
    /**
     * 默认加载的课程名称
     */
    public static final String EXTRA_CATEGORY_NAME = "SearchManagerActivity_EXTRA_CATEGORY_NAME";
    /**
     * 搜索分类
     */
    public static final String EXTRA_LESSON_TYPE = "SearchManagerActivity_EXTRA_LESSON_TYPE";

    /**
     * 顶部标题
     */
    public static final String EXTRA_TITLE = "SearchManagerActivity_EXTRA_TITLE";

    /**
     * 搜索
     */
    public static final int TYPE_SEARCH = 0;

    /**
     * 分类
     */
    public static final int TYPE_CATEGORY = 1;

    @Inject
    SearchLessonPresenter searchLessonPresenter;
    @Inject
    LessonCategoryPresenter lessonCategoryPresenter;

    /**
     * Used only while categoryIds is empty. 0 means all categories, as set when the first-column
     * "全部" row is chosen.
     */
    private int categoryId = 0;

    /**
     * When non-empty, loadLesson uses the custom search with these ids and ignores categoryId.
     * initCategoryInfo may set it to null, which TextUtils.isEmpty treats as empty.
     */
    private String categoryIds = "";
    /**
     * Shown on the category tab. A null or empty value shows "全部" instead.
     */
    private String categoryName = "";

    @Override
    protected void initInjector() {
        // Both modules receive this activity as their view, so the injected presenters report back
        // through the contract methods below.
        DaggerSearchManagerComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .lessonCategoryModule(new LessonCategoryModule(this))
                .searchLessonModule(new SearchLessonModule(this))
                .build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_manager;
    }

    @Override
    protected void initViews() {
        //修改状态栏、底部栏颜色
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // Category info must come first, because initRecycler picks the item layout from
        // lessonType and loadLesson reads the category fields.
        initCategoryInfo();
        initRecycler();
        initSpinner();
        loadLesson(true);
    }

    /**
     * Runs on each edit of the search box, so every keystroke starts a new page-1 search. Deleting
     * all the text shows the empty-input toast instead.
     */
    @OnTextChanged(R.id.search)
    public void afterTextChanged(Editable txt) {
        loadLessonByKeyword();
    }

    /**
     * Consumes only the IME search action and returns false for any other action, so the default
     * handling still applies.
     */
    @OnEditorAction(R.id.search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadLessonByKeyword();
            return true;
        }
        return false;
    }

    /**
     * Each filter tab marks only its own label as selected. The popup's dismiss listener clears it
     * again.
     */
    @OnClick({R.id.back, R.id.sort_type_click, R.id.category_type_click, R.id.lesson_type_click, R.id.cancel, R.id.search_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.sort_type_click:
                sortTypeTV.setSelected(true);
                categoryTypeTV.setSelected(false);
                lessonTypeTV.setSelected(false);
                sortPop.showAsDropDown(parent);
                break;
            case R.id.category_type_click:
                categoryTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                lessonTypeTV.setSelected(false);
                categoryPop.showAsDropDown(parent);
                break;
            case R.id.lesson_type_click:
                sortTypeTV.setSelected(false);
                categoryTypeTV.setSelected(false);
                lessonTypeTV.setSelected(true);
                lessonTypePop.showAsDropDown(parent);
                break;
            case R.id.search_start:
                loadLessonByKeyword();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the launch extras. Missing int extras become TYPE_SEARCH and 0, and missing strings
     * become null.
     */
    private void initCategoryInfo() {
        int searchType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SEARCH);
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        categoryIds = getIntent().getStringExtra(EXTRA_CATEGORY_IDS);
        categoryName = getIntent().getStringExtra(EXTRA_CATEGORY_NAME);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String type = getIntent().getStringExtra(EXTRA_LESSON_TYPE);
        // A missing or empty type falls back to recorded lessons. Any other text goes through
        // LessonType.parseLessonType.
        lessonType = TextUtils.isEmpty(type) ? LessonType.LESSON_TYPE_RECORD : LessonType.parseLessonType(type);
        LogUtils.d("课程类型：" + lessonType);
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }

        // 分类信息已经初始化好了
        categorys = getIntent().getParcelableArrayListExtra(EXTRA_CATEGORY);
        // A tree passed in the intent is used directly with "全部" rows added. Otherwise only
        // recorded lessons fetch the tree from the server. For live or class lessons categorys
        // stays null, and the popup shows its empty message.
        if (categorys != null) {
            initCategoryAll();
        } else if (lessonType == LessonType.LESSON_TYPE_RECORD) {
            loadCategory();
        }
        if (searchType == TYPE_SEARCH) {
            themeSearchView.setVisibility(View.VISIBLE);
            themeCategoryView.setVisibility(View.GONE);
        } else {
            themeSearchView.setVisibility(View.GONE);
            themeCategoryView.setVisibility(View.VISIBLE);
        }

        categoryTypeTV.setText(TextUtils.isEmpty(categoryName) ? "全部" : categoryName);
    }

    /**
     * Sends no request when no user is logged in. In that case the category popup keeps whatever
     * tree it had.
     */
    private void loadCategory() {
        UserInfo user = UserManager.getInstance().getLoginUser();
        if (user != null)
            lessonCategoryPresenter.loadLessonCategory(user.getAboutSchoolId());
    }

    /**
     * Changes the tree in place. Each child list must be non-null. Every LV3 list gets a "全部"
     * entry carrying its LV2 parent's id, every LV2 list one carrying its LV1 parent's id, and a
     * top "全部" LV1 with id 0 is added. Example: [A(5) → [B(7) → [C]]] becomes [全部(0), A → [全部(5),
     * B → [全部(7), C]]].
     */
    private void initCategoryAll() {
        // 添加全部
        for (LessonCategoryEntity.LessonLV1 lessonLV1 : categorys) {
            List<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2s = lessonLV1.getChildlist();
            for (LessonCategoryEntity.LessonLV1.LessonLV2 lessonLV2 : lessonLV2s) {
                lessonLV2.getChildlist().add(0, new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lessonLV2.getZy_video_category_id(), "全部"));
            }
            lessonLV2s.add(0, new LessonCategoryEntity.LessonLV1.LessonLV2(lessonLV1.getZy_video_category_id(), "全部"));
        }
        categorys.add(0, new LessonCategoryEntity.LessonLV1(0, "全部"));
    }

    /**
     * Holds the mode of the most recent loadLesson call. showSearchLessons uses it to choose
     * between replacing and appending.
     */
    private boolean isRefresh;

    /**
     * A refresh resets page to 1 and requests it. A load-more requests page + 1 without changing
     * page; page only advances in showSearchLessons when that page arrives. So a failed load-more
     * asks for the same page again. Example: page 2 with refresh false requests 3.
     */
    private void loadLesson(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            page = 1;
        }
        int requestPage = refresh ? page : page + 1;
        // A non-empty categoryIds takes priority over the single categoryId.
        if (TextUtils.isEmpty(categoryIds)) {
            searchLessonPresenter.loadSearchLessons(categoryId, keyword, lessonType, selectSortType, requestPage);
        } else {
            searchLessonPresenter.loadCustomSearchLessons(categoryIds, keyword, lessonType, selectSortType, requestPage);
        }
    }

    /**
     * Reads and trims the search box. Whitespace-only input counts as empty, so it shows a toast
     * and sends nothing.
     */
    private void loadLessonByKeyword() {
        keyword = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getApplicationContext(), "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        loadLesson(true);
    }

    /**
     * Runs again whenever the lesson type changes. Each call replaces the adapter and re-registers
     * every listener, so the item layout matches the current lessonType.
     */
    private void initRecycler() {
        int layoutId;
        switch (lessonType) {
            case LESSON_TYPE_LIVE:
                layoutId = R.layout.item_search_lesson_live;
                break;
            case LESSON_TYPE_CLASS:
                layoutId = R.layout.item_search_lesson_class;
                break;
            case LESSON_TYPE_RECORD:
            default:
                layoutId = R.layout.item_search_lesson_record;
                break;
        }
        searchManagerAdapter = new SearchLessonAdapter2(layoutId, lessonType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchManagerAdapter);
        // Scrolling near the end calls loadLesson(false) for the next page.
        searchManagerAdapter.setEnableLoadMore(true);
        searchManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadLesson(false);
            }
        }, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadLesson(true);
            }
        });

        searchManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // requestPermission returns true when it had to ask for access. The lesson opens
                // only when access is already in place, and after granting it the user must tap
                // the item again.
                if (!requestPermission()) {
                    Intent i = new Intent();
                    i.setClass(SearchManagerActivity.this, LessonDetailActivity.class);
                    i.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.getLessonType());
                    i.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) searchManagerAdapter.getItem(position));
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Waits for layout so that parent.getBottom() is measured before the popup heights are set.
     * The listener removes itself first, so the popups are built once rather than on every later
     * layout.
     */
    private void initSpinner() {
        spinnerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                spinnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //初始化下拉弹窗
                initSortPop();
                initMultiPop();
                initLessonTypePop();
            }
        });
    }

    /**
     * Builds the sort popup. Picking a row updates the label and selectSortType, then refreshes
     * from page 1.
     */
    private void initSortPop() {
        sortPop = new PopupWindow();
        sortPop.setFocusable(true);//pop层级用
        View popContentView = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
        SortPopViewHolder sortPopViewHolder = new SortPopViewHolder(popContentView);
        sortPop.setContentView(popContentView);
        sortPop.setWidth(ScreenUtils.getScreenWidth());
        sortPop.setAnimationStyle(R.style.pop_anim);
        // Example: a screen 1920 px tall with the filter bar ending at 300 px gives a popup 1620
        // px tall.
        sortPop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom());
        final SinglePopAdapter singlePopAdapter = new SinglePopAdapter(Arrays.asList(sortType));
        sortPopViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortPopViewHolder.recyclerView.setAdapter(singlePopAdapter);
        singlePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                singlePopAdapter.selectPosition(position);
                sortPop.dismiss();
                sortTypeTV.setText(sortType[position]);
                // The row index maps directly to the SortType order of the sortType array. An
                // unknown row keeps the previous sort, but the list is still refreshed.
                switch (position) {
                    case 0:
                        selectSortType = SortType.MULTI_SORT;
                        break;
                    case 1:
                        selectSortType = SortType.NEWEST_SORT;
                        break;
                    case 2:
                        selectSortType = SortType.POPULAR_SORT;
                        break;
                    case 3:
                        selectSortType = SortType.LOWEST_PRICE_SORT;
                        break;
                    case 4:
                        selectSortType = SortType.HIGHEST_PRICE_SORT;
                        break;
                    default:
                        break;
                }
                LogUtils.d("selectSortType=" + selectSortType);
                loadLesson(true);
            }
        });
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortTypeTV.setSelected(false);
            }
        });
    }

    /**
     * A code of 0 means success. A refresh replaces the list, while a load-more bumps page and
     * appends. An empty page ends load-more, so a refresh that returns nothing also disables it.
     * Any other code goes to the shared error display.
     */
    @Override
    public void showSearchLessons(SearchLessonEntity data) {
        if (data.getCode() == 0) {
            if (isRefresh) {
                searchManagerAdapter.setNewData(data.getData());
            } else {
                page++;
                searchManagerAdapter.addData(data.getData());
            }
            if (data.getData().size() == 0) {
                searchManagerAdapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().showError(getApplicationContext(), data);
        }
    }

    /**
     * Runs when a search request ends. It stops the pull-to-refresh indicator and the load-more
     * spinner, whichever one is active.
     */
    @Override
    public void loadSearchLessonsComplete() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.finishRefresh();
        }
        searchManagerAdapter.loadMoreComplete();
    }

    /**
     * Replaces the tree with the server's, adds the "全部" rows and rebuilds the category popup so
     * its adapters use the new lists.
     */
    @Override
    public void showLoadLessonCategory(LessonCategoryEntity data) {
        if (data.getCode() == 0) {
            ArrayList<LessonCategoryEntity.LessonLV1> temp = data.getData();
            if (categorys != null && categorys.size() > 0) {
                categorys.clear();
            }
            categorys = temp;
            initCategoryAll();
            initMultiPop();
        } else {
            UserManager.getInstance().showError(this, data);
        }
    }

    @Override
    public void loadLessonCategoryComplete() {

    }

    /**
     * Creates a new popup on each call and replaces categoryPop. The first column shows categorys,
     * the second starts with the first LV1's children, and the third with that LV2's first
     * children. With no categories it shows the empty message instead.
     */
    private void initMultiPop() {
        categoryPop = new PopupWindow();
        categoryPop.setFocusable(true);//pop层级用
        View popContentView = LayoutInflater.from(this).inflate(R.layout.pop_tri_colum, null, false);
        CategoryPopViewHolder categoryPopViewHolder = new CategoryPopViewHolder(popContentView);
        categoryPop.setContentView(popContentView);
        categoryPop.setWidth(ScreenUtils.getScreenWidth());
        categoryPop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom());
        categoryPop.setAnimationStyle(R.style.pop_anim);
        categoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryTypeTV.setSelected(false);
            }
        });
        if (categorys != null && categorys.size() > 0) {
            categoryPopViewHolder.emptyMsgTV.setVisibility(View.GONE);
            categoryPopViewHolder.rvContainer.setVisibility(View.VISIBLE);
            ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2s = new ArrayList<>();
            ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lessonLV3s = new ArrayList<>();
            // Copies are used so that the second and third columns can be cleared and refilled
            // without touching the tree itself.
            if (categorys.size() > 0 && categorys.get(0).getChildlist() != null) {
                lessonLV2s.addAll(categorys.get(0).getChildlist());
                if (categorys.get(0).getChildlist().size() > 0) {
                    lessonLV3s.addAll(categorys.get(0).getChildlist().get(0).getChildlist());
                }
            }
            final TriPopLV1Adapter lv1Adapter = new TriPopLV1Adapter(categorys);
            final TriPopLV2Adapter lv2Adapter = new TriPopLV2Adapter(lessonLV2s);
            final TriPopLV3Adapter lv3Adapter = new TriPopLV3Adapter(lessonLV3s);
            final TriPopLV2Adapter finalLv2Adapter = lv2Adapter;
            final TriPopLV3Adapter finalLv3Adapter = lv3Adapter;
            final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> finalLessonLV2s = lessonLV2s;
            final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> finalLessonLV3s = lessonLV3s;
            // 一级分类
            categoryPopViewHolder.lv1.setLayoutManager(new LinearLayoutManager(this));
            categoryPopViewHolder.lv1.setAdapter(lv1Adapter);
            // Row 0 is the "全部" LV1, which closes the popup and searches every category with id 0.
            // Any other row refills the second column with that LV1's children and then, after a
            // delay, selects its first row and fills the third column.
            lv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    lv1Adapter.selectPosition(position);
                    if (finalLessonLV2s.size() > 0) {
                        finalLessonLV2s.clear();
                    }
                    selectLv1Position = position;
                    if (position == 0) {
                        categoryPop.dismiss();
                        categoryTypeTV.setText("全部");
                        categoryId = 0;
                        loadLesson(true);
                    } else {
                        finalLessonLV2s.addAll(categorys.get(position).getChildlist());
                        finalLv2Adapter.notifyDataSetChanged();
                        LogUtils.d("lessonLV2s=" + finalLessonLV2s.size());

                        if (finalLessonLV2s.size() > 0) {
                            // 延迟选中二级列表第一项并刷新三级列表
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.d("请求二级列表选中0");
                                    finalLv2Adapter.selectPosition(0);
                                    finalLv2Adapter.notifyDataSetChanged();
                                    if (finalLessonLV3s.size() > 0) {
                                        finalLessonLV3s.clear();
                                    }
                                    selectLv2Position = 0;
                                    // This is the "全部" LV2 inserted by initCategoryAll. A null
                                    // child list leaves the third column empty.
                                    if (categorys.get(selectLv1Position).getChildlist().get(0).getChildlist() != null) {
                                        finalLessonLV3s.addAll(categorys.get(selectLv1Position).getChildlist().get(0).getChildlist());
                                    }
                                    finalLv3Adapter.notifyDataSetChanged();
                                }
                            }, 100);
                        } else {
                            // With no second-level entries, the third column is emptied as well.
                            finalLessonLV3s.clear();
                            finalLv3Adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // 二级分类
            categoryPopViewHolder.lv2.setLayoutManager(new LinearLayoutManager(this));
            categoryPopViewHolder.lv2.setAdapter(lv2Adapter);
            // Row 0 is the "全部" LV2, whose id is its LV1 parent's. Choosing it searches that whole
            // LV1: under A(5), "全部" sets categoryId to 5. Other rows refill the third column from
            // the tree.
            lv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    lv2Adapter.selectPosition(position);
                    if (position == 0) {
                        categoryPop.dismiss();
                        categoryTypeTV.setText("全部");
                        categoryId = finalLv2Adapter.getItem(position).getZy_video_category_id();
                        loadLesson(true);
                    } else {
                        if (finalLessonLV3s.size() > 0) {
                            finalLessonLV3s.clear();
                        }
                        selectLv2Position = position;
                        finalLessonLV3s.addAll(categorys.get(selectLv1Position).getChildlist().get(position).getChildlist());
                        finalLv3Adapter.notifyDataSetChanged();
                    }
                }
            });
            // 三级分类
            categoryPopViewHolder.lv3.setLayoutManager(new LinearLayoutManager(this));
            categoryPopViewHolder.lv3.setAdapter(lv3Adapter);
            // Row 0 here is the "全部" LV3 carrying its LV2 parent's id, so the label reads "全部"
            // while the search covers that LV2.
            lv3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    lv3Adapter.selectPosition(position);
                    selectLv3Position = position;
                    categoryTypeTV.setText(finalLv3Adapter.getItem(position).getTitle());
                    categoryId = finalLv3Adapter.getItem(position).getZy_video_category_id();
                    categoryPop.dismiss();
                    loadLesson(true);
                }
            });
        } else {
            categoryPopViewHolder.emptyMsgTV.setVisibility(View.VISIBLE);
            categoryPopViewHolder.rvContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the three category columns. Tapping decor_view closes the popup.
     */
    class CategoryPopViewHolder {
        @BindView(R.id.recycler_lv1)
        RecyclerView lv1;
        @BindView(R.id.recycler_lv2)
        RecyclerView lv2;
        @BindView(R.id.recycler_lv3)
        RecyclerView lv3;
        @BindView(R.id.rv_container)
        View rvContainer;
        @BindView(R.id.empty_msg)
        TextView emptyMsgTV;

        CategoryPopViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.decor_view)
        public void onClick(View v) {
            categoryPop.dismiss();
        }
    }

    /**
     * Shared by the sort and lesson-type popups, since both inflate the same single-column layout.
     */
    class SortPopViewHolder {
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        SortPopViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.decor_view)
        void onClick(View v) {
            // Both popups are dismissed because the same holder type serves each. Dismissing one
            // that is not showing has no effect.
            sortPop.dismiss();
            lessonTypePop.dismiss();
        }
    }

    /**
     * Builds the lesson-type popup. The current type is preselected: record at row 0, live at row
     * 1, class at row 2.
     */
    private void initLessonTypePop() {
        lessonTypePop = new PopupWindow();
        lessonTypePop.setFocusable(true);//pop层级用
        View popContentView = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
        SortPopViewHolder lessonTypePopViewHolder = new SortPopViewHolder(popContentView);
        lessonTypePop.setContentView(popContentView);
        lessonTypePop.setWidth(ScreenUtils.getScreenWidth());
        lessonTypePop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom());
        lessonTypePop.setAnimationStyle(R.style.pop_anim);
        lessonTypePop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom());
        final SinglePopAdapter singlePopAdapter = new SinglePopAdapter(Arrays.asList(lessonTypes));
        lessonTypePopViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lessonTypePopViewHolder.recyclerView.setAdapter(singlePopAdapter);
        switch (lessonType) {
            case LESSON_TYPE_LIVE:
                singlePopAdapter.selectPosition(1);
                break;
            case LESSON_TYPE_RECORD:
                singlePopAdapter.selectPosition(0);
                break;
            case LESSON_TYPE_CLASS:
                singlePopAdapter.selectPosition(2);
                break;
            default:
                break;
        }
        LogUtils.d("课程类型2：" + lessonType);
        // Switching type sets lessonType. Recorded lessons fetch the tree again, while live and
        // class lessons empty it, so the rebuilt popup shows its empty message. The list is
        // rebuilt for the new item layout and reloaded from page 1.
        singlePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                singlePopAdapter.selectPosition(position);
                lessonTypePop.dismiss();
                lessonTypeTV.setText(lessonTypes[position]);
                switch (position) {
                    case 0:
                        lessonType = LessonType.LESSON_TYPE_RECORD;
                        // The fetch is asynchronous, so the initMultiPop below uses the current
                        // tree. showLoadLessonCategory rebuilds the popup again when the data
                        // arrives.
                        loadCategory();
                        break;
                    case 1:
                        lessonType = LessonType.LESSON_TYPE_LIVE;
                        if (categorys != null)
                            categorys.clear();
                        break;
                    case 2:
                        lessonType = LessonType.LESSON_TYPE_CLASS;
                        if (categorys != null)
                            categorys.clear();
                        break;
                    default:
                        break;
                }

                initMultiPop();
                initRecycler();

                LogUtils.d("selectLessonType=" + lessonType);
                loadLesson(true);
            }
        });
        lessonTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lessonTypeTV.setSelected(false);
            }
        });
    }

    /**
     * 请求权限
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Runtime permissions requested through EasyPermissions on versions below API 30.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, // 读存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE, // 写存储权限
    };

    /**
     * Returns true when it had to prompt, which tells the caller to stop, and false when access is
     * already in place. On API 30 and above, all-files access alone decides and the runtime
     * permissions are not checked. Below that, EasyPermissions checks the read and write storage
     * permissions.
     */
    private Boolean requestPermission() {
        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //如果API等级 >= 30
            if (Environment.isExternalStorageManager()) {
                //Android 是11以上的版本，已经有了这个权限，可以进行相关业务操作
                return false;
            } else {
                //Android 是11以上的版本，跳转申请权限界面
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivity(intent);
                            }
                        })
                        .create().show();

                // This is true whichever button is pressed, because the dialog does not block.
                return true;
            }
        }
        if (!EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                    REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
            // The result arrives later through onRequestPermissionsResult.
            return true;
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result is passed on with REQUEST_CODE_PERMISSIONS and the delivered permissions.
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * When some permission is permanently denied, a second request would not show the system
     * prompt, so the user is pointed to the app settings. Otherwise a toast reports the refusal.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(this, "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this app's details page in system settings, identified by a package: URI built from
     * getPackageName().
     */
    private void gotoSetting() {
        new AlertDialog.Builder(this)
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialogInterface, i) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
