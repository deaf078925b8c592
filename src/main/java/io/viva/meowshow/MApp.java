/*
 * Builds the app-wide dependency component once when the process starts, subscribes the shared
 * ConfigManager on its bus, then starts the two startup lookups whose results that manager keeps;
 * other code reaches the same component through getApplicationComponent.
 */
package io.viva.meowshow;

import android.app.Application;

import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.di.components.ApplicationComponent;
import io.viva.meowshow.di.components.DaggerApplicationComponent;
import io.viva.meowshow.di.modules.ApplicationModule;
import io.viva.meowshow.rest.RestMeowShowDataSource;

public class MApp extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule())
                .build();

        // 启动时获取系统配置和风格列表，结果由ConfigManager保存
        applicationComponent.bus().register(ConfigManager.getInstance());
        // The bus registration comes before these calls so that ConfigManager is already
        // subscribed when their results are posted.
        RestMeowShowDataSource restMeowShowDataSource = applicationComponent.restMeowShowDataSource();
        restMeowShowDataSource.getConfig();
        restMeowShowDataSource.getAllStyles();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
