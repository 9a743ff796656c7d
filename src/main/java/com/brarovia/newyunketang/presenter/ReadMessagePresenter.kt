/*
 * Marks one or more messages read in a single request. The ids are joined into one comma-separated
 * string and sent through ApiService on the IO scheduler. The reply is delivered on the main
 * thread to showReadMessage, followed by readMessageComplete.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.SimpleEntity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ReadMessagePresenter @Inject constructor(
    private val apiService: ApiService,
    private val view: ReadMessageContract.View
) : ReadMessageContract.Presenter {
    override fun readMessage(vararg messageId: Int) {
        // Commas go only between ids, never after the last one, so readMessage(3, 7, 9) builds
        // "3,7,9", the same result as joinToString(",").
        val builder = StringBuilder()
        for (i in messageId.indices) {
            builder.append(messageId[i])
            if (i != messageId.size - 1) {
                builder.append(",")
            }
        }
        apiService.readMessage(builder.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SimpleEntity> {
                override fun onComplete() {
                    view.readMessageComplete()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(simpleEntity: SimpleEntity) {
                    view.showReadMessage(simpleEntity)
                }

                // A failure reaches the view only as completion, with no reply shown and no error
                // callback.
                override fun onError(e: Throwable) {
                    onComplete()
                }

            })
    }
}
