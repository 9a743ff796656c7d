/*
 * Supplies StudyRecordFragment with a StudyRecordPresenter made from the NetComponent's ApiService
 * and the view provided by StudyRecordModule. Both inputs must be given to the Builder before
 * build succeeds. Each inject call creates a new presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.StudyRecordModule;
import com.brarovia.newyunketang.injector.modules.StudyRecordModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.StudyRecordPresenter;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStudyRecordComponent implements StudyRecordComponent {
  private final NetComponent netComponent;

  private final StudyRecordModule studyRecordModule;

  private DaggerStudyRecordComponent(
      StudyRecordModule studyRecordModuleParam,
      NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.studyRecordModule = studyRecordModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private StudyRecordPresenter getStudyRecordPresenter() {
    // Unlike the other presenters here, the constructor takes the ApiService first and the view
    // second. A null ApiService throws NullPointerException with the quoted message before the
    // view is requested.
    return new StudyRecordPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),StudyRecordModule_GetViewFactory.getView(studyRecordModule));
  }

  @Override
  public void inject(StudyRecordFragment studyRecordFragment) {
    injectStudyRecordFragment(studyRecordFragment);
  }

  /**
   * Hands over a fresh presenter each time, so repeated injection replaces the earlier presenter
   * with a new one.
   */
  private StudyRecordFragment injectStudyRecordFragment(StudyRecordFragment instance) {
    StudyRecordFragment_MembersInjector.injectStudyRecordPresenter(instance, getStudyRecordPresenter());
    return instance;
  }

  public static final class Builder {
    private StudyRecordModule studyRecordModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder studyRecordModule(StudyRecordModule studyRecordModuleParam) {
      this.studyRecordModule = Preconditions.checkNotNull(studyRecordModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Fails with IllegalStateException naming StudyRecordModule if it is unset, and otherwise
     * names NetComponent if that is missing.
     */
    public StudyRecordComponent build() {
      Preconditions.checkBuilderRequirement(studyRecordModule, StudyRecordModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerStudyRecordComponent(studyRecordModule, netComponent);
    }
  }
}
