/*
 * Fetches one page of a teacher's lessons through ApiService on the IO scheduler and delivers the
 * result to the view on the main thread. The observer captures the caller's isRefresh flag and
 * passes it unchanged to each view callback, so every result and failure carries the flag of the
 * request that produced it.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.utils.LogUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class TeacherLessonsPresenter @Inject constructor(
    private val view: TeacherLessonsContract.View,
    private val apiService: ApiService
) : TeacherLessonsContract.Presenter {
    override fun loadTeacherLessons(teacherId: Int, lessonType: String,page: Int,isRefresh: Boolean) {
        apiService.loadTeacherLessons(teacherId,lessonType,page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<TeacherLessonEntity> {
                override fun onComplete() {
                    view.loadTeacherLessonsComplete(isRefresh)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(teacherLessonEntity: TeacherLessonEntity) {
                    view.showTeacherLessons(teacherLessonEntity,isRefresh)
                }

                // On failure the view first gets loadTeacherLessonsComplete and then
                // loadTeacherLessonsError, both with the same isRefresh, and only after that is
                // the message logged.
                override fun onError(e: Throwable) {
                    onComplete()
                    view.loadTeacherLessonsError(isRefresh)
                    LogUtils.d("getTeacherInfo error:" + e.localizedMessage)
                }

            })
    }
}
