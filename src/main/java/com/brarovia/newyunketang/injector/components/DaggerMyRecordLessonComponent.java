/*
 * Supplies a MyRecordLessonFragment with a MyLessonsPresenter. The presenter is built from the
 * NetComponent's ApiService and the view held by a MyLessonsModule. The Builder requires the
 * module and the NetComponent. It also accepts a LoadOnLineVideoModule, which plays no part in
 * building or injecting. Every inject call creates a fresh presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LoadOnLineVideoModule;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerMyRecordLessonComponent implements MyRecordLessonComponent {
  private final MyLessonsModule myLessonsModule;

  private final NetComponent netComponent;

  private DaggerMyRecordLessonComponent(MyLessonsModule myLessonsModuleParam,
      NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.myLessonsModule = myLessonsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // A new presenter per call. A null ApiService from netComponent raises NullPointerException with
  // the message.
  private MyLessonsPresenter getMyLessonsPresenter() {
    return new MyLessonsPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), MyLessonsModule_GetViewFactory.getView(myLessonsModule));
  }

  @Override
  public void inject(MyRecordLessonFragment fragment) {
    injectMyRecordLessonFragment(fragment);
  }

  // Sets the single presenter field and hands the instance back; inject() discards the result.
  private MyRecordLessonFragment injectMyRecordLessonFragment(MyRecordLessonFragment instance) {
    MyRecordLessonFragment_MembersInjector.injectMyLessonsPresenter(instance, getMyLessonsPresenter());
    return instance;
  }

  public static final class Builder {
    private MyLessonsModule myLessonsModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loadOnLineVideoModule(LoadOnLineVideoModule loadOnLineVideoModuleParam) {
      // Null still throws here, so a caller passing this module must pass a real one. The value is
      // neither stored nor checked by build().
      Preconditions.checkNotNull(loadOnLineVideoModuleParam);
      return this;
    }

    public Builder myLessonsModule(MyLessonsModule myLessonsModuleParam) {
      this.myLessonsModule = Preconditions.checkNotNull(myLessonsModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Only myLessonsModule and netComponent are required. A missing one throws
     * IllegalStateException.
     */
    public MyRecordLessonComponent build() {
      Preconditions.checkBuilderRequirement(myLessonsModule, MyLessonsModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMyRecordLessonComponent(myLessonsModule, netComponent);
    }
  }
}
