/*
 * Factory that builds a RestMeowShowDataSource by first asking the Bus provider for a Bus and then
 * passing it to ApplicationModule.provideRestMeowShowDataSource. Nothing is cached in this class,
 * so each get repeats both calls. Whether the same Bus or data source comes back each time depends
 * on the provider and the module.
 */
package io.viva.meowshow.di.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.viva.meowshow.rest.RestMeowShowDataSource;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRestMeowShowDataSourceFactory implements Factory<RestMeowShowDataSource> {
  private final ApplicationModule module;
  private final Provider<Bus> busProvider;

  public ApplicationModule_ProvideRestMeowShowDataSourceFactory(ApplicationModule module, Provider<Bus> busProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public RestMeowShowDataSource get() {  
    RestMeowShowDataSource provided = module.provideRestMeowShowDataSource(busProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestMeowShowDataSource> create(ApplicationModule module, Provider<Bus> busProvider) {  
    return new ApplicationModule_ProvideRestMeowShowDataSourceFactory(module, busProvider);
  }
}
