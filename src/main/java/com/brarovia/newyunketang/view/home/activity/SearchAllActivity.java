/*
 * Runs a lesson search screen: a keyword box, three filter popups (sort order, lesson type and a
 * three-level category tree) and a paged result list, all sharing state in this activity's fields.
 * initViews requests the category tree and sets up the history and result lists. It defers
 * building the popups until layout, because their heights depend on parent's bottom edge. Every
 * search, whether from the keyboard, a history tag, pull-to-refresh, load-more or a popup choice,
 * goes through loadSearchData, which records the keyword and passes category id, keyword, lesson
 * type, sort type and page to SearchLessonPresenter. Results return through showSearchLessons and
 * loadSearchLessonsComplete. Tapping a result checks storage permission and opens
 * LessonDetailActivity only when no prompt was needed.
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
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.injector.components.DaggerSearchAllComponent;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.presenter.LessonCategoryContract;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.SearchLessonContract;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SearchHistoryInfoManager;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.adapter.SearchHistoryAdapter;
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.SinglePopAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;
import com.brarovia.newyunketang.widget.SpacesItemDecoration;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 搜搜【视频】
 */
public class SearchAllActivity extends BaseActivity implements LessonCategoryContract.View, SearchLessonContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions when asking for the storage permissions below.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x3E9;
    
    /**
     * Checked and requested together through EasyPermissions, but only below API level R. On R and
     * later, requestPermission checks all-files access instead.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.history_container)
    View historyContainer;
    @BindView(R.id.spinner_container)
    View spinnerContainer;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.parent)
    ViewGroup parent;
    @BindView(R.id.sort_type)
    TextView sortTypeTV;
    @BindView(R.id.screen_type)
    TextView screenTypeTV;
    @BindView(R.id.category_type)
    TextView categoryTypeTV;
    /**
     * Labels of the sort popup. initSortPop's click handler maps each position to a SortType, so
     * this order must match that switch: 0 multi, 1 newest, 2 popular, 3 lowest price, 4 highest
     * price.
     */
    @BindArray(R.array.spinner_sort_type)
    String[] sortType;
    
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    
    /**
     * Filled by initInjector through DaggerSearchAllComponent. The modules are built with this
     * activity, which receives the presenters' results through the two View contracts.
     */
    @Inject
    LessonCategoryPresenter lessonCategoryPresenter;
    @Inject
    SearchLessonPresenter searchLessonPresenter;
    
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_view)
    View topView;
    
    /**
     * The three popups and the two stored holders are created only in initSpinner's first
     * global-layout callback, so they stay null until the filter bar has been laid out.
     */
    private PopupWindow sortPop;
    private CategoryPopViewHolder categoryPopViewHolder;
    private LessonTypePopViewHolder lessonTypePopViewHolder;
    private PopupWindow categoryPop;
    private PopupWindow lessonTypePop;
    
    /**
     * Backing list of searchLessonAdapter. showSearchLessons replaces its contents on refresh,
     * while load-more appends through the adapter.
     */
    private final ArrayList<SearchLessonInfo> searchLessons = new ArrayList<>();
    private final SearchLessonAdapter searchLessonAdapter = new SearchLessonAdapter(searchLessons);
    
    /**
     * Backing list of searchHistoryAdapter, refilled in place from SearchHistoryInfoManager by
     * loadHistoryKeyWord.
     */
    private final ArrayList<SearchHistoryInfo> searchHistoryInfos = new ArrayList<>();
    private final SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryInfos);
    
    /**
     * Sort order sent with every search. It starts as MULTI_SORT, the type mapped to position 0 of
     * sortType.
     */
    private SortType selectSortType = SortType.MULTI_SORT;
    /**
     * Applied category filter as indices into categorys, that entry's level-2 list and that
     * level-2 entry's level-3 list. All start at 0, and level-1 index 0 means loadSearchData sends
     * no category id.
     */
    private int selectLv1Position, selectLv2Position, selectLv3Position;
    /**
     * Level-1 and level-2 positions browsed in the category popup, copied to the fields above
     * when a level-3 item is tapped.
     */
    private int pendingLv1Position, pendingLv2Position;
    /**
     * Applied lesson-type filter. Null means no type filter and leaves the radio group cleared
     * when the popup opens. Only the popup's ok button changes it.
     */
    private LessonType lessonType;
    /**
     * Level-1 category tree from the presenter. It is empty until showLoadLessonCategory appends
     * the loaded entries, and the category popup will not open while it is empty.
     */
    private ArrayList<LessonCategoryEntity.LessonLV1> categorys = new ArrayList<>();
    /**
     * 1-based. It is reset to 1 on refresh and incremented for each load-more page that arrives.
     */
    private int page;
    /**
     * Mode of the latest loadSearchData call. showSearchLessons reads it to choose between
     * replacing and appending results.
     */
    private boolean isRefresh;
    
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_all;
    }
    
    @Override
    protected void initInjector() {
        // initViews calls lessonCategoryPresenter straight away, so both presenters must be
        // injected by the time it runs.
        DaggerSearchAllComponent.builder()
            .lessonCategoryModule(new LessonCategoryModule(this))
            .searchLessonModule(new SearchLessonModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
        .build().inject(this);
    }
    
    @Override
    protected void initViews() {
        loadCategory();
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initHistoryRecycler();
        initSearchRecyclerView();
        // Shows the history panel with saved keywords until a search completes.
        loadHistoryKeyWord();
        initSpinner();
    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.clear_history, R.id.sort_type_click, R.id.screen_type_click, R.id.category_type_click})
    public void onClick(View view) {
        KeyBoardUtil.hideSoftKeyboard(this);
        
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            case R.id.clear_history:
                SearchHistoryInfoManager.getManager().clearAllHistory();
                // loadHistoryKeyWord refills the list without telling the adapter, so
                // notifyDataSetChanged is needed to redraw the now-empty tags.
                loadHistoryKeyWord();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.sort_type_click:
                // Marks the sort label as active and clears the category label. The dismiss
                // listener set in initSortPop resets the sort label.
                sortTypeTV.setSelected(true);
                categoryTypeTV.setSelected(false);
                // Shows the popup below parent, whose bottom edge was also used to size the
                // popup's height.
                sortPop.showAsDropDown(parent);
                break;
            case R.id.screen_type_click:
                screenTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                categoryTypeTV.setSelected(false);
                
                lessonTypePop.showAsDropDown(parent);
                // The pending choice starts from the applied type and the radio buttons are set to
                // match, so closing without ok leaves lessonType as it was. check() fires
                // onCheckedChanged, which sets lessonTypeTemp again to the same value.
                lessonTypePopViewHolder.lessonTypeTemp = lessonType;
                if (lessonType == null) {
                    lessonTypePopViewHolder.group.clearCheck();
                }else {
                    switch (lessonType) {
                        case LESSON_TYPE_RECORD:
                            lessonTypePopViewHolder.group.check(R.id.lesson_type_record);
                            break;
                        case LESSON_TYPE_LIVE:
                            lessonTypePopViewHolder.group.check(R.id.lesson_type_live);
                            break;
                        case LESSON_TYPE_CLASS:
                            lessonTypePopViewHolder.group.check(R.id.lesson_type_class);
                            break;
                    }
                }
                
                break;
            case R.id.category_type_click:
                // While categorys is empty the popup has no lists to show, so the tap only shows a
                // loading toast and leaves the labels untouched.
                if (categorys.size() == 0) {
                    Toast.makeText(getApplicationContext(), "初始化数据中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                categoryTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                screenTypeTV.setSelected(false);
                categoryPop.showAsDropDown(parent);
                break;
        }
    }

    @OnTextChanged(R.id.search)
    public void afterTextChanged(Editable s) {
        // Only an emptied box switches back to the history panel. Typing alone never searches;
        // that happens through the keyboard's search action.
        if (TextUtils.isEmpty(s)) {
            loadHistoryKeyWord();
        }
    }

    @OnEditorAction(R.id.search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a fresh search. Returning false for any other action
        // leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadSearchData(true);
            return true;
        }
        return false;
    }

    private void loadCategory(){
        // Asks for the category tree of the logged-in user's school. The answer arrives later
        // through showLoadLessonCategory.
        lessonCategoryPresenter.loadLessonCategory(UserManager.getInstance().getLoginUser().getAboutSchoolId());
    }

    private void loadSearchData(boolean isRefresh) {
        // A refresh restarts at page 1. Load-more asks for the page after the last one loaded.
        this.isRefresh = isRefresh;
        if (isRefresh) page = 1;
        //点击加入搜索历史
        SearchHistoryInfoManager.getManager().insertSearchKeyWord(searchET.getText().toString().trim());
        
        // categoryId stays null, so no category filter is sent, while the level-1 index is 0. For
        // example, indices lv1 2, lv2 0, lv3 1 send the id of
        // categorys[2].childlist[0].childlist[1].
        Integer categoryId = null;
        if (selectLv1Position > 0) {
            LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lessonLV3 = categorys.get(selectLv1Position).getChildlist().get(selectLv2Position).getChildlist().get(selectLv3Position);
            categoryId = lessonLV3.getZy_video_category_id();
        }
        
        // A refresh sends page 1. Load-more sends page + 1 without changing page;
        // showSearchLessons advances page only when that page arrives. So with page 3 loaded,
        // load-more asks for 4, and a failed attempt asks for 4 again.
        searchLessonPresenter.loadSearchLessons(categoryId, searchET.getText().toString().trim(), lessonType, selectSortType, isRefresh ? page : page + 1);
    }

    private void loadHistoryKeyWord() {
        // Refills the backing list in place so searchHistoryAdapter keeps the same list object. A
        // null result leaves it empty. The adapter is not notified here.
        if (searchHistoryInfos.size() > 0) {
            searchHistoryInfos.clear();
        }
        List<SearchHistoryInfo> result = SearchHistoryInfoManager.getManager().loadSearchHistoryInfos();
        if (result != null) {
            searchHistoryInfos.addAll(result);
        }
        LogUtils.d("result:" + searchHistoryInfos);
        // Showing the history always hides the result list; loadSearchLessonsComplete does the
        // reverse.
        historyContainer.setVisibility(View.VISIBLE);
        searchRecycler.setVisibility(View.GONE);
    }

    private void initHistoryRecycler() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        historyRecycler.setLayoutManager(flowLayoutManager);
        historyRecycler.setAdapter(searchHistoryAdapter);
        historyRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(14), 0xF));
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,  int position) {
                // Copies the tag's keyword into the box and starts a fresh search, which records
                // that keyword in history again.
                searchET.setText(searchHistoryAdapter.getItem(position).getSearchKeyWord());
                loadSearchData(true);
            }
        });
    }
    
    private void initSearchRecyclerView(){
        // Pull-to-refresh restarts from page 1. loadSearchLessonsComplete ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSearchData(true);
            }
        });
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchLessonAdapter);
        // Shown by the adapter in place of rows while the result list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_on_line_movie, null, false);
        TextView emptyTV = view.findViewById(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.empty_msg);
        emptyTV.setText("哎呀，暂时还没发现该课程~");
        searchLessonAdapter.setEmptyView(view);
        // The adapter fires the load-more listener as searchRecycler nears its end.
        // showSearchLessons calls loadMoreEnd once an empty page arrives, and
        // loadSearchLessonsComplete calls loadMoreComplete after each response.
        searchLessonAdapter.setEnableLoadMore(true);
        searchLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadSearchData(false) asks for the page after the last one loaded.
                loadSearchData(false);
            }
        }, searchRecycler);
        searchLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goLessonDetail(searchLessonAdapter.getItem(position));
            }
        });
    }
    
    private void goLessonDetail(SearchLessonInfo item){
        // Results whose type string parseLessonType cannot map to a LessonType are ignored.
        LessonType lessonType = LessonType.parseLessonType(item.getType());
        if (lessonType == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", item);
        // All three types take the same path. requestPermission returns false only when storage
        // access is already available, so without access the tap shows a prompt and the user must
        // tap the lesson again afterwards.
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
            case LESSON_TYPE_LIVE:
            case LESSON_TYPE_CLASS:
                if(!requestPermission()){
                    intent.setClass(SearchAllActivity.this, LessonDetailActivity.class);
                    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.getLessonType());
                    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", item);
                    startActivity(intent);
                }
                break;
        }
    }
    
    private void initSpinner() {
        // Popup heights use parent.getBottom(), which holds a real value only after layout, so the
        // popups are built during the first global-layout pass.
        ViewTreeObserver treeObserver = spinnerContainer.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the popups are built once rather than on every later layout
                // pass.
                spinnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initSortPop();
                initLessonTypePop();

                initMultiPop();
            }
        });
    }
    
    private void initSortPop() {
        sortPop = new PopupWindow();
        // Focusable, so the popup takes input focus and key events such as back go to it.
        sortPop.setFocusable(true);

        View view = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
        SortPopViewHolder popViewHolder = new SortPopViewHolder(view);

        sortPop.setContentView(view);
        sortPop.setWidth(ScreenUtils.getScreenWidth());
        sortPop.setAnimationStyle(R.style.pop_anim);
        // Fills the screen below parent. With a 2000 px screen, parent bottom 300 and a 60 px
        // status bar, the height is 2000 - 300 - 60 = 1640.
        sortPop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - ImmerseModeUtils.getStatusBarHeight(this));
        SinglePopAdapter singlePopAdapter = new SinglePopAdapter(Arrays.asList(sortType));
        popViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        popViewHolder.recyclerView.setAdapter(singlePopAdapter);

        singlePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row, closes the popup and copies the label before mapping the position
                // to a SortType. A position above 4 leaves the previous sort in place.
                singlePopAdapter.selectPosition(position);
                sortPop.dismiss();
                sortTypeTV.setText(sortType[position]);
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
                }
                LogUtils.d("selectSortType=" + selectSortType);
                // Every sort choice restarts the search at page 1, using the keyword now in the
                // box.
                loadSearchData(true);
            }
        });
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortTypeTV.setSelected(false);
            }
        });
    }
    
    @Override
    public void showLoadLessonCategory(LessonCategoryEntity entity) {
        // Code 0 is taken as success; any other code goes to UserManager's error display.
        if (entity.getCode() == 0) {
            ArrayList<LessonCategoryEntity.LessonLV1> data = entity.getData();
            // Appends to categorys rather than replacing it, then rebuilds the popup's three
            // adapters from the tree.
            categorys.addAll(data);
            setMultiPopData();
        }else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showSearchLessons(SearchLessonEntity entity) {
        if (entity.getCode() == 0) {
            List<SearchLessonInfo> data = entity.getData();
            // A refresh replaces the list and hands it back to the adapter. Load-more appends the
            // page and only then advances page.
            if (isRefresh) {
                searchLessons.clear();
                searchLessons.addAll(data);
                searchLessonAdapter.setNewData(searchLessons);
            }else {
                page ++;
                searchLessonAdapter.addData(data);
            }

            // An empty page, whether from a refresh or from load-more, tells the adapter there is
            // nothing more to load. With true, the end footer is hidden.
            if (data.size() == 0) {
                searchLessonAdapter.loadMoreEnd(true);
            }

        }else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void loadLessonCategoryComplete() {

    }

    @Override
    public void loadSearchLessonsComplete() {
        // Ends whichever indicator is running, refresh or load-more, and swaps the history panel
        // for the result list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        searchLessonAdapter.loadMoreComplete();
        historyContainer.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.VISIBLE);
    }

    private void initMultiPop() {
        categoryPop = new PopupWindow();
        categoryPop.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_tri_colum, null, false);
        categoryPopViewHolder = new CategoryPopViewHolder(view);
        categoryPop.setContentView(view);
        categoryPop.setWidth(ScreenUtils.getScreenWidth());
        categoryPop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - ImmerseModeUtils.getStatusBarHeight(this));
        categoryPop.setAnimationStyle(R.style.pop_anim);
        categoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryTypeTV.setSelected(false);
            }
        });

        // Fills the columns now if categories have already arrived. Otherwise
        // showLoadLessonCategory fills them when they do.
        if (categorys != null && categorys.size() > 0) {
            setMultiPopData();
        }
        
    }
    
    private void setMultiPopData(){
        // lessonLV2s and lessonLV3s are local lists owned by the adapters built below and captured
        // by the click handlers, so each call replaces all three adapters and handlers. The
        // columns start on level-1 entry 0 and its first level-2 entry's children.
        ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2s = new ArrayList<>();
        ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lessonLV3s = new ArrayList<>();
        if (categorys.size() > 0) {
            lessonLV2s.addAll(categorys.get(0).getChildlist());
            if (categorys.get(0).getChildlist().size() > 0) {
                lessonLV3s.addAll(categorys.get(0).getChildlist().get(0).getChildlist());
            }
        }
        TriPopLV1Adapter lv1Adapter = new TriPopLV1Adapter(categorys);
        TriPopLV2Adapter lv2Adapter = new TriPopLV2Adapter(lessonLV2s);
        TriPopLV3Adapter lv3Adapter = new TriPopLV3Adapter(lessonLV3s);
        categoryPopViewHolder.lv1.setLayoutManager(new LinearLayoutManager(this));
        categoryPopViewHolder.lv1.setAdapter(lv1Adapter);
        lv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                lv1Adapter.selectPosition(position);
                // Tapping level-1 entry 2, for example, sets pendingLv1Position to 2 and refills
                // the middle column with categorys[2]'s children. If there are any, level-2 entry
                // 0 and its level-3 list are selected after the delay.
                if (lessonLV2s.size() > 0) {
                    lessonLV2s.clear();
                }
                // The selected indices change only when a level-3 item is tapped, except that
                // level-1 position 0 clears the category filter at once.
                pendingLv1Position = position;
                // Tapping level-1 entry 0 drops the category filter without closing the popup or
                // searching again. The next search sends no category id.
                if (position == 0) {
                    selectLv1Position = 0;
                }
                lessonLV2s.addAll(categorys.get(position).getChildlist());
                lv2Adapter.notifyDataSetChanged();
                LogUtils.d("lessonLV2s=" + lessonLV2s.size());
                if (lessonLV2s.size() > 0) {
                    // The default level-2 selection runs 100 ms later on the main thread. It reads
                    // pendingLv1Position at run time, so a second level-1 tap within 100 ms makes
                    // it use the newer position.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("请求二级列表选中0");
                            lv2Adapter.selectPosition(0);
                            lv2Adapter.notifyDataSetChanged();
                            if (lessonLV3s.size() > 0) {
                                lessonLV3s.clear();
                            }
                            // Keeps the pending level-2 index in step with the default selection,
                            // so a later level-3 tap applies entry 0.
                            pendingLv2Position = 0;
                            lessonLV3s.addAll(categorys.get(pendingLv1Position).getChildlist().get(0).getChildlist());
                            lv3Adapter.notifyDataSetChanged();
                        }
                    }, 100);
                }else {
                    // A level-1 entry without children empties the third column as well.
                    lessonLV3s.clear();
                    lv3Adapter.notifyDataSetChanged();
                }

            }
        });

        categoryPopViewHolder.lv2.setLayoutManager(new LinearLayoutManager(this));
        categoryPopViewHolder.lv2.setAdapter(lv2Adapter);

        lv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the level-2 list under pendingLv1Position, the level-1 entry last tapped,
                // not under the applied selectLv1Position.
                lv2Adapter.selectPosition(position);
                if (lessonLV3s.size() > 0) {
                    lessonLV3s.clear();
                }
                pendingLv2Position = position;
                lessonLV3s.addAll(categorys.get(pendingLv1Position).getChildlist().get(position).getChildlist());
                lv3Adapter.notifyDataSetChanged();
            }
        });

        categoryPopViewHolder.lv3.setLayoutManager(new LinearLayoutManager(this));
        categoryPopViewHolder.lv3.setAdapter(lv3Adapter);
        lv3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                lv3Adapter.selectPosition(position);
                // Only here do the pending positions become the applied filter. The label shows
                // the level-3 title and the search restarts from page 1.
                selectLv1Position = pendingLv1Position;
                selectLv2Position = pendingLv2Position;
                selectLv3Position = position;
                categoryTypeTV.setText(categorys.get(selectLv1Position).getChildlist().get(selectLv2Position).getChildlist().get(position).getTitle());
                categoryPop.dismiss();
                loadSearchData(true);
            }
        });
    }
    
    private void initLessonTypePop(){
        lessonTypePop = new PopupWindow();
        lessonTypePop.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_lesson_type, null, false);
        lessonTypePopViewHolder = new LessonTypePopViewHolder(view);

        lessonTypePop.setContentView(view);
        lessonTypePop.setWidth(ScreenUtils.getScreenWidth());
        // Same height rule as the sort popup: screen height minus parent's bottom minus the status
        // bar.
        lessonTypePop.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - ImmerseModeUtils.getStatusBarHeight(this));
        lessonTypePop.setAnimationStyle(R.style.pop_anim);
        // Every dismissal, by ok, backdrop or otherwise, clears the lesson-type label's selected
        // state.
        lessonTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenTypeTV.setSelected(false);
            }
        });
    }
    
    /**
     * Holds the sort popup's list and backdrop. ButterKnife binds it through
     * SearchAllActivity$SortPopViewHolder_ViewBinding, and a tap on the backdrop closes the popup.
     */
    class SortPopViewHolder {
        @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
        RecyclerView recyclerView;
        @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view)
        View decorView;
        
        SortPopViewHolder(View view){
            ButterKnife.bind(this, view);
        }
        
        @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view})
        void onClick(View view){
            sortPop.dismiss();
        }
        
    }
    
    /**
     * Holds the three category columns filled by setMultiPopData. A tap on decor_view closes the
     * popup without applying the pending choice.
     */
    class CategoryPopViewHolder {
        @BindView(R.id.recycler_lv1)
        RecyclerView lv1;
        @BindView(R.id.recycler_lv2)
        RecyclerView lv2;
        @BindView(R.id.recycler_lv3)
        RecyclerView lv3;
        CategoryPopViewHolder(View view){
            ButterKnife.bind(this, view);
        }
        @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view})
        public void onClick(View view) {
            categoryPop.dismiss();
        }
    }
    
    class LessonTypePopViewHolder {
        @BindView(R.id.lesson_type_group)
        RadioGroup group;
        /**
         * Choice made in the radio group but not yet applied. ok copies it to lessonType, while
         * any other dismissal discards it; opening the popup resets it from lessonType.
         */
        private LessonType lessonTypeTemp;
        public LessonTypePopViewHolder(View view){
            ButterKnife.bind(this, view);
        }

        @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view, R.id.ok})
        public void onClick(View view) {
            switch (view.getId()) {
                case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view:
                    lessonTypePop.dismiss();
                    break;
                case R.id.ok:
                    // A null pending choice, when nothing was checked, clears the type filter but
                    // keeps the label's previous text.
                    lessonType = lessonTypeTemp;
                    lessonTypePop.dismiss();
                    screenTypeTV.setSelected(false);
                    if (lessonType != null) {
                        switch (lessonType) {
                            case LESSON_TYPE_RECORD:
                                screenTypeTV.setText("录播课");
                                break;
                            case LESSON_TYPE_LIVE:
                                screenTypeTV.setText("直播课");
                                break;
                            case LESSON_TYPE_CLASS:
                                screenTypeTV.setText("班级课");
                                break;
                        }
                    }
                    // ok always starts a new search from page 1, even if the type did not change.
                    loadSearchData(true);
                    break;
            }
        }

        @OnCheckedChanged({R.id.lesson_type_class, R.id.lesson_type_live, R.id.lesson_type_record})
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecked events, from the previously checked button or from clearCheck, are
            // ignored, so only the newly checked button sets lessonTypeTemp.
            if (isChecked) {
                switch (button.getId()) {
                    case R.id.lesson_type_record:
                        LogUtils.d("选择录播");
                        lessonTypeTemp = LessonType.LESSON_TYPE_RECORD;
                        break;
                    case R.id.lesson_type_live:
                        LogUtils.d("选择直播");
                        lessonTypeTemp = LessonType.LESSON_TYPE_LIVE;
                        break;
                    case R.id.lesson_type_class:
                        LogUtils.d("选择班级");
                        lessonTypeTemp = LessonType.LESSON_TYPE_CLASS;
                        break;
                }
            }
        }
    }
    
