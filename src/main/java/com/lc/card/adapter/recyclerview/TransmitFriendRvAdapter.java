/*
 * Shows a list of friend entries, each with an avatar, name and address. When an entry is tapped,
 * its id goes to the send method of TransmitToFriendsActivity. setDataBeans stores the list and
 * redraws it, and onCreateViewHolder builds a static TransmitFriendHolder from the inflated row.
 * onBindViewHolder fills the views and installs the click listener. The adapter therefore works
 * only when its constructor receives that activity as the context.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.SendFriendAsyGet;
import com.lc.card.ui.activity.TransmitToFriendsActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TransmitFriendRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文对象
    private Context context;
    //数据集合
    private List<SendFriendAsyGet.SendFriendInfo.DataBean> dataBeans;

    public void setDataBeans(List<SendFriendAsyGet.SendFriendInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * 构造函数，因为上下文对象需要传到另外的类用来创建布局对象，
     * 所以定义成类变量，在构造函数中为其赋值
     *
     * @param context 上下文对象
     */
    public TransmitFriendRvAdapter(Context context) {
        // The same context is used for inflating rows and, cast to TransmitToFriendsActivity, as
        // the click target. Any other Context type makes the first tap throw ClassCastException.
        this.context = context;
    }


    /**
     * 重写 onCreateViewHolder 方法，在其中创建viewholder对象，然后将其返回
     *
     * @param parent   recyclerview对象
     * @param viewType 需要创建viewholder对象布局的类型
     * @return 对应viewholder对象
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to parent here, since RecyclerView attaches each row itself.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recommend_friend, parent, false);
        return new TransmitFriendRvAdapter.TransmitFriendHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }

    /**
     * 重写 onBindViewHolder 方法，在其中为数据集合中的数据逐个绑定在对应viewholder上
     *
     * @param holder   对应viewholder对象
     * @param position 条目位置，从0开始
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransmitFriendRvAdapter.TransmitFriendHolder) {
            TransmitFriendRvAdapter.TransmitFriendHolder transmitFriendHolder = (TransmitFriendRvAdapter.TransmitFriendHolder) holder;
            // The list is non-null whenever this runs, because getItemCount returns 0 for a null
            // list, so RecyclerView asks for no position then.
            SendFriendAsyGet.SendFriendInfo.DataBean dataBean = dataBeans.get(position);
            transmitFriendHolder.recommendAddressTv.setText(dataBean.getAddress());
            transmitFriendHolder.recommendNameTv.setText(dataBean.getName());
            GlideLoader.getInstance().get(dataBean.getFilePath(), transmitFriendHolder.recommendRoundIv);
            // A new listener replaces the old one on every bind because holders are reused. The
            // anonymous class captures this position's dataBean, so a recycled row sends the id of
            // the item it currently shows, not the one it first displayed.
            transmitFriendHolder.recommend_round_llyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TransmitToFriendsActivity) context).send(dataBean.getId());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * 需要用一个viewholder对象来保存界面各个组件
     */
    public static class TransmitFriendHolder extends RecyclerView.ViewHolder {

        // 圆角头像
        @BindView(R.id.recommend_round_iv)
        RoundCornerImageView recommendRoundIv;
        //推荐人名称
        @BindView(R.id.recommend_name_tv)
        TextView recommendNameTv;
        //推荐人信息
        @BindView(R.id.recommend_address_tv)
        TextView recommendAddressTv;
        //转赠信息
        @BindView(R.id.recommend_round_llyt)
        LinearLayout recommend_round_llyt;


        //构造函数，在其中将对应控件与组件进行绑定
        public TransmitFriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
