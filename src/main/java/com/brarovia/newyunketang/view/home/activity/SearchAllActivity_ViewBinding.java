/*
 * Binds SearchAllActivity's search screen: it assigns eleven view fields, attaches an
 * editor-action listener and a text watcher to the search box, routes five clickable views to one
 * onClick handler, and loads the sort-type string array. Each listener-bearing view is kept in its
 * own field so unbind can detach it. unbind nulls the view fields, removes every listener and then
 * calls the base unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchAllActivity target;

  /**
   * The search box, held so unbind can remove its editor-action listener and the watcher below.
   */
  private View view1219;

  private TextWatcher view1219TextWatcher;

  private View view11da;

  private View view11dc;

  private View view1234;

  private View view119b;

  private View view1237;

  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    target.historyContainer = Utils.findRequiredView(source, R.id.history_container, "field 'historyContainer'");
    View view;
    // One lookup serves the searchET field and both listeners; castView checks that the view is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.search, "field 'searchET', method 'onEditorAction', and method 'afterTextChanged'");
    target.searchET = Utils.castView(view, R.id.search, "field 'searchET'", EditText.class);
    view1219 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns the target's boolean, so the target decides whether the editor action is
        // consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is wired: target.afterTextChanged runs on each change, while this
    // watcher's own beforeTextChanged and afterTextChanged do nothing.
    view1219TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam throws IllegalStateException if the CharSequence is not an Editable, naming
        // both methods in its message.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view1219TextWatcher);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.categoryTypeTV = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryTypeTV'", TextView.class);
    target.sortTypeTV = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortTypeTV'", TextView.class);
    target.spinnerContainer = Utils.findRequiredView(source, R.id.spinner_container, "field 'spinnerContainer'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.screenTypeTV = Utils.findRequiredViewAsType(source, R.id.screen_type, "field 'screenTypeTV'", TextView.class);
    // refresh_layout and back come from a different module's R class than the other ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view11da = view;
    // back, clear_history, sort_type_click, category_type_click and screen_type_click all call the
    // same target.onClick, which must tell them apart by the clicked view; debouncing folds quick
    // repeat taps into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    view11dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_type_click, "method 'onClick'");
    view1234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_type_click, "method 'onClick'");
    view119b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_type_click, "method 'onClick'");
    view1237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // sortType is a resource lookup, not a view, so unbind leaves it in place.
    Resources res = source.getContext().getResources();
    target.sortType = res.getStringArray(R.array.spinner_sort_type);
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if the activity object lives
    // on.
    target.searchRecycler = null;
    target.historyContainer = null;
    target.searchET = null;
    target.historyRecycler = null;
    target.categoryTypeTV = null;
    target.sortTypeTV = null;
    target.spinnerContainer = null;
    target.parent = null;
    target.topView = null;
    target.screenTypeTV = null;
    target.refreshLayout = null;

    ((TextView) view1219).setOnEditorActionListener(null);
    ((TextView) view1219).removeTextChangedListener(view1219TextWatcher);
    // The watcher is removed by the instance stored at bind time, since removeTextChangedListener
    // matches that exact object; each listener-holding view is then detached and nulled.
    view1219TextWatcher = null;
    view1219 = null;
    view11da.setOnClickListener(null);
    view11da = null;
    view11dc.setOnClickListener(null);
    view11dc = null;
    view1234.setOnClickListener(null);
    view1234 = null;
    view119b.setOnClickListener(null);
    view119b = null;
    view1237.setOnClickListener(null);
    view1237 = null;

    super.unbind();
  }
}
