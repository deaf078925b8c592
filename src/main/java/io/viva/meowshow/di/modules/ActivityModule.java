/*
 * Dagger module holding the Activity passed to its constructor; it declares no provider methods.
 */
package io.viva.meowshow.di.modules;

import android.app.Activity;

import dagger.Module;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
