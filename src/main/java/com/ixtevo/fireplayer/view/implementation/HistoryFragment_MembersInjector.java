/*
 * Fills the mPresenter field of a HistoryFragment. The provider is held from construction;
 * injectMembers takes one value from it per call and stores it through injectMPresenter.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryPresenter> mPresenterProvider;

  public HistoryFragment_MembersInjector(Provider<HistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<HistoryPresenter> mPresenterProvider) {
    return new HistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HistoryFragment instance, HistoryPresenter mPresenter) {
    // Whatever the provider returned is stored as is, null included.
    instance.mPresenter = mPresenter;
  }
}
