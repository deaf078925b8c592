/*
 * Implements ApplicationComponent by wiring the module's factories into providers. Each provider
 * is wrapped in ScopedProvider, so bus() and restMeowShowDataSource() return the same instance on
 * every call for this component. The data source factory is given the bus provider, so it uses the
 * same Bus that MApp registers on, and BaseActivity's injector reuses both providers.
 */
package io.viva.meowshow.di.components;

import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.viva.meowshow.di.modules.ApplicationModule;
import io.viva.meowshow.di.modules.ApplicationModule_ProvideBusFactory;
import io.viva.meowshow.di.modules.ApplicationModule_ProvideRestMeowShowDataSourceFactory;
import io.viva.meowshow.rest.RestMeowShowDataSource;
import io.viva.meowshow.views.activity.BaseActivity;
import io.viva.meowshow.views.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Bus> provideBusProvider;
  private Provider<RestMeowShowDataSource> provideRestMeowShowDataSourceProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerApplicationComponent(Builder builder) {  
    // This check runs only when the JVM has assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Same as building with the default ApplicationModule.
   */
  public static ApplicationComponent create() {  
    return builder().build();
  }

  private void initialize(final Builder builder) {  
    // The bus provider is created first because the data source provider below depends on it.
    this.provideBusProvider = ScopedProvider.create(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));
    this.provideRestMeowShowDataSourceProvider = ScopedProvider.create(ApplicationModule_ProvideRestMeowShowDataSourceFactory.create(builder.applicationModule, provideBusProvider));
    // The no-op injector stands for AppCompatActivity, which has no injected members of its own.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.<AppCompatActivity>noOp(), provideBusProvider, provideRestMeowShowDataSourceProvider);
  }

  @Override
  public void inject(BaseActivity activity) {  
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Bus bus() {  
    return provideBusProvider.get();
  }

  @Override
  public RestMeowShowDataSource restMeowShowDataSource() {  
    return provideRestMeowShowDataSourceProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    public ApplicationComponent build() {  
      // If no module was supplied, build creates a default one, so builder().build() works without
      // configuration.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // An explicit null is rejected at once, not replaced by the default module.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
