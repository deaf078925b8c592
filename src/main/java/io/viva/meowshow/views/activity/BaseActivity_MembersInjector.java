/*
 * Fills BaseActivity's injected fields. injectMembers first runs the AppCompatActivity injector,
 * then takes one Bus and one RestMeowShowDataSource from their providers on each call. create is a
 * static factory with the same arguments as the constructor.
 */
package io.viva.meowshow.views.activity;

import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import io.viva.meowshow.rest.RestMeowShowDataSource;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<Bus> busProvider;
  private final Provider<RestMeowShowDataSource> restMeowShowDataSourceProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<RestMeowShowDataSource> restMeowShowDataSourceProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert restMeowShowDataSourceProvider != null;
    this.restMeowShowDataSourceProvider = restMeowShowDataSourceProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again, so whether activities share an instance depends on
    // the providers' scope.
    instance.bus = busProvider.get();
    instance.restMeowShowDataSource = restMeowShowDataSourceProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Bus> busProvider,
      Provider<RestMeowShowDataSource> restMeowShowDataSourceProvider) {  
    return new BaseActivity_MembersInjector(supertypeInjector, busProvider, restMeowShowDataSourceProvider);
  }
}
