/*
 * Shows a message hub with fixed entries (system messages, business messages, support chat, card
 * exchange, agent group) above the user's chat conversations. Each onResume shows a progress
 * dialog and calls getData, which loads the top entries, the support user id and the agent group
 * id from the server, then calls getTalkList. getTalkList fetches the agent group's latest message
 * for its preview and the chat conversation list, then sends the conversation target ids to the
 * server and hands both results to the adapter. serviceId and proxyGroup are shared state written
 * by getData and read by the click handlers and getTalkList, so they stay empty until the first
 * response arrives. A "huanxin" broadcast reruns only getTalkList.
 */
package com.lc.card.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.HumanCircleRvAdapter;
import com.lc.card.conn.HuamCircleGetNameAsyGet;
import com.lc.card.conn.HuamCircleListTopAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.inter.ClickRongImRemoveBack;
import com.lc.card.inter.ClickUserCallBack;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.progress.ProcessCardDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class HumanCircleActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_iv)
    ImageView titleIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.human_circle_lrv)
    LRecyclerView humanCircleLrv;
    private LinearLayoutManager linearLayoutManager;
    private HumanCircleRvAdapter circleRvAdpter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private HuanxinReceiver orderReceiver;
    /**
     * Top-section items from the latest getData response; cleared and refilled on each success.
     */
    private List<HuamCircleListTopAsyGet.Info.DataTopBean> topBeans;
    /**
     * Server records for the conversation targets; cleared on each reply so the adapter is not
     * handed stale entries.
     */
    private List<HuamCircleGetNameAsyGet.Info.DataBean> bottomBeans;
    /**
     * Group chat id from the server; used as the target of the agent group chat and of the
     * last-message query in getTalkList.
     */
    private String proxyGroup = "";
    private String serviceId = "";//客服系统用户ID
    /**
     * Comma-joined target ids of up to 100 conversations, rebuilt on every conversation list
     * reply.
     */
    private String ids = "";
    private ConfirmDiaLog confirmDiaLog;
    /**
     * Only one progress dialog is tracked; an earlier one is dismissed before a new one replaces
     * it.
     */
    private ProcessCardDialog processCardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_circle);
        topBeans = new ArrayList<>();
        bottomBeans = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismissing the previous dialog first keeps a repeated resume from leaving an untracked
        // dialog on screen.
        if (processCardDialog != null)
            processCardDialog.dismiss();
        processCardDialog = new ProcessCardDialog(HumanCircleActivity.this);
        processCardDialog.show();
        getData();
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.human_circle);
        titleRightTv.setText(R.string.search);
        titleIv.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        circleRvAdpter = new HumanCircleRvAdapter(context);
        // LRecyclerView is given this wrapper around circleRvAdpter rather than the inner adapter
        // itself.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(circleRvAdpter);
        humanCircleLrv.setLayoutManager(linearLayoutManager);
        humanCircleLrv.setAdapter(lRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        //接受新消息广播
        IntentFilter filter = new IntentFilter();
        // Any broadcast with action "huanxin" reaches HuanxinReceiver; it stays registered until
        // onDestroy.
        filter.addAction("huanxin");
        orderReceiver = new HuanxinReceiver();
        registerReceiver(orderReceiver, filter);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {
        humanCircleLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the full load without showing the progress dialog.
                getData();
            }
        });
        circleRvAdpter.setClickSysCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer position) {
                // position is the index of the tapped fixed entry, 0 to 4; any other value does
                // nothing.
                switch (position) {
                    case 0://系统消息
                        startVerifyActivity(SystemMessageActivity.class);
                        break;
                    case 1://业务消息
                        startVerifyActivity(BusinessInfoActivity.class);
                        break;
                    case 2://联盟客服
                        // Checked in order: the signed-in user being the support account, then an
                        // empty serviceId (also its state before getData has answered), then the
                        // private chat.
                        if (serviceId.equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("您当前登录的是'联盟客服'账号");
                        } else {
                            if (serviceId.isEmpty()) {
                                UtilToast.show("客服系统维护中");
                            } else {
                                //与某个用户进行私聊
                                RongIM.getInstance().startPrivateChat(context, serviceId, "联盟客服");
                            }
                        }
                        break;
                    case 3://兑卡
                        startVerifyActivity(HumanCircleExchangeCardActivity.class);
                        break;
                    case 4://代理社群
                        // Blocked only for identity 0 that is not the support account; for example
                        // identity 1, or the support account at identity 0, opens the group chat.
                        if (BaseApplication.basePreferences.getIdentity() == 0 && !serviceId.equals(BaseApplication.basePreferences.getUserId()))//普通会员
                            UtilToast.show("您还没有该权限！");
                        else
                            RongIM.getInstance().startGroupChat(context, proxyGroup, "代理社群");
                        break;
                }
            }
        });

        circleRvAdpter.setClickConversationCallBack(new ClickUserCallBack() {
            @Override
            public void clickUser(String userId, String userName) {
                // Opens a private chat with the tapped conversation's user id and name.
                RongIM.getInstance().startPrivateChat(HumanCircleActivity.this.context,userId,userName);
            }
        });

        circleRvAdpter.setClickRongImRemoveBack(new ClickRongImRemoveBack() {
            @Override
            public void onClick(String targetId) {
                // targetId is captured by this callback, so confirming removes the conversation
                // that raised it.
                confirmDiaLog = new ConfirmDiaLog(HumanCircleActivity.this.context, R.style.MyDialog, 6, "是否删除该用户？");
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String value) {
                        confirmDiaLog.dismiss();
                        // On a true result the whole screen reloads behind a fresh progress
                        // dialog; on false or an error only a toast is shown.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                                targetId, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean bool) {
                                        if (bool) {
                                            UtilToast.show("删除成功");
                                            if (processCardDialog != null)
                                                processCardDialog.dismiss();
                                            processCardDialog = new ProcessCardDialog(HumanCircleActivity.this);
                                            processCardDialog.show();
                                            getData();
                                        } else {
                                            UtilToast.show("删除失败");
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode code) {
                                        UtilToast.show(code.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
            }
        });
    }

    private void getData() {
        // topBeans is cleared at once and again in onSuccess before refilling; the adapter
        // receives the new list only on success.
        topBeans.clear();
        new HuamCircleListTopAsyGet(new AsyCallBack<HuamCircleListTopAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, HuamCircleListTopAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // serviceId and proxyGroup are set before getTalkList runs, since its group
                // message query reads proxyGroup.
                serviceId = info.getServiceId();
                proxyGroup = info.getProxyGroup();

                topBeans.clear();
                topBeans.addAll(info.getData_top());
                circleRvAdpter.setTopBeans(topBeans);
                circleRvAdpter.setProxyGroup(proxyGroup);

                getTalkList();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the progress dialog is closed here because getTalkList, which
                // normally closes it, is never reached.
                UtilToast.show(toast);
                if (processCardDialog != null)
                    processCardDialog.dismiss();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // Ends the pull-to-refresh state for this request.
                humanCircleLrv.refreshComplete(10);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    /**
     * Starts two independent requests, the agent group's latest message and the conversation list,
     * whose callbacks can finish in either order.
     */
    public void getTalkList() {
        //获取代理群的最后一条消息
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP,
                proxyGroup, -1,
                1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // A null or empty result leaves the previous preview unchanged.
                        if (messages != null && !messages.isEmpty()) {
                            // The preview text depends on the message type: the text content, a
                            // recall notice, or blank for any other type.
                            if ("RC:TxtMsg".equals(messages.get(0).getObjectName())) {
                                TextMessage textMessage = (TextMessage) messages.get(0).getContent();
                                // The timestamp follows send status: a status named SENT uses the
                                // sent time, and any other status uses the received time.
                                if (messages.get(0).getSentStatus().name().equals("SENT")) {
                                    circleRvAdpter.setDaili(textMessage.getContent(), Util.stampToDate(messages.get(0).getSentTime()));
                                } else {
                                    circleRvAdpter.setDaili(textMessage.getContent(), Util.stampToDate(messages.get(0).getReceivedTime()));
                                }
                            } else if ("RC:RcNtf".equals(messages.get(0).getObjectName())) {
                                if (messages.get(0).getSentStatus().name().equals("SENT")) {
                                    circleRvAdpter.setDaili("您撤回了一条消息", Util.stampToDate(messages.get(0).getSentTime()));
                                } else {
                                    circleRvAdpter.setDaili("撤回了一条消息", Util.stampToDate(messages.get(0).getReceivedTime()));
                                }
                            } else {
                                if (messages.get(0).getSentStatus().name().equals("SENT")) {
                                    circleRvAdpter.setDaili("", Util.stampToDate(messages.get(0).getSentTime()));
                                } else {
                                    circleRvAdpter.setDaili("", Util.stampToDate(messages.get(0).getReceivedTime()));
                                }
                            }
                        }
                    }

                    // Errors leave the preview as it was.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        //获取会话列表
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<Conversation> conversations) {
                // ids is reset first so a repeated call does not append to the previous list.
                ids = "";
                // The progress dialog closes as soon as the conversation list arrives, before the
                // server request for the ids finishes.
                if (processCardDialog != null)
                    processCardDialog.dismiss();
                if (conversations != null && !conversations.isEmpty()) {
                    // At most 100 ids are joined; for example targets "a" and "b" give "a,b," with
                    // a trailing comma.
                    for (int i = 0; i < conversations.size() && i < 100; i++) {
                        ids += (conversations.get(i).getTargetId() + ",");
                    }
                    if (!ids.isEmpty()) {
                        new HuamCircleGetNameAsyGet(new AsyCallBack<HuamCircleGetNameAsyGet.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, HuamCircleGetNameAsyGet.Info info) throws Exception {
                                super.onSuccess(toast, type, info);
                                // Conversations and server records reach the adapter together only
                                // after the server replies, so on failure the list keeps its
                                // previous contents.
                                bottomBeans.clear();
                                if (info.getData() != null && !info.getData().isEmpty())
                                    bottomBeans.addAll(info.getData());
                                circleRvAdpter.setConversations(conversations);
                                circleRvAdpter.setBottomBeans(bottomBeans);
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                UtilToast.show(toast);
                            }
                        }).setIds(ids).execute(true);
                    }
                } else {
                    // With no conversations both lists are cleared without a server call, and the
                    // adapter receives the empty or null list as it is.
                    bottomBeans.clear();
                    circleRvAdpter.setConversations(conversations);
                    circleRvAdpter.setBottomBeans(bottomBeans);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (processCardDialog != null)
                    processCardDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.title_right_ll})
    public void onViewClicked(View view) {
        // Returns early when fastClick() reports true, ignoring the tap.
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_ll:
                // Opens the search screen with Util.FROM_HUMAN_CIRCLE under the "from" extra.
                startActivity(new Intent(context, HumanCircleSearchActivity.class).putExtra("from", Util.FROM_HUMAN_CIRCLE));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initData; the null check covers an activity destroyed
        // before initData ran.
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
        }
        if (processCardDialog != null)
            processCardDialog.dismiss();
    }

    /**
     * Refreshes the group preview and the conversation list on each broadcast, without the
     * top-section request or a progress dialog.
     */
    class HuanxinReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getTalkList();
        }
    }
}
