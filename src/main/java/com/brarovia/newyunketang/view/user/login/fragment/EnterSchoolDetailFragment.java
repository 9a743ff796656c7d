/*
 * Lets the user find a school inside EnterSchoolActivity. Typed text is sent to
 * SearchSchoolLikeNamePresenter, and matches are shown in a list. A tapped name, or the name typed
 * when the search key is pressed, is passed to the host activity's enterSchool. Cancel goes back
 * up the navigation graph.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerEnterSchoolDetailComponent;
import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule;
import com.brarovia.newyunketang.model.entity.SearchSchoolLikeNameEntity;
import com.brarovia.newyunketang.presenter.SearchSchoolLikeNameContract;
import com.brarovia.newyunketang.presenter.SearchSchoolLikeNamePresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.view.user.login.adapter.SearchSchoolAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * School search page of EnterSchoolActivity: names matching the input are listed as it is typed;
 * picking one (or searching the typed name) enters that school.
 */
public class EnterSchoolDetailFragment extends BaseFragment implements SearchSchoolLikeNameContract.View {
    @Inject
    SearchSchoolLikeNamePresenter searchSchoolLikeNamePresenter;

    private EditText searchET;
    private final ArrayList<SearchSchoolLikeNameEntity.SchoolNameInfo> schools = new ArrayList<>();
    /**
     * The adapter is built on the schools list, but later answers replace its data with the list
     * they return.
     */
    private final SearchSchoolAdapter adapter = new SearchSchoolAdapter(schools);

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_luanch_search_detail_school;
    }

    @Override
    protected void initInjector() {
        // Must run before initViews, because the text watcher calls the injected presenter.
        DaggerEnterSchoolDetailComponent.builder()
                .searchSchoolLikeNameModule(new SearchSchoolLikeNameModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        searchET = view.findViewById(R.id.search);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The tapped row's agency name goes the same way as a typed name.
        adapter.setOnItemClickListener((a, v, position) -> enterSchool(adapter.getItem(position).getAgency_name()));
        view.findViewById(R.id.cancel).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            // Any IME action other than search is not handled here and falls through to the
            // system.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            String name = v.getText().toString().trim();
            // Text that is empty, or only spaces, shows a toast instead of entering a school.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "请输入要搜索的内容");
            } else {
                enterSchool(name);
            }
            // The search action is consumed in both cases, so the keyboard does not act on it
            // further.
            return true;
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
                // Like LaunchSearchSchoolDetailActivity: at least two characters start a search.
                String keyword = s.toString().trim();
                // At least two trimmed characters are needed: "a" sends nothing, while "ab" sends
                // a search. No earlier request is cancelled, so answers arrive in the order the
                // server sends them.
                if (keyword.length() > 1) {
                    searchSchoolLikeNamePresenter.searchSchoolName(keyword, true);
                }
            }
        });
    }

    private void enterSchool(String name) {
        // A null name, or a host that is not EnterSchoolActivity, does nothing; the name is
        // trimmed again before it is handed over.
        if (name != null && getActivity() instanceof EnterSchoolActivity) {
            ((EnterSchoolActivity) getActivity()).enterSchool(name.trim());
        }
    }

    @Override
    public void showSearchSchoolName(SearchSchoolLikeNameEntity entity) {
        // With a non-zero code or null data, the rows from the previous search stay on screen.
        if (entity.getCode() == 0 && entity.getData() != null) {
            adapter.setNewData(entity.getData());
        }
    }

    /**
     * Search failures show nothing and leave the list as it was.
     */
    @Override
    public void showSearchSchoolNameError(Throwable e) {
    }

    @Override
    public void searchSchoolNameComplete(String name, boolean isSelectEnable) {
    }
}
