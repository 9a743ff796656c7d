/*
 * Shows the loading layout in the custom dialog style, with no width or height override.
 */
package com.brarovia.newyunketang.widget.dialog

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog

class LoadingViewDialog : BaseDialog() {

    override fun setDialogHeight(): Int? {
        return null
    }

    override fun setDialogWidth(): Int? {
        return null
    }

    override fun setDialogThem(): Int? {
        return R.style.custom_dialog
    }

    override fun setDialogLayout(): Int? {
        return R.layout.dialog_loading_view
    }

    override fun initWidget() {
        // Blocks both back-press and outside-touch cancellation, so the dialog closes only when
        // code dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
