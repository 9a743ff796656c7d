/*
 * Binds the views of the live-course introduction fragment by finding each required view in the
 * inflated layout and storing it on the fragment, then clears those references on unbind. The
 * constructor must run after the layout is inflated, and unbind may run only once per binding.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LiveDetailIntroduceFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LiveDetailIntroduceFragment target;

    /**
     * Each lookup throws an exception naming the field if the id is absent or the view has another
     * type, so a layout change fails at bind time instead of leaving a null field for later.
     */
    public LiveDetailIntroduceFragment_ViewBinding(LiveDetailIntroduceFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        target.livePersonTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.live_person, "field 'livePersonTV'", TextView.class);
        target.teacherTitleTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.teacher_title, "field 'teacherTitleTV'", TextView.class);
        target.teacherNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
        target.teacherHeadIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
        target.liveTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.live_time, "field 'liveTimeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveDetailIntroduceFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call already set
        // the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.livePersonTV = null;
        target.teacherTitleTV = null;
        target.teacherNameTV = null;
        target.teacherHeadIV = null;
        target.liveTimeTV = null;

        // The fragment's own fields are cleared before the base class releases its bindings.
        super.unbind();
    }
}
