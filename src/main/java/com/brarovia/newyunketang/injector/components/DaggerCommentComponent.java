/*
 * Implements CommentComponent: a Builder takes a SendLessonCommentModule and a NetComponent, and
 * build insists both are present. inject then creates a new SendLessonCommentPresenter for the
 * CommentActivity from the NetComponent's API service and the module's view, in that argument
 * order. The component keeps only these two references and caches no presenter, so injecting again
 * replaces the activity's presenter with a new one.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SendLessonCommentModule;
import com.brarovia.newyunketang.injector.modules.SendLessonCommentModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SendLessonCommentPresenter;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.activity.CommentActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCommentComponent implements CommentComponent {
  private final SendLessonCommentModule sendLessonCommentModule;

  private final NetComponent netComponent;

  private DaggerCommentComponent(Builder builder) {
    this.sendLessonCommentModule = builder.sendLessonCommentModule;
    this.netComponent = builder.netComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    injectCommentActivity(commentActivity);
  }

  /**
   * Resolves the API service on every call; a null service throws with the quoted message, so the
   * presenter never receives null from it.
   */
  private SendLessonCommentPresenter getSendLessonCommentPresenter() {
    return new SendLessonCommentPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        SendLessonCommentModule_GetViewFactory.getView(sendLessonCommentModule));
  }

  /**
   * Returns the activity itself, now holding its presenter.
   */
  private CommentActivity injectCommentActivity(CommentActivity instance) {
    CommentActivity_MembersInjector.injectSendLessonCommentPresenter(
        instance, getSendLessonCommentPresenter());
    return instance;
  }

  public static final class Builder {
    private SendLessonCommentModule sendLessonCommentModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately.
     */
    public Builder sendLessonCommentModule(SendLessonCommentModule sendLessonCommentModule) {
      this.sendLessonCommentModule = Preconditions.checkNotNull(sendLessonCommentModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Fails if either setter was skipped, naming the missing type.
     */
    public CommentComponent build() {
      Preconditions.checkBuilderRequirement(sendLessonCommentModule, SendLessonCommentModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerCommentComponent(this);
    }
  }
}
