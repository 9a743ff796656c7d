/*
 * Runs paged lesson searches and passes each result to the view. Both entry points build a string
 * map of query parameters that always holds the page number. Sort, type, category and title are
 * added only when present. The map goes to ApiService.searchLessons along with the page again and
 * a fixed 10. The two entry points differ only in the category check: an Integer that must be
 * non-null, or a String that must be non-empty. Success and failure both end in
 * loadSearchLessonsComplete.
 */
package com.brarovia.newyunketang.presenter;

import android.text.TextUtils;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SearchLessonPresenter implements SearchLessonContract.Presenter {

    private ApiService apiService;
    private SearchLessonContract.View view;

    @Inject
    public SearchLessonPresenter(ApiService apiService , SearchLessonContract.View view){
        this.apiService = apiService;
        this.view = view;
    }

    @Override
    public void loadSearchLessons(Integer cate, String title, LessonType lessonType, SortType sortType, int page) {
        Map<String,String>map = new HashMap<>();
        map.put("page",String.valueOf(page));
        if(sortType !=null)
        map.put("sort",String.valueOf(sortType.getSortType()));
        if(lessonType !=null)
        map.put("type",lessonType.getLessonType());
        // A null Integer category is left out. For example, cate=3, title="" and page=2 with no
        // sort or type yield only {page="2", cate="3"}.
        if(cate != null)
        map.put("cate",String.valueOf(cate));
        if(!TextUtils.isEmpty(title))
        map.put("title",title);
        // observeOn comes first in this chain, yet subscribeOn still moves the whole upstream
        // request onto the io scheduler. Emissions therefore still land on the main thread.
        apiService.searchLessons(map,page,10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SearchLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchLessonEntity value) {
                            view.showSearchLessons(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                                onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadSearchLessonsComplete();
                    }
                });

    }

    @Override
    public void loadCustomSearchLessons(String cate, String title, LessonType lessonType, SortType sortType, int page) {
        Map<String,String>map = new HashMap<>();
        map.put("page",String.valueOf(page));
        if(sortType !=null)
            map.put("sort",String.valueOf(sortType.getSortType()));
        if(lessonType !=null)
            map.put("type",lessonType.getLessonType());
        // TextUtils.isEmpty treats null and "" alike, so either value leaves cate out of the
        // query. String.valueOf on a String adds nothing.
        if(!TextUtils.isEmpty(cate))
            map.put("cate",String.valueOf(cate));
        if(!TextUtils.isEmpty(title))
            map.put("title",title);

        apiService.searchLessons(map,page,10).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SearchLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchLessonEntity value) {
                        view.showSearchLessons(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.loadSearchLessonsComplete();
                    }
                });

    }
}
