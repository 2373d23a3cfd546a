package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.HuamCircleGetNameAsyGet;
import com.lc.card.conn.HuamCircleListTopAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.inter.ClickRongImRemoveBack;
import com.lc.card.inter.ClickUserCallBack;
import com.lc.card.rongkit.card.MyCardMessage;
import com.lc.card.rongkit.image.CustomImageMessage;
import com.lc.card.rongkit.red.CustomPacketMessage;
import com.lc.card.rongkit.video.CustomVideoMessage;
import com.lc.card.util.Util;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts circle. Five fixed rows come first: 0 system messages, 1 business messages,
 * 2 alliance service, 3 card exchange (texts and counts from the top info), 4 the proxy group
 * (its last message from setDaili, its unread count from the group's conversation). Taps on them
 * report the row index to clickSysCallBack. The private conversations follow, named and pictured
 * from the bottom beans by target id; a tap opens the chat through clickConversationCallBack and a
 * long press asks clickRongImRemoveBack to remove it.
 */
public class HumanCircleRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SYS = 0;
    private static final int TYPE_CONVERSATION = 1;
    private static final int SYS_COUNT = 5;

    private Context context;
    private List<HuamCircleListTopAsyGet.Info.DataTopBean> topBeans;
    private List<HuamCircleGetNameAsyGet.Info.DataBean> bottomBeans;
    /**
     * Private conversations only, in the order the IM list gives them.
     */
    private List<Conversation> conversations = new ArrayList<>();
    private String proxyGroup = "";
    private int proxyUnread;
    private String dailiContent = "";
    private String dailiTime = "";
    private ClickCallBack<Integer> clickSysCallBack;
    private ClickUserCallBack clickConversationCallBack;
    private ClickRongImRemoveBack clickRongImRemoveBack;

    public HumanCircleRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickSysCallBack(ClickCallBack<Integer> clickSysCallBack) {
        this.clickSysCallBack = clickSysCallBack;
    }

    public void setClickConversationCallBack(ClickUserCallBack clickConversationCallBack) {
        this.clickConversationCallBack = clickConversationCallBack;
    }

    public void setClickRongImRemoveBack(ClickRongImRemoveBack clickRongImRemoveBack) {
        this.clickRongImRemoveBack = clickRongImRemoveBack;
    }

    /**
     * Only the first bean is shown.
     */
    public void setTopBeans(List<HuamCircleListTopAsyGet.Info.DataTopBean> topBeans) {
        this.topBeans = topBeans;
        notifyDataSetChanged();
    }

    public void setProxyGroup(String proxyGroup) {
        this.proxyGroup = proxyGroup == null ? "" : proxyGroup;
        notifyDataSetChanged();
    }

    /**
     * The proxy group's last message and its time.
     */
    public void setDaili(String content, String time) {
        this.dailiContent = content;
        this.dailiTime = time;
        notifyDataSetChanged();
    }

    /**
     * Keeps the private conversations and takes the proxy group's unread count; null clears.
     */
    public void setConversations(List<Conversation> conversations) {
        this.conversations = new ArrayList<>();
        proxyUnread = 0;
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    this.conversations.add(conversation);
                } else if (proxyGroup.equals(conversation.getTargetId())) {
                    proxyUnread = conversation.getUnreadMessageCount();
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setBottomBeans(List<HuamCircleGetNameAsyGet.Info.DataBean> bottomBeans) {
        this.bottomBeans = bottomBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < SYS_COUNT ? TYPE_SYS : TYPE_CONVERSATION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_human_circle, parent, false);
        ViewGroup item = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return new HumanCircleHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof HumanCircleHolder)) {
            return;
        }
        HumanCircleHolder circleHolder = (HumanCircleHolder) holder;
        if (position < SYS_COUNT) {
            bindSys(circleHolder, position);
        } else {
            bindConversation(circleHolder, conversations.get(position - SYS_COUNT));
        }
    }

    private void bindSys(HumanCircleHolder holder, final int position) {
        HuamCircleListTopAsyGet.Info.DataTopBean top = topBeans != null && !topBeans.isEmpty() ? topBeans.get(0) : null;
        holder.humanCircleHeadIv.setVisibility(View.GONE);
        String name = "";
        String info = "";
        String time = "";
        int num = 0;
        switch (position) {
            case 0:
                name = "系统消息";
                if (top != null) {
                    name = orDefault(top.getSys_name(), name);
                    info = top.getSys_info();
                    time = top.getSys_datetime();
                    num = top.getSys_num();
                }
                break;
            case 1:
                name = "业务消息";
                if (top != null) {
                    name = orDefault(top.getBusiness_name(), name);
                    info = top.getBusiness_info();
                    time = top.getBusiness_datetime();
                    num = top.getBusiness_num();
                }
                break;
            case 2:
                name = "联盟客服";
                break;
            case 3:
                name = "兑卡";
                if (top != null) {
                    name = orDefault(top.getCard_name(), name);
                    info = top.getCard_info();
                    time = top.getCard_datetime();
                    num = top.getCard_num();
                }
                break;
            case 4:
                name = "代理社群";
                info = dailiContent;
                time = dailiTime;
                num = proxyUnread;
                break;
        }
        holder.humanCircleNameTv.setText(name);
        holder.humanCircleContentTv.setText(info);
        holder.humanCircleTimeTv.setText(time);
        setNum(holder.humanCircleNumTv, num);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSysCallBack != null) {
                    clickSysCallBack.onClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    private void bindConversation(HumanCircleHolder holder, Conversation conversation) {
        final String targetId = conversation.getTargetId();
        HuamCircleGetNameAsyGet.Info.DataBean bean = findBottomBean(targetId);
        final String name = bean == null ? targetId : orDefault(bean.getName(), targetId);
        holder.humanCircleHeadIv.setVisibility(View.VISIBLE);
        if (bean == null || bean.getFile() == null || bean.getFile().isEmpty()) {
            holder.humanCircleHeadIv.setImageResource(R.mipmap.head_icon_default);
        } else {
            GlideLoader.getInstance().get(bean.getFile(), holder.humanCircleHeadIv);
        }
        holder.humanCircleNameTv.setText(name);
        holder.humanCircleContentTv.setText(summary(conversation));
        holder.humanCircleTimeTv.setText(conversation.getSentTime() == 0 ? "" : Util.stampToDate(conversation.getSentTime()));
        setNum(holder.humanCircleNumTv, conversation.getUnreadMessageCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickConversationCallBack != null) {
                    clickConversationCallBack.clickUser(targetId, name);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickRongImRemoveBack != null) {
                    clickRongImRemoveBack.onClick(targetId);
                }
                return true;
            }
        });
    }

    private HuamCircleGetNameAsyGet.Info.DataBean findBottomBean(String targetId) {
        if (bottomBeans != null) {
            for (HuamCircleGetNameAsyGet.Info.DataBean bean : bottomBeans) {
                if (targetId != null && targetId.equals(bean.getId())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * The last message as one line, named by kind as the notifications do.
     */
    private String summary(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof MyCardMessage) {
            return "[名片]";
        } else if (content instanceof CustomImageMessage) {
            return "[图片]";
        } else if (content instanceof CustomPacketMessage) {
            return "[红包]";
        } else if (content instanceof CustomVideoMessage) {
            return "[视频]";
        } else if ("RC:RcNtf".equals(conversation.getObjectName())) {
            return "撤回了一条消息";
        }
        return "";
    }

    private void setNum(TextView numTv, int num) {
        if (num <= 0) {
            numTv.setVisibility(View.GONE);
        } else {
            numTv.setVisibility(View.VISIBLE);
            numTv.setText(num < 100 ? String.valueOf(num) : "99+");
        }
    }

    private static String orDefault(String value, String def) {
        return value == null || value.isEmpty() ? def : value;
    }

    @Override
    public int getItemCount() {
        return SYS_COUNT + conversations.size();
    }

    static class HumanCircleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.human_circle_head_iv)
        RoundCornerImageView humanCircleHeadIv;
        @BindView(R.id.human_circle_name_tv)
        TextView humanCircleNameTv;
        @BindView(R.id.human_circle_content_tv)
        TextView humanCircleContentTv;
        @BindView(R.id.human_circle_time_tv)
        TextView humanCircleTimeTv;
        @BindView(R.id.human_circle_num_tv)
        TextView humanCircleNumTv;

        public HumanCircleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
