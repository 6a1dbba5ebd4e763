/*
 * Fills the mPresenter field of an EditHttpHeadersViewImpl from a provider kept since
 * construction. injectMembers calls get() once per run and passes the result to injectMPresenter,
 * the static method that performs the assignment and that callers may also use directly.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.EditHttpHeadersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHttpHeadersViewImpl_MembersInjector implements MembersInjector<EditHttpHeadersViewImpl> {
  private final Provider<EditHttpHeadersPresenter> mPresenterProvider;

  public EditHttpHeadersViewImpl_MembersInjector(Provider<EditHttpHeadersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditHttpHeadersViewImpl> create(Provider<EditHttpHeadersPresenter> mPresenterProvider) {
    return new EditHttpHeadersViewImpl_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditHttpHeadersViewImpl instance) {
    // A value that is already set is replaced, not kept.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditHttpHeadersViewImpl instance, EditHttpHeadersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
