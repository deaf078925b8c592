/*
 * Base for the app's activities. onCreate makes the bars translucent on KitKat and later, injects
 * the bus and data source from the application component, and creates one GuidePager and one
 * loading dialog. The bus is registered from onStart to onStop. Guide and loading show and hide
 * check the current state first, so repeated calls do nothing. finish and onDestroy dismiss a
 * visible dialog, and onDestroy also cancels pending Crouton messages.
 */
package io.viva.meowshow.views.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.squareup.otto.Bus;

import io.viva.meowshow.MApp;
import io.viva.meowshow.R;
import io.viva.meowshow.di.components.ApplicationComponent;
import io.viva.meowshow.di.modules.ActivityModule;
import io.viva.meowshow.rest.RestMeowShowDataSource;
import io.viva.meowshow.utils.VersionUtils;
import io.viva.meowshow.views.GuidePager;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {
    @Inject
    RestMeowShowDataSource restMeowShowDataSource;
    @Inject
    Bus bus;
    protected GuidePager guidePager;
    private Dialog loading;

    public Bus getBus() {
        return bus;
    }

    public RestMeowShowDataSource getRestMeowShowDataSource() {
        return restMeowShowDataSource;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VersionUtils.hasKitkat()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Injection must happen here, before onStart calls bus.register, or bus would still be
        // null.
        getApplicationComponent().inject(this);

        if (guidePager == null) {
            // The pager receives this activity as its context, which meets its need to cast the
            // context to Activity.
            guidePager = new GuidePager(this);
        }

        if (loading == null) {
            loading = new Dialog(this, R.style.loading_dialog);
            loading.setContentView(R.layout.dialog_loading);
        }
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((MApp) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // Builds a new module on every call.
        return new ActivityModule(this);
    }

    /**
     * The pager is not marked attached here, so show adds it over the activity's content as an
     * overlay.
     */
    protected void showGuide() {
        if (!guidePager.isShowing()) {
            guidePager.show();
        }
    }

    public void hideGuide() {
        if (guidePager.isShowing()) {
            guidePager.hide();
        }
    }

    public void showLoading(boolean isCancelable) {
        if (!loading.isShowing()) {
            loading.show();
            // The cancelable flag is applied only when the dialog is newly shown. A call made
            // while it is already visible leaves the earlier setting unchanged.
            loading.setCancelable(isCancelable);
        }
    }

    public void hideLoading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void postMessage(String msg) {
        Crouton.makeText(this, msg, Style.ALERT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This pairs with unregister in onStop, so subscriber methods receive events only while
        // the activity is started.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        if(loading!=null&&loading.isShowing()){
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loading!=null&&loading.isShowing()){
            loading.dismiss();
        }
        Crouton.cancelAllCroutons();
    }
}
