/*
 * Shows a two-pane lesson category picker. initViews sets up a left list of top-level categories
 * and a right three-column grid, then asks LessonCategoryPresenter for the logged-in user's
 * category tree. The presenter calls back showLoadLessonCategory, which fills the left list and
 * selects its first entry. Each selection rebuilds the grid from that entry's second and third
 * levels, with a "全部" entry first at each level. Tapping a grid entry opens SearchManagerActivity.
 * searchMains and searchSeconds are the very lists the adapters hold, so they are changed in place
 * and the adapters are then notified.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerSearchRecordLessonComponent;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.presenter.LessonCategoryContract;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.adapter.SearchMainAdapter;
import com.brarovia.newyunketang.view.home.adapter.SearchSecondAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * des：课程搜索页面
 * </p>
 */
public class SearchRecordLessonActivity extends BaseActivity implements LessonCategoryContract.View{
    /**
     * Filled by initInjector. loadData dereferences it, so injection must run before initViews.
     */
    @Inject
    LessonCategoryPresenter lessonCategoryPresenter;
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.second_recycler)
    RecyclerView secondRecycler;
    //父级栏目
    private final ArrayList<LessonCategoryEntity.LessonLV1> searchMains = new ArrayList<>();
    /**
     * Built over searchMains itself, so adding to that list and notifying is how the left pane
     * changes.
     */
    private final SearchMainAdapter searchMainAdapter = new SearchMainAdapter(searchMains);
    //子级
    private final ArrayList<MultiItemEntity> searchSeconds = new ArrayList<>();
    private final SearchSecondAdapter searchSecondAdapter = new SearchSecondAdapter(searchSeconds);

    @Override
    protected void initInjector() {
        // The module receives this activity, which lets presenter results come back through the
        // view callbacks below.
        DaggerSearchRecordLessonComponent.builder()
                .lessonCategoryModule(new LessonCategoryModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        //设置状态栏为深色主题
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // Both recyclers get their adapters before loadData, so a result can be shown whenever it
        // arrives.
        initMainRecycler();
        initSecondRecycler();
        loadData();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_record_lesson;
    }

    /**
     * 访问网络
     */
    private void loadData(){
        // Needs a logged-in user; its getAboutSchoolId value selects which category tree is
        // loaded.
        lessonCategoryPresenter.loadLessonCategory(UserManager.getInstance().getLoginUser().getAboutSchoolId());
    }

    /**
     * 初始化左侧main
     */
    private void initMainRecycler(){
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        mainRecycler.setAdapter(searchMainAdapter);
        searchMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mainAdapterSelectPosition(position);
            }
        });
    }

    /**
     * main下标
     * @param position 选择的下标
     */
    private void mainAdapterSelectPosition(int position){
        searchMainAdapter.setSelectedPosition(position);
        LessonCategoryEntity.LessonLV1 item = searchMainAdapter.getItem(position);
        // The LessonLV2 objects come from the selected parent's child list and are reused each
        // time that parent is selected. Clearing their sub-items first stops a reselect from
        // appending the "全部" entry and the children a second time.
        for (MultiItemEntity searchSecond : searchSeconds) {
            if(searchSecond instanceof LessonCategoryEntity.LessonLV1.LessonLV2){
                LessonCategoryEntity.LessonLV1.LessonLV2 lv2 = (LessonCategoryEntity.LessonLV1.LessonLV2) searchSecond;
                if(lv2.getSubItems() != null){
                    lv2.getSubItems().clear();
                }
            }
        }
        searchSeconds.clear();
        List<LessonCategoryEntity.LessonLV1.LessonLV2> childlist = item.getChildlist();
        //添加父级
        LessonCategoryEntity.LessonLV1.LessonLV2 _lv2 = new LessonCategoryEntity.LessonLV1.LessonLV2(item.getZy_video_category_id(), "全部") {
            @Override
            public int getItemType() {
                return 0;
            }
        };
        searchSeconds.add(_lv2);
        for (LessonCategoryEntity.LessonLV1.LessonLV2 lv2 : childlist) {
            List<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> childlist1 = lv2.getChildlist();
            // Each LessonLV2 gets its own "全部" child with that LV2's id and item type 2. It is
            // added before the real children, so it shows first and takes one column.
            LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3 = new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv2.getZy_video_category_id(),"全部") {
                @Override
                public int getItemType() {
                    return 2;
                }
            };
            searchSeconds.add(lv2);
            lv2.addSubItem(lv3);
            for (LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv31 : childlist1) {
                lv2.addSubItem(lv31);
            }
        }
        // After the notify, every position is collapsed and then expandAll is called, which shows
        // each header with the sub-items just added.
        searchSecondAdapter.notifyDataSetChanged();
        for(int i = 0 ; i < searchSecondAdapter.getItemCount() ; i++){
            searchSecondAdapter.collapse(i);
        }
        searchSecondAdapter.expandAll();
    }

    /**
     * 初始化右侧secondary
     */
    private void initSecondRecycler(){
        // Type-2 entries take one of three columns and everything else takes all three. Example: a
        // header followed by "全部" and four children gives one full row, then rows of 3 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        secondRecycler.setLayoutManager(gridLayoutManager);
        secondRecycler.setAdapter(searchSecondAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = searchSecondAdapter.getItemViewType(position);
                if(itemType == 2){
                    //第三级
                    return 1;
                }else{
                    //第二级和全部选项
                    return 3;
                }
            }
        });
        searchSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any type other than 0 or 2 keeps id 0 and an empty title, and
                // SearchManagerActivity is still started with those values.
                int id = 0;
                String title = "";
                int itemType = searchSecondAdapter.getItemViewType(position);
                switch (itemType){
                    case 0:
                        LessonCategoryEntity.LessonLV1.LessonLV2 item2 = (LessonCategoryEntity.LessonLV1.LessonLV2) searchSecondAdapter.getItem(position);
                        if(item2 != null){
                            id = item2.getZy_video_category_id();
                            title = item2.getTitle();
                        }
                        break;
                    case 2:
                        LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 item3 = (LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3) searchSecondAdapter.getItem(position);
                        if(item3 != null){
                            id = item3.getZy_video_category_id();
                            title = item3.getTitle();
                        }
                        break;
                    default:
                        break;
                }
                Intent intent = new Intent(SearchRecordLessonActivity.this,SearchManagerActivity.class);
                intent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_ID",id);
                intent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_NAME",title);
                // The whole searchMains list is sent, not only the selected category.
                intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY",searchMains);
                intent.putExtra("SearchManagerActivity_EXTRA_TYPE",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadLessonCategoryComplete() {

    }

    @Override
    public void showLoadLessonCategory(LessonCategoryEntity lessonCategoryEntity) {
        // Only code 0 counts as success. Any other code goes to UserManager.showError and leaves
        // both panes as they were.
        if(lessonCategoryEntity.getCode() == 0){
            // addAll appends, so a second successful result would follow the first one's
            // categories. setNewData then receives the same list the adapter already holds.
            searchMains.addAll(lessonCategoryEntity.getData());
            searchMainAdapter.setNewData(searchMains);
            // When the result has no categories, nothing is selected and the grid stays empty.
            if(searchMainAdapter.getItemCount() > 0 ){
                mainAdapterSelectPosition(0);
            }
        }else{
            UserManager.getInstance().showError(getApplicationContext(),lessonCategoryEntity);
        }
    }
}