//    -----------------------------------检测权限------------------------------------------
    private Boolean requestPermission(){
        // Returns true when a prompt was shown and the caller should stop, and false when storage
        // access is already available.
        Boolean result = false;
        // From API level R the check is for all-files access, which the user grants on the system
        // settings screen that the positive button opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
                return result;
            new AlertDialog.Builder(SearchAllActivity.this)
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
            // true is returned as soon as the dialog is shown, whatever the user then picks.
            return true;
        }else {
            // Below API level R the two runtime storage permissions are checked and, if missing,
            // requested with a rationale. The answer comes back through
            // onRequestPermissionsResult.
            result = EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS);
            if (!result) {
                EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。", REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Nothing runs on grant; the user taps the lesson again to open it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the system will no longer prompt for a denied permission, only the app settings
        // page can grant it, so gotoSetting offers that. Otherwise a short toast reports the
        // refusal.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        }else {
            Toast.makeText(SearchAllActivity.this, "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions with this screen's request code and the delivered
        // permissions.
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }
    
    private void gotoSetting() {
        new AlertDialog.Builder(SearchAllActivity.this).setTitle("权限提醒")
            .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
            .setPositiveButton("前往设置开启", (dialog, which) -> {
                // Opens this app's details page in system settings, identified by a package URI
                // built from getPackageName.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }).setNegativeButton("取消", null).show();
    }
}
