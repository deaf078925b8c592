/*
 * Shows a paged grid of models for the current model type and city, in either a three-column small
 * layout or a one-column large layout. onCreateView wires the RecyclerView, adapter and pull/push
 * listeners, then getModelList sends a search request whose RespSearchPictureList answer is
 * handled by the Otto subscriber onGetModelList, which replaces the adapter data. The fields
 * modelType, offset and viewMode are shared state: bus events and swipe gestures change them and
 * then reload or relayout, while item, share and like clicks read the adapter data by position.
 * The host activity must implement OnFragmentInteractionListener and is told when the model type
 * changes.
 */
package io.viva.meowshow.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import io.viva.locate.LocationManager;
import io.viva.meowshow.R;
import io.viva.meowshow.adapters.ModelsAdapter;
import io.viva.meowshow.bo.request.ReqCancelModelLike;
import io.viva.meowshow.bo.request.ReqModelLike;
import io.viva.meowshow.bo.request.ReqSearchPictureList;
import io.viva.meowshow.bo.response.RespSearchPictureList;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.event.LogOutEvent;
import io.viva.meowshow.event.OpenModelEvent;
import io.viva.meowshow.event.SwitchViewModeEvent;
import io.viva.meowshow.model.Model;
import io.viva.meowshow.mvp.views.NearByView;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.MainActivity;
import io.viva.meowshow.views.activity.ShareActivity;
import io.viva.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NearByFragment extends BaseFragment implements NearByView, ModelsAdapter.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    @InjectView(R.id.grid_models_nearby)
    RecyclerView gridModelsNearby;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;

    /**
     * Page size sent with each search; onLoadMore advances offset by this amount, so offsets run
     * 0, 48, 96.
     */
    private int size = 48;
    private int viewMode = ModelsAdapter.MODE_LARGE;
    /**
     * Sent with searches, likes and detail intents, and replaced when an OpenModelEvent arrives.
     */
    private int modelType = 1;//当前主播类型
    /**
     * Start index of the requested page; reloadModels resets it to 0.
     */
    private int offset = 0;

    private ModelsAdapter modelsAdapter;
    /**
     * Both decorations add 4dp on every side; switchViewMode keeps only one of them attached at a
     * time.
     */
    private SpacesItemDecoration largeItemDecoration;
    private SpacesItemDecoration smallItemDecoration;
    private OnFragmentInteractionListener onFragmentInteractionListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails unless the host implements OnFragmentInteractionListener, and the failure
        // is rethrown as a ClassCastException with an explanatory message.
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (Exception e) {
            throw new ClassCastException("host activity must implements interface OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that events handled after detaching do not reach the old activity; every
        // caller null-checks it.
        onFragmentInteractionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.inject(this, rootView);
        // Built before switchViewMode below, which attaches one of them.
        smallItemDecoration = new SpacesItemDecoration(1, getResources().getDimensionPixelSize(R.dimen.d_4dp), getResources().getDimensionPixelSize(R.dimen.d_4dp), getResources().getDimensionPixelSize(R.dimen.d_4dp), getResources().getDimensionPixelSize(R.dimen.d_4dp));
        largeItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.d_4dp), getResources().getDimensionPixelSize(R.dimen.d_4dp), getResources().getDimensionPixelSize(R.dimen.d_4dp), getResources().getDimensionPixelSize(R.dimen.d_4dp));
        gridModelsNearby.setHasFixedSize(true);
        gridModelsNearby.setItemAnimator(new DefaultItemAnimator());
        modelsAdapter = new ModelsAdapter(getBaseActivity(), ModelsAdapter.MODE_LARGE, new ArrayList<Model>());
        modelsAdapter.setOnClickListener(this);
        gridModelsNearby.setAdapter(modelsAdapter);
        switchViewMode();
        swipeRefresh.setOnPullRefreshListener(this);
        swipeRefresh.setOnPushLoadMoreListener(this);
        // Requests a page with the current type and offset.
        getModelList();
        return rootView;
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }

    @Override
    public void getHotModels() {
    }

    @Subscribe
    public void onLogOut(LogOutEvent logOutEvent) {
        // Only the visible fragment reloads; the new request reads the user key from preferences
        // again and falls back to guest.
        if (isHidden()) {
            return;
        }
        reloadModels();
    }

    @Subscribe
    public void onOpenModelEvent(OpenModelEvent event) {
        if (!isHidden()) {
            // Reloads only when the event is flagged new or names another type: with modelType 1,
            // an event of type 2 switches to 2, tells the host through MSG_MODEL_TYPE and reloads
            // from offset 0, while a repeated type 1 that is not new is ignored.
            if (event.isNew() || event.getType() != modelType) {
                modelType = event.getType();
                if (null != onFragmentInteractionListener) {
                    onFragmentInteractionListener.onFragmentInteraction(MainActivity.MSG_MODEL_TYPE, modelType);
                }
                reloadModels();
            }
        }
    }

    @Subscribe
    public void onSwitchViewModeEvent(SwitchViewModeEvent event) {
        if (!isHidden()) {
            // The guard matters because switchViewMode adds a decoration on each call; reapplying
            // the same mode would attach that decoration a second time, so its offsets would apply
            // twice.
            if (viewMode != event.getMode()) {
                viewMode = event.getMode();
                switchViewMode();
            }
        }
    }

    /**
     * Small mode uses a three-column grid with the small decoration, and large mode uses one
     * column with the large decoration; removing the other decoration first leaves a single
     * spacing set attached. Any other mode only updates the adapter.
     */
    private void switchViewMode() {
        modelsAdapter.setMode(viewMode);
        if (viewMode == ModelsAdapter.MODE_SMALL) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridModelsNearby.setLayoutManager(mLayoutManager);
            gridModelsNearby.removeItemDecoration(largeItemDecoration);
            gridModelsNearby.addItemDecoration(smallItemDecoration);
        } else if (viewMode == ModelsAdapter.MODE_LARGE) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            gridModelsNearby.setLayoutManager(mLayoutManager);
            gridModelsNearby.removeItemDecoration(smallItemDecoration);
            gridModelsNearby.addItemDecoration(largeItemDecoration);
        }
    }

    @Override
    public void getModelList() {
        getBaseActivity().showLoading(false);
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        // Without a stored user key, the request is sent as guest.
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        ReqSearchPictureList reqSearchPictureList = new ReqSearchPictureList();
        reqSearchPictureList.setSize(size);
        reqSearchPictureList.setType(modelType);
        reqSearchPictureList.setOffset(offset);
        reqSearchPictureList.setUserKey(userKey);
        String city = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERADDR);
        // A city saved in preferences takes priority; otherwise the city from LocationManager is
        // used.
        if (TextUtils.isEmpty(city)) {
            city = LocationManager.getInstance().getCity();
        }
        reqSearchPictureList.setCity(city);
        getRestMeowShowDataSource().searchPictureList(reqSearchPictureList);
    }

    @Subscribe
    public void onGetModelList(RespSearchPictureList respSearchPictureList) {
        // Responses that arrive while the fragment is hidden are ignored.
        if (!isHidden()) {
            getBaseActivity().hideLoading();
            // A response counts as a success only with code 0 and a non-null list; anything else
            // posts a failure message and leaves the current data in place.
            if (respSearchPictureList.getCode() == 0 && null != respSearchPictureList.getList()) {
                List<Model> list = new ArrayList<>();
                // Each entry is copied field by field into a new Model, and an empty list yields
                // an empty adapter.
                for (int i = 0; i < respSearchPictureList.getList().size(); i++) {
                    Model model = new Model();
                    RespSearchPictureList.ListEntity listEntity = respSearchPictureList.getList().get(i);
                    model.setHeight(listEntity.getHeight());
                    model.setIsLike(listEntity.getIsLike());
                    model.setModelBizId(listEntity.getModelBizId());
                    model.setModelCoverPic(listEntity.getModelCoverPic());
                    model.setTitleURL(listEntity.getTitleURL());
                    model.setName(listEntity.getName());
                    model.setUpvote(listEntity.getUpvote());
                    model.setWeight(listEntity.getWeight());
                    model.setUserKey(listEntity.getUserkey());
                    list.add(model);
                }
                modelsAdapter.setData(list);
            } else {
                postMessage("获取失败");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views so the destroyed layout is not held; onCreateView injects fresh
        // ones.
        ButterKnife.reset(this);
    }

    @Override
    public void OnItemClick(int position, View view) {
        // position indexes the adapter's current data list; the detail screen receives the model
        // type, biz id and user key.
        Intent intent = new Intent(getBaseActivity(), ModelDetailActivity.class);
        intent.putExtra("model_type", modelType);
        intent.putExtra("model_id", modelsAdapter.getData().get(position).getModelBizId());
        intent.putExtra("user_key", modelsAdapter.getData().get(position).getUserKey());
        startActivity(intent);
    }

    @Override
    public void OnShareClick(int position, View view) {
        // The acting user is the stored key or guest, while the model's own key, biz id, name and
        // cover picture go into the intent.
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        Intent intent = new Intent(getBaseActivity(), ShareActivity.class);
        intent.putExtra("opt_user_key", userKey);
        intent.putExtra("model_user_key", modelsAdapter.getData().get(position).getUserKey());
        intent.putExtra("model_biz_id", modelsAdapter.getData().get(position).getModelBizId());
        intent.putExtra("model_name", modelsAdapter.getData().get(position).getName());
        intent.putExtra("model_headurl", modelsAdapter.getData().get(position).getModelCoverPic());
        startActivity(intent);
        // Applied right after startActivity so the share screen slides up from the bottom.
        getBaseActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }

    @Override
    public void OnLikeClick(int position, View view) {
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        // The view's selected state stands for an existing like: selected sends a cancel request
        // and unselected sends a like request. Both requests carry the model's user key as userKey
        // and the acting user as optUserKey.
        if (view.isSelected()) {
            ReqCancelModelLike reqCancelModelLike = new ReqCancelModelLike();
            reqCancelModelLike.setType(modelType);
            reqCancelModelLike.setUserKey(modelsAdapter.getData().get(position).getUserKey());
            reqCancelModelLike.setOptUserKey(userKey);
            getRestMeowShowDataSource().cancelModelLike(reqCancelModelLike);
        } else {
            ReqModelLike reqModelLike = new ReqModelLike();
            reqModelLike.setType(modelType);
            reqModelLike.setUserKey(modelsAdapter.getData().get(position).getUserKey());
            reqModelLike.setOptUserKey(userKey);
            getRestMeowShowDataSource().modelLike(reqModelLike);
        }
    }

    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {
    }

    // 从第一页重新加载列表
    private void reloadModels() {
        // Clearing the data and notifying before the request empties the grid at once, so rows of
        // the previous type or user do not stay on screen while the new page loads.
        offset = 0;
        modelsAdapter.getData().clear();
        modelsAdapter.notifyDataSetChanged();
        getModelList();
    }

    @Override
    public void onRefresh() {
        reloadModels();
        // Resetting the spinner is posted to run after this callback returns, so it stops before
        // the new data has arrived.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Moves forward one page, for example from offset 48 to 96, then requests that page with
        // the current type.
        offset += size;
        getModelList();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setLoadMore(false);
            }
        });
    }

    @Override
    public void onPushDistance(int distance) {
    }

    @Override
    public void onPushEnable(boolean enable) {
    }

    /**
     * Gives every item the same left, top, right and bottom offsets in pixels, whatever its
     * position.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int mode;
        private int leftSpace;
        private int rightSpace;
        private int bottomSpace;
        private int topSpace;

        public SpacesItemDecoration(int mode, int left, int top, int right, int bottom) {
            super();
            this.mode = mode;
            leftSpace = left;
            topSpace = top;
            rightSpace = right;
            bottomSpace = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            outRect.top = topSpace;
        }
    }
}
