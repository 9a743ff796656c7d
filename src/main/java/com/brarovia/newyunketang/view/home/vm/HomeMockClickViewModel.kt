/*
 * Shares an observable integer click code between observers; the companion constants name two
 * values for it.
 */
package com.brarovia.newyunketang.view.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeMockClickViewModel : ViewModel() {
    val mockClickData: MutableLiveData<Int> = MutableLiveData()

    companion object {
        const val CLICK_VIP = 0x00
        const val CLICK_DISTRIBUTE_SALE = 0x01
    }
}
