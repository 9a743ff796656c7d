/*
 * Sends the clear-all request through ApiService and forwards the outcome to the injected view.
 * Each reply reaches showClearAllMessage, and the end of the stream reaches
 * clearAllMessageComplete. An error is folded into that same completion call, so the view gets no
 * separate failure signal.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.SimpleEntity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ClearAllMessagePresenter @Inject constructor(
    private val apiService: ApiService,
    private val view: ClearAllMessageContract.View
) : ClearAllMessageContract.Presenter {
    override fun clearAllMessage() {
        // The request runs on the IO scheduler whatever the operator order, and every callback
        // arrives on the main thread.
        apiService.clearAllMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<SimpleEntity> {
                override fun onComplete() {
                    view.clearAllMessageComplete()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: SimpleEntity) {
                    view.showClearAllMessage(t)
                }

                override fun onError(e: Throwable) {
                    onComplete()
                }

            })
    }
}
