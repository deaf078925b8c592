/*
 * Shows a vertical list of notice texts, fetched in two steps. checkNotice shows the loading
 * indicator and asks whether notices exist, and only a successful answer with a nonzero count
 * triggers getNotice. Each answer comes back to an Otto subscriber, and each outcome hides the
 * indicator, the last one in onGetNotice. A fresh check runs on view creation, on logout and
 * whenever the fragment is shown again after being hidden.
 */
package io.viva.meowshow.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.adapters.NoticeAdapter;
import io.viva.meowshow.bo.request.ReqCheckNewNotice;
import io.viva.meowshow.bo.request.ReqGetNotice;
import io.viva.meowshow.bo.response.RespCheckNewNotice;
import io.viva.meowshow.bo.response.RespGetNotice;
import io.viva.meowshow.event.LogOutEvent;
import io.viva.meowshow.model.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements NoticeAdapter.OnItemClickListener {

    @InjectView(R.id.grid_notice)
    RecyclerView gridNotice;

    private NoticeAdapter noticeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.inject(this, rootView);

        gridNotice.setHasFixedSize(true);
        gridNotice.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        gridNotice.setLayoutManager(layoutManager);
        noticeAdapter = new NoticeAdapter(getBaseActivity(), new ArrayList<Notice>());
        noticeAdapter.setOnItemClickListener(this);
        gridNotice.setAdapter(noticeAdapter);
        checkNotice();
        return rootView;
    }

    @Subscribe
    public void onLogOut(LogOutEvent logOutEvent) {
        // Runs on logout whether or not the fragment is hidden, unlike NearByFragment's handler.
        checkNotice();
    }

    private void checkNotice() {
        getBaseActivity().showLoading(false);
        ReqCheckNewNotice reqCheckNewNotice = new ReqCheckNewNotice();
        reqCheckNewNotice.setId(0);
        getRestMeowShowDataSource().checkNewNotice(reqCheckNewNotice);
    }

    @Subscribe
    public void onCheckNotice(RespCheckNewNotice respCheckNewNotice) {
        // A nonzero code reports a failure, and code 0 with count 0 reports that there are no new
        // notices. Any other count goes on to fetch the notices and keeps the indicator up until
        // onGetNotice.
        if (respCheckNewNotice.getCode() != 0) {
            getBaseActivity().hideLoading();
            postMessage("检查通知失败");
        } else {
            if (respCheckNewNotice.getCount() == 0) {
                getBaseActivity().hideLoading();
                postMessage("没有新通知");
            } else {
                getNotice();
            }
        }
    }

    private void getNotice() {
        ReqGetNotice reqGetNotice = new ReqGetNotice();
        reqGetNotice.setId(0);
        getRestMeowShowDataSource().getNotice(reqGetNotice);
    }

    @Subscribe
    public void onGetNotice(RespGetNotice respGetNotice) {
        getBaseActivity().hideLoading();
        if (respGetNotice.getCode() != 0) {
            postMessage("获取通知失败");
            return;
        }
        List<Notice> list = new ArrayList<>();
        // Only each entry's content is kept, and the result replaces the adapter's list.
        for (int i = 0; i < respGetNotice.getResult().size(); i++) {
            Notice notice = new Notice();
            RespGetNotice.ResultEntity resultEntity = respGetNotice.getResult().get(i);
            notice.setContent(resultEntity.getContent());
            list.add(notice);
        }
        noticeAdapter.setData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void OnItemClick(int position, View view) {
    }

    @Override
    public void OnItemLongClick(int position, View view) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again, for example when NotifyFragment switches to it with a show
        // transaction, runs a new check.
        if (!hidden) {
            checkNotice();
        }
    }
}
