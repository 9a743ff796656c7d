/*
 * Wires AgreementDialog to its layout. The two text views are looked up as required TextViews. The
 * ok and cancel views get debouncing click listeners that call onOkClick and onCancelClick. unbind
 * clears the fields and listeners and can run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;

    /**
     * Held only so that unbind can remove their listeners.
     */
    private View view7f09027e;
    private View view7f090097;

    public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.agreementTextView = Utils.findRequiredViewAsType(source, R.id.agreementTextView, "field 'agreementTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
        view7f09027e = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not fire the
        // callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call fails the check above.
        this.target = null;

        target.titleText = null;
        target.agreementTextView = null;

        view7f09027e.setOnClickListener(null);
        view7f09027e = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
