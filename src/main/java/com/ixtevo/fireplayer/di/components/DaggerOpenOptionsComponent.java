/*
 * Wires the open-options screen: the Builder requires an OpenOptionsModule, and the component sets
 * the OpenOptionsFragment's presenter from that module. It also sets the
 * OpenOptionsPresenterImpl's TV flag, global views, file utilities and view. The fragment receives
 * the module's presenter without injecting it, so that presenter needs its own inject call.
 * Nothing is cached between calls, so each injection asks the module again.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fireplayer.di.modules.OpenOptionsModule;
import com.ixtevo.fireplayer.di.modules.OpenOptionsModule_ProvidesFileUtilsFactory;
import com.ixtevo.fireplayer.di.modules.OpenOptionsModule_ProvidesGlobalViewsFactory;
import com.ixtevo.fireplayer.di.modules.OpenOptionsModule_ProvidesOpenOptionsViewFactory;
import com.ixtevo.fireplayer.di.modules.OpenOptionsModule_ProvidesOpenPresenterFactory;
import com.ixtevo.fireplayer.presenter.implementation.OpenOptionsPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.OpenOptionsPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.OpenOptionsFragment;
import com.ixtevo.fireplayer.view.implementation.OpenOptionsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOpenOptionsComponent {
  private DaggerOpenOptionsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class OpenOptionsComponentImpl implements OpenOptionsComponent {
    /**
     * Sole dependency source for both inject methods, fixed at construction.
     */
    private final OpenOptionsModule openOptionsModule;

    private final OpenOptionsComponentImpl openOptionsComponentImpl;

    /**
     * The self-reference field is assigned but not used by any method.
     */
    private OpenOptionsComponentImpl(OpenOptionsModule openOptionsModuleParam) {
      this.openOptionsComponentImpl = this;
      this.openOptionsModule = openOptionsModuleParam;
    }

    @Override
    public void inject(OpenOptionsFragment openFragment) {
      injectOpenOptionsFragment(openFragment);
    }

    @Override
    public void inject(OpenOptionsPresenterImpl openOptionsPresenterImpl) {
      injectOpenOptionsPresenterImpl(openOptionsPresenterImpl);
    }

    /**
     * Sets only the presenter field; the public inject ignores the returned instance.
     */
    private OpenOptionsFragment injectOpenOptionsFragment(OpenOptionsFragment instance) {
      OpenOptionsFragment_MembersInjector.injectMPresenter(instance, OpenOptionsModule_ProvidesOpenPresenterFactory.providesOpenPresenter(openOptionsModule));
      return instance;
    }

    /**
     * Fills four fields, each from a fresh module call; the TV flag bypasses the factory classes
     * and comes from providesIsTv directly.
     */
    private OpenOptionsPresenterImpl injectOpenOptionsPresenterImpl(OpenOptionsPresenterImpl instance) {
      OpenOptionsPresenterImpl_MembersInjector.injectIsTv(instance, openOptionsModule.providesIsTv());
      OpenOptionsPresenterImpl_MembersInjector.injectGlobalViews(instance, OpenOptionsModule_ProvidesGlobalViewsFactory.providesGlobalViews(openOptionsModule));
      OpenOptionsPresenterImpl_MembersInjector.injectFileUtils(instance, OpenOptionsModule_ProvidesFileUtilsFactory.providesFileUtils(openOptionsModule));
      OpenOptionsPresenterImpl_MembersInjector.injectOpenOptionsView(instance, OpenOptionsModule_ProvidesOpenOptionsViewFactory.providesOpenOptionsView(openOptionsModule));
      return instance;
    }
  }

  public static final class Builder {
    private OpenOptionsModule openOptionsModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null; a second call overwrites the first module.
     */
    public Builder openOptionsModule(OpenOptionsModule openOptionsModule) {
      this.openOptionsModule = Preconditions.checkNotNull(openOptionsModule);
      return this;
    }

    /**
     * IllegalStateException if openOptionsModule was not set; repeated calls give separate
     * components sharing one module.
     */
    public OpenOptionsComponent build() {
      Preconditions.checkBuilderRequirement(openOptionsModule, OpenOptionsModule.class);
      return new OpenOptionsComponentImpl(openOptionsModule);
    }
  }
}
