/*
 * Shows a paged grid of models fetched from a remote data source, in a three-column small layout
 * or a one-column large layout. getModelList sends a request built from the current modelType and
 * offset, and the reply arrives later as a RespSearchPictureList event in onGetModelList, which
 * converts each entry to a Model and passes the list to the adapter. Pull-to-refresh resets offset
 * through reloadModels, and push-to-load-more advances it by SIZE. Log-out, open-model and
 * view-mode events are ignored while the fragment is hidden. Item, share and like clicks build
 * intents or requests from the adapter's data at the clicked position.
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
import io.viva.meowshow.mvp.views.MainView;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.MainActivity;
import io.viva.meowshow.views.activity.ShareActivity;
import io.viva.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements MainView, ModelsAdapter.OnClickListener,
        SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    /**
     * Page size sent with every list request and also the step for offset, so after two load-mores
     * offset is 72.
     */
    private static final int SIZE = 36;
    @InjectView(R.id.grid_models_main)
    RecyclerView gridModelsMain;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;
    /**
     * Starts as MODE_LARGE to match the mode the adapter is constructed with in onCreateView.
     */
    private int viewMode = ModelsAdapter.MODE_LARGE;
    /**
     * Category sent with list, like and cancel-like requests and passed to the detail screen; only
     * onOpenModelEvent changes it.
     */
    private int modelType = 1;
    /**
     * Start index of the next page requested; onLoadMore raises it by SIZE and reloadModels sets
     * it back to 0.
     */
    private int offset = 0;
    /**
     * Set in onAttach and cleared in onDetach, which is why onOpenModelEvent null-checks it before
     * use.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    private ModelsAdapter modelsAdapter;
    /**
     * Kept as fields so switchViewMode can remove exactly the instance it added earlier before
     * adding the other one.
     */
    private SpacesItemDecoration smallItemDecoration;
    private SpacesItemDecoration largeItemDecoration;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement the listener makes attach fail with a
        // ClassCastException carrying this message.
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (Exception e) {
            throw new ClassCastException("host activity must implements interface OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentInteractionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.inject(this, v);
        // Both decorations get the same 4dp inset on all four sides and differ only in their mode
        // value.
        smallItemDecoration = new SpacesItemDecoration(1, getResources()
                .getDimensionPixelSize(R.dimen.d_4dp), getResources()
                .getDimensionPixelSize(R.dimen.d_4dp), getResources()
                .getDimensionPixelSize(R.dimen.d_4dp), getResources()
                .getDimensionPixelSize(R.dimen.d_4dp));
        largeItemDecoration = new SpacesItemDecoration(2, getResources()
                .getDimensionPixelSize(R.dimen.d_4dp), getResources()
                .getDimensionPixelSize(R.dimen.d_4dp), getResources()
                .getDimensionPixelSize(R.dimen.d_4dp), getResources()
                .getDimensionPixelSize(R.dimen.d_4dp));
        gridModelsMain.setHasFixedSize(true);
        gridModelsMain.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list; rows appear only after the first response reaches
        // onGetModelList.
        modelsAdapter = new ModelsAdapter(getBaseActivity(), ModelsAdapter.MODE_LARGE, new ArrayList<Model>());
        modelsAdapter.setOnClickListener(this);
        gridModelsMain.setAdapter(modelsAdapter);
        // Must run after the adapter and both decorations exist, since switchViewMode uses all
        // three.
        switchViewMode();
        swipeRefresh.setOnPullRefreshListener(this);
        swipeRefresh.setOnPushLoadMoreListener(this);
        // The first page is requested as soon as the view is built.
        getModelList();
        return v;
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
        // Every subscriber here returns early while the fragment is hidden, so only the visible
        // instance reacts.
        if (isHidden()) {
            return;
        }
        reloadModels();
    }

    @Subscribe
    public void onOpenModelEvent(OpenModelEvent openModelEvent) {
        if (isHidden()) {
            return;
        }
        // Reloads when the event is marked new or names a different type; the same type without
        // the new flag does nothing. Example: type 1 showing and an event of type 2 sets modelType
        // to 2, tells the activity through MSG_MODEL_TYPE, clears the list and requests from
        // offset 0.
        if (openModelEvent.isNew() || openModelEvent.getType() != modelType) {
            modelType = openModelEvent.getType();
            if (onFragmentInteractionListener != null) {
                onFragmentInteractionListener.onFragmentInteraction(MainActivity.MSG_MODEL_TYPE, modelType);
            }
            reloadModels();
        }
    }

    @Subscribe
    public void onSwitchViewModeEvent(SwitchViewModeEvent switchViewModeEvent) {
        if (isHidden()) {
            return;
        }
        // Rebuilds the layout only on a real mode change, so a repeated event does not add a
        // decoration again.
        if (viewMode != switchViewModeEvent.getMode()) {
            viewMode = switchViewModeEvent.getMode();
            switchViewMode();
        }
    }

    /**
     * 切换布局模式
     */
    private void switchViewMode() {
        // Gives the adapter the mode first, then installs a new grid manager with 3 spans for
        // small or 1 for large, removing the other mode's decoration before adding this one; a
        // value matching neither mode leaves the layout untouched.
        modelsAdapter.setMode(viewMode);
        GridLayoutManager mLayoutManager;
        if (viewMode == ModelsAdapter.MODE_SMALL) {
            mLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridModelsMain.setLayoutManager(mLayoutManager);
            gridModelsMain.removeItemDecoration(largeItemDecoration);
            gridModelsMain.addItemDecoration(smallItemDecoration);
        } else if (viewMode == ModelsAdapter.MODE_LARGE) {
            mLayoutManager = new GridLayoutManager(getActivity(), 1);
            gridModelsMain.setLayoutManager(mLayoutManager);
            gridModelsMain.removeItemDecoration(smallItemDecoration);
            gridModelsMain.addItemDecoration(largeItemDecoration);
        }
    }

    @Override
    public void getModelList() {
        // Loading is shown here and hidden in onGetModelList when the reply arrives.
        getBaseActivity().showLoading(false);
        // A missing or empty stored user key falls back to "guest"; the click handlers below apply
        // the same rule.
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        ReqSearchPictureList searchPictureList = new ReqSearchPictureList();
        searchPictureList.setSize(SIZE);
        searchPictureList.setType(modelType);
        searchPictureList.setOffset(offset);
        searchPictureList.setUserKey(userKey);
        // The call returns before the reply; the result comes back through the event subscriber
        // onGetModelList.
        getRestMeowShowDataSource().searchPictureList(searchPictureList);
    }

    @Subscribe
    public void onGetModelList(RespSearchPictureList respSearchPictureList) {
        if (isHidden()) {
            return;
        }
        getBaseActivity().hideLoading();
        // A non-zero code or a null list counts as failure: a message is posted and the adapter's
        // data stays as it was.
        if (respSearchPictureList.getCode() != 0 ||
                respSearchPictureList.getList() == null) {
            postMessage("获取失败");
        } else {
            // Copies each response entry field by field into a new Model, keeping the response
            // order.
            List<Model> modelList = new ArrayList<>();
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
                modelList.add(model);
            }
            modelsAdapter.setData(modelList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views so the fragment does not keep the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void OnItemClick(int position, View v) {
        // Opens the detail screen with the current type plus the model id and owner key of the
        // clicked row.
        Intent intent = new Intent(getBaseActivity(), ModelDetailActivity.class);
        intent.putExtra("model_type", modelType);
        intent.putExtra("model_id", modelsAdapter.getData().get(position).getModelBizId());
        intent.putExtra("user_key", modelsAdapter.getData().get(position).getUserKey());
        startActivity(intent);
    }

    @Override
    public void OnShareClick(int position, View v) {
        // The operator key sent to the share screen uses the same "guest" fallback as the list
        // request.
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
        // Called after startActivity so the slide-up animation applies to this transition.
        getBaseActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }

    @Override
    public void OnLikeClick(int position, View v) {
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        // The pressed view's selected state picks the request: selected means already liked and
        // sends a cancel, otherwise a like. Both carry the model owner's key and the operator's
        // key.
        if (v.isSelected()) {
            ReqCancelModelLike cancelModelLike = new ReqCancelModelLike();
            cancelModelLike.setType(modelType);
            cancelModelLike.setUserKey(modelsAdapter.getData().get(position).getUserKey());
            cancelModelLike.setOptUserKey(userKey);
            getRestMeowShowDataSource().cancelModelLike(cancelModelLike);
        } else {
            ReqModelLike modelLike = new ReqModelLike();
            modelLike.setType(modelType);
            modelLike.setUserKey(modelsAdapter.getData().get(position).getUserKey());
            modelLike.setOptUserKey(userKey);
            getRestMeowShowDataSource().modelLike(modelLike);
        }
    }

    // 从第一页重新加载列表
    private void reloadModels() {
        // Offset returns to 0 and the adapter's list is cleared in place and redrawn, so old rows
        // vanish before the first page is requested again.
        offset = 0;
        modelsAdapter.getData().clear();
        modelsAdapter.notifyDataSetChanged();
        getModelList();
    }

    @Override
    public void onRefresh() {
        reloadModels();
        // The refresh indicator is stopped on the next pass of this thread's message queue, right
        // after the request is sent rather than when its reply arrives.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // Example: with offset 0 the next request asks for items starting at 36.
        offset += SIZE;
        getModelList();

        // Like onRefresh, the load-more indicator is cleared on the next message-queue pass, not
        // when data arrives.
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
     * Gives every item the same fixed insets; getItemOffsets reads only the four spacings, so mode
     * has no effect on the result.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int mode;
        private int leftSpace;
        private int rightSpace;
        private int topSpace;
        private int bottomSpace;

        /**
         * Parameters come in left, top, right, bottom order, which differs from the field order
         * above.
         */
        public SpacesItemDecoration(int mode, int left, int top, int right, int bottom) {
            this.mode = mode;
            this.leftSpace = left;
            this.topSpace = top;
            this.rightSpace = right;
            this.bottomSpace = bottom;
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
