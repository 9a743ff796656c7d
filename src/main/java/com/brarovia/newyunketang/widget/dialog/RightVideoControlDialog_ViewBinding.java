/*
 * Fills the dialog's two bound view fields from the inflated layout and clears them again. The
 * constructor looks up the recycler and the speed radio group, failing if either view is missing
 * or of the wrong type. unbind nulls both fields and the target, so a second unbind call throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class RightVideoControlDialog_ViewBinding implements Unbinder {

    private RightVideoControlDialog target;

    public RightVideoControlDialog_ViewBinding(RightVideoControlDialog target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.speedGroup = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.speed_group, "field 'speedGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        RightVideoControlDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.speedGroup = null;
    }
}
