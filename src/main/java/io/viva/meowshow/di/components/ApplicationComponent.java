/*
 * Dagger component that shares one Bus and one RestMeowShowDataSource across the app and injects
 * both into BaseActivity.
 */
package io.viva.meowshow.di.components;

import com.squareup.otto.Bus;

import dagger.Component;

import io.viva.meowshow.di.modules.ApplicationModule;
import io.viva.meowshow.rest.RestMeowShowDataSource;
import io.viva.meowshow.views.activity.BaseActivity;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject(BaseActivity activity);

    Bus bus();

    RestMeowShowDataSource restMeowShowDataSource();
}
