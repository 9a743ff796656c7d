/*
 * Lets the user search schools by partial name and hands the chosen text back to the caller.
 * initViews sets up the list, prefills the search field from EXTRA_INPUT_RESULT and attaches the
 * listeners. Typing, or the keyboard's search action, sends any keyword of two or more characters
 * to the presenter. The results arrive in showSearchSchoolName and replace the adapter's data.
 * Tapping a result only fills the field, and the cancel button returns the trimmed field text
 * under the same extra key.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerSearchSchoolDetailComponent;
import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule;
import com.brarovia.newyunketang.model.entity.SearchSchoolLikeNameEntity;
import com.brarovia.newyunketang.presenter.SearchSchoolLikeNameContract;
import com.brarovia.newyunketang.presenter.SearchSchoolLikeNamePresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.view.user.login.adapter.SearchSchoolAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 搜索页
 */
@Deprecated
public class LaunchSearchSchoolDetailActivity extends BaseActivity implements SearchSchoolLikeNameContract.View {
    /**
     * The same key works in both directions: the caller passes the current name in, and cancel
     * sends the final name back.
     */
    public static final String EXTRA_INPUT_RESULT = "LaunchSearchSchoolDetailActivity_EXTRA_INPUT_RESULT";
    /**
     * Ids and the layout with the full package come from com.brarovia.newyunketang.R. The imported R
     * belongs to another package and supplies only the recycler id.
     */
    @BindView(com.brarovia.newyunketang.R.id.search)
    EditText searchET;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Inject
    SearchSchoolLikeNamePresenter searchSchoolLikeNamePresenter;

    /**
     * The adapter wraps this list at construction; later results are swapped in through setNewData
     * in showSearchSchoolName.
     */
    private final ArrayList<SearchSchoolLikeNameEntity.SchoolNameInfo> schoolInfos = new ArrayList<>();
    private final SearchSchoolAdapter adapter = new SearchSchoolAdapter(schoolInfos);


    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_luanch_search_detail_school;
    }

    @Override
    protected void initInjector() {
        // Unlike the school screen, this activity injects its presenter here, building the
        // component from the current NetComponentHelper component.
        DaggerSearchSchoolDetailComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .searchSchoolLikeNameModule(new SearchSchoolLikeNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        initSearch();
    }

    private void initSearch() {
        String schoolName = getIntent().getStringExtra(EXTRA_INPUT_RESULT);
        // The prefill is set before the TextWatcher is added, so the passed name does not start a
        // search on its own.
        if(!TextUtils.isEmpty(schoolName)){
            searchET.setText(schoolName);
        }
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so default
                // handling runs. An empty keyword shows a toast, and a one-character keyword is
                // consumed without searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(getApplicationContext(), "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // For example, "a" is ignored and "ab" starts a search.
                    if (!TextUtils.isEmpty(keyword) && keyword.length() > 1) {
                        searchSchoolLikeNamePresenter.searchSchoolName(keyword, false);
                    }
                    return true;
                }
                return false;
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Every edit that leaves at least two characters after trimming starts a search,
                // so typing "abc" searches twice, for "ab" and then "abc".
                if (!TextUtils.isEmpty(keyword) && keyword.length() > 1) {
                    searchSchoolLikeNamePresenter.searchSchoolName(keyword, false);
                }

            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read through the activity's adapter field. Setting the text fires
                // the TextWatcher, which searches again for the chosen name if it has at least two
                // characters.
                SearchSchoolLikeNameEntity.SchoolNameInfo info = LaunchSearchSchoolDetailActivity.this.adapter.getItem(position);
                String schoolName = info.getAgency_name().trim();
                searchET.setText(schoolName);
            }
        });
    }

    @Override
    public void searchSchoolNameComplete(String mac, boolean isChecked) {

    }

    @OnClick({com.brarovia.newyunketang.R.id.cancel})
    public void onClick(View view) {
        // RESULT_OK is set before onBackPressed closes the screen, so the caller receives the
        // trimmed text even when it is empty.
        if (view.getId() == com.brarovia.newyunketang.R.id.cancel) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_INPUT_RESULT, searchET.getText().toString().trim());
            setResult(RESULT_OK, intent);
            onBackPressed();
        }

    }

    @Override
    public void showSearchSchoolName(SearchSchoolLikeNameEntity entity) {
        LogUtils.d("返回网校：" + entity);
        // A non-zero code leaves the current list as it is.
        if (entity.getCode() == 0) {
            adapter.setNewData(entity.getData());
        }
    }

    @Override
    public void showSearchSchoolNameError(Throwable throwable) {

    }

}
