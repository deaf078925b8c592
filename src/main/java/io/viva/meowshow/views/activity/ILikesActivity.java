/*
 * Shows the current user's liked models in a three-column grid and pages through them. onCreate
 * binds the views, sets up the RecyclerView with a spacing decoration and a ModelsAdapter,
 * registers the pull and push listeners, and then requests the first page. getLikeModelList builds
 * a request from the stored user key and the shared offset. The reply arrives through the Otto bus
 * in onGetLikeModelList, which copies at most SIZE entries into Model objects for the adapter.
 * onLoadMore advances offset before requesting again, and an item click opens ModelDetailActivity
 * with the tapped model's identifiers.
 */
package io.viva.meowshow.views.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.adapters.ModelsAdapter;
import io.viva.meowshow.bo.request.ReqILikeModelList;
import io.viva.meowshow.bo.response.RespILikeModelList;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.model.Model;
import io.viva.meowshow.mvp.views.ILikeView;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.view.SuperSwipeRefreshLayout;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class ILikesActivity extends BaseActivity implements ILikeView, ModelsAdapter.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    /**
     * Page size sent with each request, the cap on entries copied from one response, and the step
     * by which offset advances.
     */
    private final static int SIZE = 36;
    private ModelsAdapter modelsAdapter;

    /**
     * Index of the first entry to request. It starts at 0 and grows by SIZE on each load-more,
     * giving 0, 36, 72; nothing in this class lowers it.
     */
    private int offset = 0;

    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.grid_models)
    RecyclerView gridModels;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;
    @InjectView(R.id.container)
    FrameLayout container;

    private GridLayoutManager mLayoutManager;

    private SpacesItemDecoration spacesItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilikes);
        // Must follow setContentView so the injector finds the ids in the inflated layout; every
        // @InjectView field is null before this call.
        ButterKnife.inject(this);
        initializeToolbar();

        // The first argument is stored as mode, and the four sizes are all the same d_4dp
        // dimension, so each cell is padded equally on every side.
        spacesItemDecoration = new SpacesItemDecoration(1,
                getResources().getDimensionPixelSize(R.dimen.d_4dp),
                getResources().getDimensionPixelSize(R.dimen.d_4dp),
                getResources().getDimensionPixelSize(R.dimen.d_4dp),
                getResources().getDimensionPixelSize(R.dimen.d_4dp));
        mLayoutManager = new GridLayoutManager(this, 3);
        gridModels.setLayoutManager(mLayoutManager);
        gridModels.addItemDecoration(spacesItemDecoration);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on item updates.
        gridModels.setHasFixedSize(true);
        gridModels.setItemAnimator(new DefaultItemAnimator());
        modelsAdapter = new ModelsAdapter(this, ModelsAdapter.MODE_SMALL, new ArrayList<Model>());

        modelsAdapter.setOnClickListener(this);
        gridModels.setAdapter(modelsAdapter);
        swipeRefresh.setOnPullRefreshListener(this);
        swipeRefresh.setOnPushLoadMoreListener(this);

        getLikeModelList();
    }

    /**
     * 设置toolbar，为什么设置toolbar，因为可以隐藏掉actionbar原始的标题名称
     */
    private void initializeToolbar() {
        toolbar.setTitle("");
        toolbar.setContentInsetsRelative(0, 0);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar(toolbar);
    }

    @Override
    public void postMessage(String msg) {
        Crouton.makeText(this, msg, Style.ALERT, container).show();
    }

    @Override
    public void getLikeModelList() {
        // Falls back to the literal key "guest" when none is stored, so a request is still sent
        // when no user key exists.
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        ReqILikeModelList reqILikeModelList = new ReqILikeModelList();
        reqILikeModelList.setUserKey(userKey);
        reqILikeModelList.setOffset(offset);
        reqILikeModelList.setSize(SIZE);
        getRestMeowShowDataSource().iLikeModelList(reqILikeModelList);
    }

    @Subscribe
    public void onGetLikeModelList(RespILikeModelList respILikeModelList) {
        // A non-zero code is treated as failure and leaves the adapter contents untouched; only
        // code 0 leads to new data.
        if (respILikeModelList.getCode() != 0) {
            postMessage("获取失败");
        } else {
            List<Model> data = new ArrayList<>();
            for (int i = 0; i < respILikeModelList.getList().size(); i++) {
                // Copies no more than SIZE entries, so a 40-entry list yields only the first 36
                // models.
                if (i == SIZE) {
                    break;
                }
                Model model = new Model();
                RespILikeModelList.ListEntity entity = respILikeModelList.getList().get(i);
                model.setHeight(entity.getHeight());
                model.setIsLike(entity.getIsLike());
                model.setModelBizId(entity.getModelBizId());
                model.setModelCoverPic(entity.getModelCoverPic());
                model.setName(entity.getName());
                model.setUpvote(entity.getUpvote());
                model.setWeight(entity.getWeight());
                model.setUserKey(entity.getUserkey());
                model.setType(entity.getType());
                data.add(model);
            }
            modelsAdapter.setData(data);
        }
    }

    @Override
    public void OnItemClick(int position, View view) {
        Intent intent = new Intent(this, ModelDetailActivity.class);
        intent.putExtra("model_type", modelsAdapter.getData().get(position).getType());
        intent.putExtra("model_id", modelsAdapter.getData().get(position).getModelBizId());
        intent.putExtra("user_key", modelsAdapter.getData().get(position).getUserKey());
        startActivity(intent);
    }

    @Override
    public void OnShareClick(int position, View view) {

    }

    @Override
    public void OnLikeClick(int position, View view) {

    }

    @Override
    public void onRefresh() {
        // The Handler is created on the main thread here, so the refresh indicator is cleared
        // after this callback returns, and no data is fetched.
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
        // Advancing before the request makes it ask for the next page, for example from offset 36
        // to 72.
        offset += SIZE;
        getLikeModelList();
        // As in onRefresh, the load-more indicator is cleared on the next looper pass, not when
        // the response arrives.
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
     * Adds a fixed inset around every item. Because neighbours each contribute their own inset,
     * the gap between two cells is left plus right (or top plus bottom), while grid edges get a
     * single inset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int leftSpace;
        private int topSpace;
        private int rightSpace;
        private int bottomSpace;
        private int mode;

        public SpacesItemDecoration(int mode, int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
            this.mode = mode;
            this.leftSpace = leftSpace;
            this.topSpace = topSpace;
            this.rightSpace = rightSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same four values are applied to every child, whatever its position, parent or
            // state.
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            outRect.top = topSpace;
        }
    }
}
