/*
 * Connects a SearchManagerActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. It wires the search box's editor-action and text-change
 * callbacks and six click targets to the activity, then reads two string arrays from resources.
 * Each view that gets a listener is also kept in a field here, so unbind can detach exactly those
 * listeners. unbind may run once after construction; it clears the activity's view fields, removes
 * the listeners, and then lets BaseActivity_ViewBinding run its own unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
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

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchManagerActivity target;

  private View view7f090315;

  /**
   * Kept so that unbind can pass the same watcher instance to removeTextChangedListener; a
   * different instance would not be removed.
   */
  private TextWatcher view7f090315TextWatcher;

  private View view7f090097;

  private View view7f090070;

  private View view7f09034c;

  private View view7f0900a0;

  private View view7f0901ea;

  private View view7f090325;

  /**
   * Roots every lookup at the window's decor view, so each id must be reachable from the
   * activity's full window.
   */
  public SearchManagerActivity_ViewBinding(SearchManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException naming the field or method when an id is
   * absent. A layout lacking any of these views therefore fails here, at bind time, instead of on
   * first use.
   */
  public SearchManagerActivity_ViewBinding(SearchManagerActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // decor_view, back, recycler and refresh_layout come from the imported xiaoxiaoribenyu R
    // class. The other ids are fully qualified to com.brarovia.newyunketang.R. Both sets must resolve
    // in the same layout.
    target.decorView = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView'");
    target.themeSearchView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.theme_search, "field 'themeSearchView'");
    target.themeCategoryView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.theme_category, "field 'themeCategoryView'");
    View view;
    // One view serves a field and two callbacks, so it is looked up once. It is cast to EditText
    // for the field, while the listeners treat it as a TextView.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.search, "field 'searchET', method 'onEditorAction', and method 'afterTextChanged'");
    target.searchET = Utils.castView(view, com.brarovia.newyunketang.R.id.search, "field 'searchET'", EditText.class);
    view7f090315 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back, so returning true there tells the view the
        // action was handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view7f090315TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Text changes reach the activity from here: on every edit the CharSequence is cast to
      // Editable and passed to target.afterTextChanged. This watcher's own beforeTextChanged and
      // afterTextChanged do nothing.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090315TextWatcher);
    target.lessonTypeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.lesson_type, "field 'lessonTypeTV'", TextView.class);
    target.categoryTypeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.category_type, "field 'categoryTypeTV'", TextView.class);
    target.sortTypeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.sort_type, "field 'sortTypeTV'", TextView.class);
    target.spinnerContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.spinner_container, "field 'spinnerContainer'");
    target.parent = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.parent, "field 'parent'", ViewGroup.class);
    target.topView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top_view, "field 'topView'");
    // title is looked up through butterknife.R, a third R class besides the two named above.
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // The six click targets below all call the same target.onClick, which must tell them apart by
    // the clicked view's id. DebouncingOnClickListener drops a repeat click that arrives while an
    // earlier one is still pending.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel, "method 'onClick'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.sort_type_click, "method 'onClick'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.category_type_click, "method 'onClick'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.lesson_type_click, "method 'onClick'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.search_start, "method 'onClick'");
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Both arrays are read once at bind time, and unbind leaves them on the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.sortType = res.getStringArray(com.brarovia.newyunketang.R.array.spinner_sort_type);
    target.lessonTypes = res.getStringArray(com.brarovia.newyunketang.R.array.lesson_type_tab_name2);
  }

  @Override
  public void unbind() {
    SearchManagerActivity target = this.target;
    // A second unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decorView = null;
    target.themeSearchView = null;
    target.themeCategoryView = null;
    target.searchET = null;
    target.lessonTypeTV = null;
    target.categoryTypeTV = null;
    target.sortTypeTV = null;
    target.spinnerContainer = null;
    target.parent = null;
    target.topView = null;
    target.titleTV = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    ((TextView) view7f090315).setOnEditorActionListener(null);
    ((TextView) view7f090315).removeTextChangedListener(view7f090315TextWatcher);
    view7f090315TextWatcher = null;
    view7f090315 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;

    // Runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
