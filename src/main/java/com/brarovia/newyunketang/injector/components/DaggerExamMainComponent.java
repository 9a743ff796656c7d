/*
 * Supplies ExamPresenter instances to three screens: ExamMainFragment, ExamFragment and
 * ExamActivity2. One component, built from an ExamModule and a NetComponent, serves all three
 * inject overloads. Each overload builds its own presenter through getExamPresenter before handing
 * it to that screen's members injector. Because presenters are never cached, two screens injected
 * from the same component receive distinct ExamPresenter objects. Both are still built from the
 * same stored module and NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ExamModule;
import com.brarovia.newyunketang.injector.modules.ExamModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ExamPresenter;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2_MembersInjector;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment_MembersInjector;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerExamMainComponent implements ExamMainComponent {
  private final ExamModule examModule;

  private final NetComponent netComponent;

  private DaggerExamMainComponent(ExamModule examModuleParam, NetComponent netComponentParam) {
    this.examModule = examModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injection. It takes the view from ExamModule_GetViewFactory, then the
   * ApiService, which must not be null or Preconditions.checkNotNull throws NullPointerException.
   */
  private ExamPresenter getExamPresenter() {
    return new ExamPresenter(ExamModule_GetViewFactory.getView(examModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The three inject overloads differ only in target type and injector class; all of them obtain
   * their presenter from getExamPresenter.
   */
  @Override
  public void inject(ExamMainFragment fragment) {
    injectExamMainFragment(fragment);
  }

  @Override
  public void inject(ExamFragment fragment) {
    injectExamFragment(fragment);
  }

  @Override
  public void inject(ExamActivity2 activity) {
    injectExamActivity2(activity);
  }

  /**
   * Each of these helpers calls getExamPresenter itself, so presenter construction happens inside
   * the injection of each screen rather than once per component.
   */
  private ExamMainFragment injectExamMainFragment(ExamMainFragment instance) {
    ExamMainFragment_MembersInjector.injectExamPresenter(instance, getExamPresenter());
    return instance;
  }

  private ExamFragment injectExamFragment(ExamFragment instance) {
    ExamFragment_MembersInjector.injectExamPresenter(instance, getExamPresenter());
    return instance;
  }

  private ExamActivity2 injectExamActivity2(ExamActivity2 instance) {
    ExamActivity2_MembersInjector.injectExamPresenter(instance, getExamPresenter());
    return instance;
  }

  public static final class Builder {
    private ExamModule examModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder examModule(ExamModule examModuleParam) {
      this.examModule = Preconditions.checkNotNull(examModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * ExamModule is checked before NetComponent, so when both are missing the message names
     * ExamModule.
     */
    public ExamMainComponent build() {
      if (examModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExamMainComponent(examModule, netComponent);
    }
  }
}
