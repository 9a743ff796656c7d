/*
 * Supplies a MyLiveLessonFragment with its presenter. The Builder collects a MyLessonsModule and a
 * NetComponent, and build() refuses to proceed unless both are set. Each inject call builds a new
 * MyLessonsPresenter from the NetComponent's ApiService and the module's view, then stores it in
 * the fragment. The component keeps no state beyond those two references.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerMyLiveLessonComponent implements MyLiveLessonComponent {
  private final MyLessonsModule myLessonsModule;

  private final NetComponent netComponent;

  // Only Builder.build() reaches this constructor, and only after both values have passed its
  // checks, so neither field is ever null here.
  private DaggerMyLiveLessonComponent(MyLessonsModule myLessonsModuleParam,
      NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.myLessonsModule = myLessonsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new presenter on each call, so injecting twice gives two distinct presenters. If
  // getApiService() returns null, this throws a NullPointerException carrying the given message
  // before the presenter is built.
  private MyLessonsPresenter getMyLessonsPresenter() {
    return new MyLessonsPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), MyLessonsModule_GetViewFactory.getView(myLessonsModule));
  }

  @Override
  public void inject(MyLiveLessonFragment fragment) {
    injectMyLiveLessonFragment(fragment);
  }

  // Returns the same instance it was given; inject() ignores the return value.
  private MyLiveLessonFragment injectMyLiveLessonFragment(MyLiveLessonFragment instance) {
    MyLiveLessonFragment_MembersInjector.injectMyLessonsPresenter(instance, getMyLessonsPresenter());
    return instance;
  }

  public static final class Builder {
    private MyLessonsModule myLessonsModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException, not later in build().
     */
    public Builder myLessonsModule(MyLessonsModule myLessonsModuleParam) {
      this.myLessonsModule = Preconditions.checkNotNull(myLessonsModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException for the first of the two inputs whose setter was never called.
     */
    public MyLiveLessonComponent build() {
      Preconditions.checkBuilderRequirement(myLessonsModule, MyLessonsModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMyLiveLessonComponent(myLessonsModule, netComponent);
    }
  }
}
