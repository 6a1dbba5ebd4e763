/*
 * Connects the HTTP header editing view and its presenter. A Builder requires one
 * EditHttpHeadersModule, and the resulting component injects fields into either object by calling
 * that module's providers on each inject. The view receives its presenter. The presenter receives
 * the headers, analytics, the view and a FireRx. No provided value is held by the component, so
 * repeated injections see whatever the module returns at that moment.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule;
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule_ProvidesEditHttpHeadersPresenterFactory;
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule_ProvidesEditHttpHeadersViewFactory;
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule_ProvidesHttpHeadersFactory;
import com.ixtevo.fireplayer.presenter.implementation.EditHttpHeadersPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.EditHttpHeadersPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.EditHttpHeadersViewImpl;
import com.ixtevo.fireplayer.view.implementation.EditHttpHeadersViewImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditHttpHeadersComponent {
  private DaggerEditHttpHeadersComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps only the module for its whole life; all other values are requested from it on demand.
   */
  private static final class EditHttpHeadersComponentImpl implements EditHttpHeadersComponent {
    private final EditHttpHeadersModule editHttpHeadersModule;

    private final EditHttpHeadersComponentImpl editHttpHeadersComponentImpl = this;

    private EditHttpHeadersComponentImpl(EditHttpHeadersModule editHttpHeadersModuleParam) {
      this.editHttpHeadersModule = editHttpHeadersModuleParam;
    }

    /**
     * FireRx needs analytics, so analytics is fetched from the module a second time here, separate
     * from the value injected into mAnalytics.
     */
    private FireRx fireRx() {
      return EditHttpHeadersModule_ProvidesFireRxFactory.providesFireRx(
          editHttpHeadersModule,
          EditHttpHeadersModule_ProvidesAnalyticsFactory.providesAnalytics(editHttpHeadersModule));
    }

    @Override
    public void inject(EditHttpHeadersViewImpl editHttpHeadersViewImpl) {
      injectEditHttpHeadersViewImpl(editHttpHeadersViewImpl);
    }

    @Override
    public void inject(EditHttpHeadersPresenterImpl editHttpHeadersPresenterImpl) {
      injectEditHttpHeadersPresenterImpl(editHttpHeadersPresenterImpl);
    }

    /**
     * The presenter comes from the module, not from this component, so the view is tied to
     * whatever instance the module provides.
     */
    private EditHttpHeadersViewImpl injectEditHttpHeadersViewImpl(EditHttpHeadersViewImpl instance) {
      EditHttpHeadersViewImpl_MembersInjector.injectMPresenter(
          instance,
          EditHttpHeadersModule_ProvidesEditHttpHeadersPresenterFactory
              .providesEditHttpHeadersPresenter(editHttpHeadersModule));
      return instance;
    }

    /**
     * Sets headers, analytics, view and FireRx in that order. FireRx is built last through
     * fireRx(), which triggers another providesAnalytics call.
     */
    private EditHttpHeadersPresenterImpl injectEditHttpHeadersPresenterImpl(
        EditHttpHeadersPresenterImpl instance) {
      EditHttpHeadersPresenterImpl_MembersInjector.injectMHttpHeaders(
          instance, EditHttpHeadersModule_ProvidesHttpHeadersFactory.providesHttpHeaders(editHttpHeadersModule));
      EditHttpHeadersPresenterImpl_MembersInjector.injectMAnalytics(
          instance, EditHttpHeadersModule_ProvidesAnalyticsFactory.providesAnalytics(editHttpHeadersModule));
      EditHttpHeadersPresenterImpl_MembersInjector.injectMEditHttpHeadersView(
          instance,
          EditHttpHeadersModule_ProvidesEditHttpHeadersViewFactory
              .providesEditHttpHeadersView(editHttpHeadersModule));
      EditHttpHeadersPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private EditHttpHeadersModule editHttpHeadersModule;

    private Builder() {}

    public Builder editHttpHeadersModule(EditHttpHeadersModule editHttpHeadersModule) {
      // Rejects null immediately with NullPointerException.
      this.editHttpHeadersModule = Preconditions.checkNotNull(editHttpHeadersModule);
      return this;
    }

    /**
     * Throws IllegalStateException when editHttpHeadersModule was never supplied, because there is
     * no default module for this screen.
     */
    public EditHttpHeadersComponent build() {
      Preconditions.checkBuilderRequirement(editHttpHeadersModule, EditHttpHeadersModule.class);
      return new EditHttpHeadersComponentImpl(editHttpHeadersModule);
    }
  }
}
