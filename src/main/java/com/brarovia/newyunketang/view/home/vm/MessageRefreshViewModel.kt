/*
 * Holds one MediatorLiveData flag that observers watch for refresh signals.
 */
package com.brarovia.newyunketang.view.home.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class MessageRefreshViewModel : ViewModel() {
    val refreshData: MediatorLiveData<Boolean> = MediatorLiveData()
}
