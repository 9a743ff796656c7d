/*
 * Connects AgePikerDialog to its inflated layout. The constructor looks up the wheel and both
 * buttons in source and routes their clicks through debouncing listeners to target.onClick. unbind
 * reverses this so the dialog and views can be released.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.R;

public class AgePikerDialog_ViewBinding implements Unbinder {
    private AgePikerDialog target;

    /**
     * Button views kept so that unbind can detach their listeners.
     */
    private View view7f09027e;
    private View view7f090097;

    public AgePikerDialog_ViewBinding(AgePikerDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing or wrongly typed view throws, and the quoted text names the
        // field in the error message.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheelView'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        view7f09027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgePikerDialog target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelView = null;

        view7f09027e.setOnClickListener(null);
        view7f09027e = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
