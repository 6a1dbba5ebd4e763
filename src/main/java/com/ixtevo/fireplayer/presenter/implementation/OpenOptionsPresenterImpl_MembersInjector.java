/*
 * Populates an OpenOptionsPresenterImpl with a TV flag, a GlobalViews, a FileUtils and an
 * OpenOptionsView. Each of the four is taken from its own stored Provider whenever injectMembers
 * runs and assigned directly to the field of the same name. The static setters carry out every
 * assignment, so they are also the single place where each field is written.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fireplayer.model.interfaces.FileUtils;
import com.ixtevo.fireplayer.view.implementation.GlobalViews;
import com.ixtevo.fireplayer.view.interfaces.OpenOptionsView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class OpenOptionsPresenterImpl_MembersInjector implements MembersInjector<OpenOptionsPresenterImpl> {
  /**
   * injectIsTv takes a primitive, so the Boolean from this provider is unboxed and must not be
   * null.
   */
  private final Provider<Boolean> isTvProvider;

  private final Provider<GlobalViews> globalViewsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<OpenOptionsView> openOptionsViewProvider;

  public OpenOptionsPresenterImpl_MembersInjector(Provider<Boolean> isTvProvider,
      Provider<GlobalViews> globalViewsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<OpenOptionsView> openOptionsViewProvider) {
    this.isTvProvider = isTvProvider;
    this.globalViewsProvider = globalViewsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.openOptionsViewProvider = openOptionsViewProvider;
  }

  public static MembersInjector<OpenOptionsPresenterImpl> create(Provider<Boolean> isTvProvider,
      Provider<GlobalViews> globalViewsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<OpenOptionsView> openOptionsViewProvider) {
    // The factory stores the providers without calling them; values are fetched later, per
    // injection.
    return new OpenOptionsPresenterImpl_MembersInjector(isTvProvider, globalViewsProvider, fileUtilsProvider, openOptionsViewProvider);
  }

  @Override
  public void injectMembers(OpenOptionsPresenterImpl instance) {
    // The order of these calls fixes which fields are already set if a later provider throws. For
    // example, if fileUtilsProvider fails, isTv and globalViews are assigned but openOptionsView
    // is not.
    injectIsTv(instance, isTvProvider.get());
    injectGlobalViews(instance, globalViewsProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectOpenOptionsView(instance, openOptionsViewProvider.get());
  }

  @Named("isTv")
  public static void injectIsTv(OpenOptionsPresenterImpl instance, boolean isTv) {
    instance.isTv = isTv;
  }

  public static void injectGlobalViews(OpenOptionsPresenterImpl instance, GlobalViews globalViews) {
    // This is a direct field write, so the target field has to be accessible from this package.
    instance.globalViews = globalViews;
  }

  public static void injectFileUtils(OpenOptionsPresenterImpl instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectOpenOptionsView(OpenOptionsPresenterImpl instance,
      OpenOptionsView openOptionsView) {
    instance.openOptionsView = openOptionsView;
  }
}
