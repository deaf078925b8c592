/*
 * Dagger module for application-scoped singletons. The data source is built from the same Bus the
 * module provides, so within one component each is created only once.
 */
package io.viva.meowshow.di.modules;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import io.viva.meowshow.rest.RestMeowShowDataSource;

import javax.inject.Singleton;

/**
 * 全局唯一的Bus和数据源：数据源把结果发到这个Bus上，所有界面都在同一个Bus上订阅
 */
@Module
public class ApplicationModule {

    @Provides
    @Singleton
    Bus provideBus() {
        return new Bus();
    }

    @Provides
    @Singleton
    RestMeowShowDataSource provideRestMeowShowDataSource(Bus bus) {
        return new RestMeowShowDataSource(bus);
    }
}
