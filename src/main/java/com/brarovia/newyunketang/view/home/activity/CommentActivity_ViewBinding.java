/*
 * Connects CommentActivity to its layout. The constructor finds each required view under source
 * and stores it in the matching activity field. It routes clicks on the star bar, the send button
 * and back to onClick, routes text changes in the comment box to afterTextChanged, and loads
 * star_name into starName. unbind undoes this: it clears the fields, removes every listener and
 * drops its reference to the activity. A second unbind throws.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;

public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentActivity target;

  private View view7f0902d1;

  private View view7f0900ce;

  private TextWatcher view7f0900ceTextWatcher;

  private View view7f090332;

  private View view7f090070;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root, so every id is searched within the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without the star bar breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rating, "field 'ratingStarView' and method 'onClick'");
    target.ratingStarView = Utils.castView(view, R.id.rating, "field 'ratingStarView'", RatingStarView.class);
    // The view is kept in this field so unbind can remove its click listener.
    view7f0902d1 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // star bar or on send reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratingNameTV = Utils.findRequiredViewAsType(source, R.id.rating_name, "field 'ratingNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_content, "field 'commentContentET' and method 'afterTextChanged'");
    target.commentContentET = Utils.castView(view, R.id.comment_content, "field 'commentContentET'", EditText.class);
    view7f0900ce = view;
    // Only onTextChanged forwards. castParam casts the CharSequence to Editable, so the activity's
    // afterTextChanged runs during each change, not after it.
    view7f0900ceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900ceTextWatcher);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets a click handler but no activity field, so it is kept only here.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    // Read from the context's resources, so the names follow the current locale.
    target.starName = context.getResources().getStringArray(R.array.star_name);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target doubles as the "already bound" flag. It is cleared next, so calling unbind twice
    // throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingStarView = null;
    target.ratingNameTV = null;
    target.commentContentET = null;
    target.sendTV = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    ((TextView) view7f0900ce).removeTextChangedListener(view7f0900ceTextWatcher);
    view7f0900ceTextWatcher = null;
    view7f0900ce = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    // The base binding runs its own teardown last, after this class has released its views.
    super.unbind();
  }
}
