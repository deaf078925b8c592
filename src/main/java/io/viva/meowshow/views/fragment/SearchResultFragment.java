/*
 * Displays search results as a three-column grid and forwards paging requests to the host
 * activity. onCreateView binds the views and sets up the RecyclerView with spacing, an animator
 * and a ModelsAdapter that starts empty. It also registers this fragment as the adapter's click
 * listener and as the swipe layout's pull and push listener. Responses arrive in onGetModelList as
 * Otto events, are converted from response entries into Model objects and are handed to the
 * adapter. A push at the bottom asks the host for more results via MSG_SEARCH_MORE. An item tap
 * opens ModelDetailActivity using data held by the adapter.
 */
package io.viva.meowshow.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.adapters.ModelsAdapter;
import io.viva.meowshow.bo.response.RespSearchPictureList;
import io.viva.meowshow.model.Model;
import io.viva.meowshow.views.activity.ModelDetailActivity;
import io.viva.meowshow.views.activity.SearchActivity;
import io.viva.meowshow.views.activity.ShareActivity;
import io.viva.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements ModelsAdapter.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    @InjectView(R.id.grid_models)
    RecyclerView gridModels;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;

    /**
     * Held only between onAttach and onDetach; onLoadMore dereferences it.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    private SpacesItemDecoration spacesItemDecoration;
    private ModelsAdapter modelsAdapter;

    /**
     * Sent to ModelDetailActivity as model_type for every tapped item. It comes from setModelType,
     * not from the response entries.
     */
    private int modelType;

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public SearchResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (Exception e){
            throw new ClassCastException("host activity must implements interface OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentInteractionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.inject(this, view);

        // Every item gets the d_4dp dimension on all four sides, so two neighbouring cells are
        // separated by twice that gap.
        spacesItemDecoration = new SpacesItemDecoration(1, getResources().getDimensionPixelSize(R.dimen.d_4dp),
                getResources().getDimensionPixelSize(R.dimen.d_4dp),
                getResources().getDimensionPixelSize(R.dimen.d_4dp),
                getResources().getDimensionPixelSize(R.dimen.d_4dp));

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridModels.setLayoutManager(mLayoutManager);
        gridModels.addItemDecoration(spacesItemDecoration);
        // Tells RecyclerView that adapter changes do not alter the grid's own size, so it can skip
        // re-measuring on updates.
        gridModels.setHasFixedSize(true);
        gridModels.setItemAnimator(new DefaultItemAnimator());
        modelsAdapter = new ModelsAdapter(getBaseActivity(), ModelsAdapter.MODE_SMALL, new ArrayList<Model>());
        modelsAdapter.setOnClickListener(this);
        gridModels.setAdapter(modelsAdapter);

        swipeRefresh.setOnPullRefreshListener(this);
        swipeRefresh.setOnPushLoadMoreListener(this);

        return view;
    }

    /**
     * process search result
     *
     * @param respSearchPictureList page model list
     */
    @Subscribe
    public void onGetModelList(RespSearchPictureList respSearchPictureList){
        // Events received while this fragment is hidden are dropped without touching the loading
        // indicator or the grid.
        if (!isHidden()){
            getBaseActivity().hideLoading();
            // Only code 0 with a non-null list counts as success; any other code, or a null list,
            // posts a failure message. An empty list with code 0 still passes, and the empty list
            // goes to the adapter.
            if (respSearchPictureList.getCode() == 0 && respSearchPictureList.getList() != null){
                List<Model> list = new ArrayList<>();
                for (int index = 0; index < respSearchPictureList.getList().size(); index ++){
                    Model model = new Model();
                    RespSearchPictureList.ListEntity listEntity = respSearchPictureList.getList().get(index);
                    model.setHeight(listEntity.getHeight());
                    model.setIsLike(listEntity.getIsLike());
                    model.setModelBizId(listEntity.getModelBizId());
                    model.setModelCoverPic(listEntity.getModelCoverPic());
                    model.setTitleURL(listEntity.getTitleURL());
                    model.setName(listEntity.getName());
                    model.setUpvote(listEntity.getUpvote());
                    model.setWeight(listEntity.getWeight());
                    // The entry's getUserkey value becomes the model's user key, which OnItemClick
                    // later reads back.
                    model.setUserKey(listEntity.getUserkey());
                    list.add(model);
                }
                modelsAdapter.setData(list);
            } else {
                postMessage("获取失败");
            }
        }
    }

    /**
     * Empties the list returned by getData in place, then notifies the adapter so the grid redraws
     * with no items.
     */
    public void clear(){
        modelsAdapter.getData().clear();
        modelsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void OnItemClick(int position, View view) {
        // position indexes the adapter's current data list, and both the id and the user key come
        // from that same entry.
        Intent intent = new Intent(getBaseActivity(), ModelDetailActivity.class);
        intent.putExtra("model_type", modelType);
        intent.putExtra("model_id", modelsAdapter.getData().get(position).getModelBizId());
        intent.putExtra("user_key", modelsAdapter.getData().get(position).getUserKey());
        startActivity(intent);
    }

    @Override
    public void OnShareClick(int position, View view) {
        startActivity(new Intent(getBaseActivity(), ShareActivity.class));
        // Overriding the transition right after startActivity makes the share screen slide up from
        // the bottom instead of using the default animation.
        getBaseActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
    }

    @Override
    public void OnLikeClick(int position, View view) {

    }

    @Override
    public void onRefresh() {
        // The spinner is turned off through a Handler post on the current thread's queue, not
        // directly inside the callback.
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
        // The host receives the request and decides how to fetch the next page. This fragment only
        // signals it and stops the load-more indicator straight away, before any result arrives.
        onFragmentInteractionListener.onFragmentInteraction(SearchActivity.MSG_SEARCH_MORE, null);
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
     * An inner, non-static class, so each instance holds a reference to the enclosing fragment.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int leftSpace, topSpace, rightSpace, bottomSpace, mode;

        public SpacesItemDecoration(int mode, int left, int top, int right, int bottom) {
            super();
            this.mode = mode;
            this.leftSpace = left;
            this.topSpace = top;
            this.rightSpace = right;
            this.bottomSpace = bottom;
        }

        /**
         * Applies the same four fixed insets to every child, whatever its position or the parent's
         * state.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = this.leftSpace;
            outRect.right = this.rightSpace;
            outRect.bottom = this.bottomSpace;
            outRect.top = this.topSpace;
        }
    }
}
