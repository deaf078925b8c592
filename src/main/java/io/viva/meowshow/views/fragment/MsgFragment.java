/*
 * Lists the current user's messages in a vertical list through a two-step fetch. checkMsg asks the
 * data source for a new-message count, and onCheckMsg either ends with a posted message or calls
 * getMsg to request up to 100 messages. onGetMsg converts each returned entry to a Message and
 * gives the list to the adapter. Loading is shown in checkMsg and hidden at each end of the chain.
 * The check runs when the view is created, on log-out, and each time the fragment becomes
 * unhidden.
 */
package io.viva.meowshow.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.adapters.MsgAdapter;
import io.viva.meowshow.bo.request.ReqCheckNewMsg;
import io.viva.meowshow.bo.request.ReqGetMsg;
import io.viva.meowshow.bo.response.RespCheckNewMsg;
import io.viva.meowshow.bo.response.RespGetMsg;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.event.LogOutEvent;
import io.viva.meowshow.model.Message;
import io.viva.meowshow.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment implements MsgAdapter.OnItemClickListener {

    @InjectView(R.id.grid_msg)
    RecyclerView gridMsg;
    private MsgAdapter msgAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_msg, container, false);
        ButterKnife.inject(this, v);
        gridMsg.setHasFixedSize(true);
        gridMsg.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        gridMsg.setLayoutManager(mLayoutManager);
        msgAdapter = new MsgAdapter(getBaseActivity(), new ArrayList<Message>());
        msgAdapter.setOnItemClickListener(this);
        gridMsg.setAdapter(msgAdapter);
        checkMsg();
        return v;
    }

    @Subscribe
    public void onLogOut(LogOutEvent logOutEvent) {
        checkMsg();
    }

    /**
     * 检查是否有新留言
     */
    private void checkMsg() {
        // Loading stays shown across both requests when messages exist and is hidden in onCheckMsg
        // or onGetMsg.
        getBaseActivity().showLoading(false);
        // A missing or empty stored key falls back to "guest", as it does in getMsg.
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        ReqCheckNewMsg checkNewMsg = new ReqCheckNewMsg();
        checkNewMsg.setMe(userKey);
        checkNewMsg.setCreateTime(0L);
        getRestMeowShowDataSource().checkNewMsg(checkNewMsg);
    }

    @Subscribe
    public void onCheckMsg(RespCheckNewMsg respCheckNewMsg) {
        // A non-zero code ends the chain: loading is hidden and a failure message is posted.
        if (respCheckNewMsg.getCode() != 0) {
            getBaseActivity().hideLoading();
            postMessage("检查留言失败");
        } else {
            // A count of zero also ends the chain with a message and leaves the current list
            // unchanged.
            if (respCheckNewMsg.getCount() == 0) {
                getBaseActivity().hideLoading();
                postMessage("没有新留言");
            } else {
                // Only a non-zero count leads to the full fetch, so loading stays up until
                // onGetMsg.
                getMsg();
            }
        }
    }

    /**
     * 获取留言
     */
    private void getMsg() {
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        ReqGetMsg getMsg = new ReqGetMsg();
        getMsg.setMe(userKey);
        // Asks for at most 100 messages in one request.
        getMsg.setLimit(100);
        getRestMeowShowDataSource().getMsg(getMsg);
    }

    @Subscribe
    public void onGetMsg(RespGetMsg respGetMsg) {
        // Loading is hidden before the code is checked, so it clears on both success and failure.
        getBaseActivity().hideLoading();
        if (respGetMsg.getCode() != 0) {
            postMessage("获取消息失败");
        } else {
            List<Message> messages = new ArrayList<>();
            // Copies each response entry field by field into a new Message, keeping the response
            // order.
            for (int i = 0; i < respGetMsg.getMsgs().size(); i++) {
                Message message = new Message();
                RespGetMsg.MsgsEntity msgs = respGetMsg.getMsgs().get(i);
                message.setBizId(msgs.getBizId());
                message.setFromHeadUrl(msgs.getFromHeadUrl());
                message.setFromNickName(msgs.getFromNickName());
                message.setFromUserKey(msgs.getFromUserKey());
                message.setMsgContent(msgs.getMsgContent());
                message.setReceiverDelete(msgs.getReceiverDelete());
                message.setSenderDelete(msgs.getSenderDelete());
                message.setStatus(msgs.getStatus());
                message.setToHeadUrl(msgs.getToHeadUrl());
                message.setToNickName(msgs.getToNickName());
                message.setToUserKey(msgs.getToUserKey());
                message.setTop(msgs.getTop());
                message.setId(msgs.getId());
                message.setCreateTime(msgs.getCreateTime());
                messages.add(message);
            }
            msgAdapter.setData(messages);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Re-checks only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            checkMsg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Row clicks and long clicks are received but trigger nothing.
     */
    @Override
    public void OnItemClick(int position, View v) {
    }

    @Override
    public void OnItemLongClick(int position, View v) {
    }


}
