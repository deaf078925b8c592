/*
 * Runs a one-to-one message screen for the user key passed in the MSG_TO_USERKEY extra. onCreate
 * binds the views, reads that key, sets up a vertical list backed by ChatAdapter and requests up
 * to 100 history messages. onGetMsg, called through the Otto bus, converts the response into
 * Message objects and appends them to the adapter. send checks the key and the input, then puts
 * the typed message at the head of the adapter list at once. sendMsg then passes it to the data
 * source, and onSendMsg alerts only when the reply code is non-zero.
 */
package io.viva.meowshow.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.R;
import io.viva.meowshow.adapters.ChatAdapter;
import io.viva.meowshow.bo.request.ReqGetMsg;
import io.viva.meowshow.bo.request.ReqSendMsg;
import io.viva.meowshow.bo.response.RespGetMsg;
import io.viva.meowshow.bo.response.RespSendMsg;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.model.Message;
import io.viva.meowshow.mvp.views.LeaveMsgView;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.utils.VersionUtils;
import io.viva.view.crouton.Crouton;
import io.viva.view.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgActivity extends BaseActivity implements LeaveMsgView {

    /**
     * Intent extra name that callers use to pass the recipient's user key.
     */
    public static final String MSG_TO_USERKEY = "toUserKey";

    /**
     * Recipient key from the launching intent. It may be null or empty, in which case send refuses
     * to send.
     */
    private String toUserKey;

    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.toolbar)
    Toolbar  toolbar;
    @InjectView(R.id.btn_emoji)
    ImageView btnEmoji;
    @InjectView(R.id.edt_input)
    EditText edtInput;
    @InjectView(R.id.btn_send)
    Button   btnSend;
    @InjectView(R.id.grid_chat)
    RecyclerView     gridChat;
    @InjectView(R.id.container)
    RelativeLayout   container;
    private ChatAdapter chatAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When VersionUtils.hasKitkat() holds, the translucent status and navigation bars are
        // turned off for this window before the layout is set.
        if (VersionUtils.hasKitkat()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_leave_msg);
        ButterKnife.inject(this);
        initializeToolbar();
        // A missing key only raises an alert; the screen still loads, and fetchHistoryMsg runs
        // with the empty value.
        toUserKey = getIntent().getStringExtra(MSG_TO_USERKEY);
        if (TextUtils.isEmpty(toUserKey)) {
            postMessage("userKey没传");
        }
        gridChat.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        gridChat.setLayoutManager(mLayoutManager);

        chatAdapter = new ChatAdapter(this, new ArrayList<Message>());
        gridChat.setAdapter(chatAdapter);

        fetchHistoryMsg();
    }

    @Override
    public void postMessage(String msg) {
        // The alert is attached inside container rather than the whole window, so it appears
        // within this layout.
        Crouton.makeText(this, msg, Style.ALERT, container).show();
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

    @OnClick(R.id.btn_emoji)
    @Override
    public void openEmoji() {

    }

    @OnClick(R.id.btn_send)
    @Override
    public void send() {
        // The key is checked again at send time because onCreate does not stop the screen when the
        // key is absent.
        if (TextUtils.isEmpty(toUserKey)) {
            postMessage("userKey没传");
            return;
        }
        String msg = edtInput.getText().toString();
        // Empty input is dropped silently, with no alert.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        Message message = new Message();
        message.setToUserKey(toUserKey);
        message.setFromUserKey(userKey);
        message.setMsgContent(msg);
        message.setFromHeadUrl(PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERTITLEURL));
        message.setFromNickName(PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERNAME));
        message.setCreateTime(System.currentTimeMillis());
        // The message is shown immediately at index 0, before the server replies; the input is
        // cleared and the whole list is redrawn.
        chatAdapter.getData().add(0, message);
        edtInput.setText("");
        chatAdapter.notifyDataSetChanged();

        sendMsg(msg);

    }

    private void sendMsg(String msg) {
        // Reads the stored key again with the same "guest" fallback as send, so the request's
        // sender matches the message shown locally.
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {
            userKey = "guest";
        }
        ReqSendMsg reqSendMsg = new ReqSendMsg();
        reqSendMsg.setFromUserKey(userKey);
        reqSendMsg.setToUserKey(toUserKey);
        reqSendMsg.setContent(msg);
        getRestMeowShowDataSource().sendMsg(reqSendMsg);
    }

    @Subscribe
    public void onSendMsg(RespSendMsg respSendMsg) {
        Log.i("send msg result:", "" + respSendMsg.getCode());
        // On failure only an alert is posted; the message that send already inserted stays in the
        // list.
        if (respSendMsg.getCode() != 0) {
            postMessage("发送失败");
        }
    }

    @Override
    public void fetchHistoryMsg() {
        String userKey = PreferencesUtils.getString(this, AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)) {

        }
        ReqGetMsg reqGetMsg = new ReqGetMsg();
        // The request carries the recipient's key as me and caps the history at 100 messages.
        reqGetMsg.setMe(toUserKey);
        reqGetMsg.setLimit(100);
        getRestMeowShowDataSource().getMsg(reqGetMsg);
    }

    @Subscribe
    public void onGetMsg(RespGetMsg respGetMsg) {
        if (respGetMsg.getCode() != 0) {
            postMessage("获取历史消息失败");
        } else {
            List<Message> data = new ArrayList<>();
            for (int i = 0; i < respGetMsg.getMsgs().size(); i++) {
                Message message = new Message();
                RespGetMsg.MsgsEntity entity = respGetMsg.getMsgs().get(i);
                message.setBizId(entity.getBizId());
                message.setFromHeadUrl(entity.getFromHeadUrl());
                message.setFromNickName(entity.getFromNickName());
                message.setFromUserKey(entity.getFromUserKey());
                message.setMsgContent(entity.getMsgContent());
                message.setReceiverDelete(entity.getReceiverDelete());
                message.setSenderDelete(entity.getSenderDelete());
                message.setStatus(entity.getStatus());
                message.setToHeadUrl(entity.getToHeadUrl());
                message.setToNickName(entity.getToNickName());
                message.setToUserKey(entity.getToUserKey());
                message.setTop(entity.getTop());
                message.setId(entity.getId());
                message.setCreateTime(entity.getCreateTime());
                data.add(message);
            }
            // These are appended after whatever the adapter already holds, including any message
            // that send inserted before this reply arrived.
            chatAdapter.getData().addAll(data);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
