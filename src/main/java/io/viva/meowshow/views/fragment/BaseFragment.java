/*
 * Base fragment whose helpers forward to the host activity cast to BaseActivity. A host of another
 * type fails with ClassCastException, and calls made while the fragment is detached fail because
 * getActivity returns null.
 */
package io.viva.meowshow.views.fragment;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import io.viva.meowshow.rest.RestMeowShowDataSource;
import io.viva.meowshow.views.activity.BaseActivity;

public abstract class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public Bus getBus() {
        return getBaseActivity().getBus();
    }

    public RestMeowShowDataSource getRestMeowShowDataSource() {
        return getBaseActivity().getRestMeowShowDataSource();
    }

    public void postMessage(String msg) {
        getBaseActivity().postMessage(msg);
    }

    // 与BaseActivity一致，可见期间注册到Bus上
    @Override
    public void onStart() {
        super.onStart();
        // onStop undoes exactly this registration, so each start-stop cycle registers once and the
        // fragment gets no events while it is stopped.
        getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getBus().unregister(this);
    }

    /**
     * 与宿主Activity交互，what的含义由宿主定义
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int what, Object object);
    }
}
