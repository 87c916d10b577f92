/*
 * Injects the single LoginService field of LoginPresenter: injectMembers takes one instance from
 * the provider on each call and assigns it directly through injectMLoginService, which needs the
 * field to be visible in this package.
 */
package com.galrotia.nlmessenger.presenters;

import com.galrotia.nlmessenger.repository.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginService> mLoginServiceProvider;

  public LoginPresenter_MembersInjector(Provider<LoginService> mLoginServiceProvider) {
    this.mLoginServiceProvider = mLoginServiceProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<LoginService> mLoginServiceProvider) {
    return new LoginPresenter_MembersInjector(mLoginServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectMLoginService(instance, mLoginServiceProvider.get());
  }

  public static void injectMLoginService(
      LoginPresenter instance, LoginService mLoginService) {
    instance.mLoginService = mLoginService;
  }
}
