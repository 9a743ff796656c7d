/*
 * Shows a sign-in dialog with a seconds countdown that dismisses itself when it reaches zero. A
 * Handler on the main looper drives the countdown: each WHAT_COUNT_DOWN message decrements the
 * time, updates the second TextView and schedules the next tick one second later. If the fragment
 * is paused when the count ends, the dismiss is deferred to onResume. onDismiss drops any pending
 * tick. Tapping sign_in notifies the registered listener and then dismisses.
 */
package com.brarovia.newyunketang.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog
import com.brarovia.newyunketang.utils.ScreenUtils

class SignInKTDialog : BaseDialog() {
    /**
     * The first tick decrements before anything is shown, so the text runs 13 down to 01 and the
     * dismiss falls on the fourteenth tick, about 14 seconds after the start.
     */
    private val TIME_COUNT = 14

    private val WHAT_COUNT_DOWN = 10

    private var handler: Handler? = null

    private var currentTime: Int = 0

    private var onClickListener: OnClickListener? = null

    private var isStart: Boolean = false

    private var isPause: Boolean = false

    override fun setDialogLayout(): Int? {
        return R.layout.dialog_sign_in
    }

    override fun setDialogHeight(): Int? {
        return null
    }

    override fun setDialogWidth(): Int? {
        return Math.round(0.8f * ScreenUtils.getScreenWidth())
    }

    override fun setDialogThem(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHandler()
        // Disables back-press cancellation; the dialog closes through sign_in, the countdown or
        // onResume.
        isCancelable = false
    }

    override fun initWidget() {
        startTime()
    }

    @OnClick(R.id.sign_in)
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.sign_in -> {
                onClickListener?.onClick()
                dismiss()
            }

        }
    }

    private fun initHandler() {
        // The guard keeps a single handler instance, so repeated calls never create a second
        // message queue owner.
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == WHAT_COUNT_DOWN) {
                        currentTime -= 1
                        if (currentTime > 0) {
                            view!!.findViewById<TextView>(R.id.second).text =
                                (if (currentTime < 10) "0" else "") + currentTime
                            countDown()
                        } else {
                            // Ticks keep firing while paused, but the dismiss is skipped then.
                            // onResume finishes the job by checking currentTime < 1.
                            if (dialog?.isShowing == true && isStart && !isPause) {
                                dismiss()
                            }
                            isStart = false
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPause && currentTime < 1) {
            dismiss()
        }
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops pending ticks, so none updates the view or calls dismiss after the dialog closes.
        handler?.removeMessages(WHAT_COUNT_DOWN)
    }

    private fun countDown() {
        handler?.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000L)
    }

    private fun startTime() {
        isStart = true
        currentTime = TIME_COUNT
        countDown()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick()
    }
}
