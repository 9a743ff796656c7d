/*
 * Connects LessonDetailTaskFragment to its inflated layout. The constructor looks up the four
 * count labels and stores them in the fragment's fields, then attaches a debouncing click listener
 * to each of the four task layouts, each of which calls onWebClick with the clicked view. unbind
 * undoes this by clearing the fields and listeners, and it can run only once: a second call finds
 * target null and throws.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LessonDetailTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LessonDetailTaskFragment target;

  /**
   * The layout views are kept only so unbind can remove their listeners later.
   */
  private View resourceLayoutView;

  private View examLayoutView;

  private View exerciseLayoutView;

  private View homeworkLayoutView;

  /**
   * Every lookup is required, so the layout must contain all eight ids and the four labels must be
   * TextViews.
   */
  public LessonDetailTaskFragment_ViewBinding(LessonDetailTaskFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.course_resource_count_text = Utils.findRequiredViewAsType(source, R.id.course_resource_count_text, "field 'course_resource_count_text'", TextView.class);
    target.course_homework_count_text = Utils.findRequiredViewAsType(source, R.id.course_homework_count_text, "field 'course_homework_count_text'", TextView.class);
    target.course_exam_count_text = Utils.findRequiredViewAsType(source, R.id.course_exam_count_text, "field 'course_exam_count_text'", TextView.class);
    target.course_exercise_count_text = Utils.findRequiredViewAsType(source, R.id.course_exercise_count_text, "field 'course_exercise_count_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.course_resource_layout, "method 'onWebClick'");
    resourceLayoutView = view;
    // The debouncing listener filters out rapid repeated clicks before doClick runs, so a quick
    // double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_exam_layout, "method 'onWebClick'");
    examLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_exercise_layout, "method 'onWebClick'");
    exerciseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_homework_layout, "method 'onWebClick'");
    homeworkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind throws instead of working on fields that are
    // already null.
    LessonDetailTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_resource_count_text = null;
    target.course_homework_count_text = null;
    target.course_exam_count_text = null;
    target.course_exercise_count_text = null;

    resourceLayoutView.setOnClickListener(null);
    resourceLayoutView = null;
    examLayoutView.setOnClickListener(null);
    examLayoutView = null;
    exerciseLayoutView.setOnClickListener(null);
    exerciseLayoutView = null;
    homeworkLayoutView.setOnClickListener(null);
    homeworkLayoutView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
