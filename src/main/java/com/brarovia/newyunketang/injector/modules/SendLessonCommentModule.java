/*
 * Dagger module that supplies the SendLessonCommentContract.View passed to its constructor
 * wherever the component injects that view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SendLessonCommentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SendLessonCommentModule {
    private SendLessonCommentContract.View view;

    /**
     * Returns the stored view unchanged; a null here fails later in the factory's null check.
     */
    @Provides
    public SendLessonCommentContract.View getView() {
        return view;
    }

    public SendLessonCommentModule(SendLessonCommentContract.View view) {
        this.view = view;
    }
}
