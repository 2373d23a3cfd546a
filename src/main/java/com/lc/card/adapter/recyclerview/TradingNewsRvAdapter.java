/*
 * Shows trading news rows in a RecyclerView. The caller hands in a list through setDataBeans, and
 * getItemCount reports its size. onCreateViewHolder inflates one row layout per holder, whose
 * fields ButterKnife fills when the holder is built. onBindViewHolder then copies the item at each
 * position into that holder's views. There is only one holder type, so every holder reaching
 * onBindViewHolder can be cast directly.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.TradingNewsAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TradingNewsRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文对象
    private Context context;

    //对应数据集合
    private List<TradingNewsAsyGet.TradingNewsInfo.DataBean> dataBeans;

    /**
     * Keeps the caller's list itself and redraws every row, so later changes made to that list
     * show only after another notify call. Passing null empties the view, since getItemCount then
     * returns 0.
     */
    public void setDataBeans(List<TradingNewsAsyGet.TradingNewsInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public TradingNewsRvAdapter(Context context) {
        this.context = context;

    }

    /**
     * 创建viewholder对象
     *
     * @param parent   对应父布局对象
     * @param viewType 对应布局类型
     * @return 对应viewholder对象
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with parent so the row gets its layout params, but without attaching it,
        // because RecyclerView adds the row to itself.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_trading_new_holder, parent, false);
        return new TradingNewsHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }


    /**
     * 对数据进行绑定
     *
     * @param holder   对应对象
     * @param position 对应位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TradingNewsHolder tradingNewsHolder = (TradingNewsHolder) holder;
        TradingNewsAsyGet.TradingNewsInfo.DataBean dataBean = dataBeans.get(position);
        GlideLoader.getInstance().get(dataBean.getFile(), tradingNewsHolder.mRoundCircleIv);
        tradingNewsHolder.mTradingNewNameTv.setText(dataBean.getName());
        tradingNewsHolder.mTradingNewsTimeTv.setText(dataBean.getDatetime());
        tradingNewsHolder.mTradingNewsInfoTv.setText(dataBean.getInfo());
        // Builds one styled line with two label texts in black and the price and the total sum in
        // a second colour, each amount prefixed with the yuan sign. For a price of 12.5 and a sum
        // of 300 the amounts read ￥12.5 and ￥300. A null value from either getter is concatenated
        // as the text null.
        tradingNewsHolder.mTradingNewStatusTv.setText(Html.fromHtml(" <font color='#000000'> 赚 </font>  <font color='#C23A3F'>￥"
                + dataBean.getPrice() + " </font><font color='#000000'> 累计收益 </font> <font color='#C23A3F'>￥"
                + (dataBean.getSum()) + "</font> "));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDataBeans call, gives an empty list instead of a
        // crash.
        return dataBeans != null ? dataBeans.size() : 0;
    }


    /**
     * view holder
     */
    public class TradingNewsHolder extends RecyclerView.ViewHolder {
        // 圆角的imageView
        @BindView(R.id.round_circle_iv)
        RoundCornerImageView mRoundCircleIv;
        // 交易名称
        @BindView(R.id.trading_new_name_tv)
        TextView mTradingNewNameTv;
        //交易时间
        @BindView(R.id.trading_news_time_tv)
        TextView mTradingNewsTimeTv;
        //交易信息
        @BindView(R.id.trading_news_info_tv)
        TextView mTradingNewsInfoTv;
        //交易状态
        @BindView(R.id.trading_new_status_tv)
        TextView mTradingNewStatusTv;
        //交易卡片布局
        @BindView(R.id.trading_new_card_ll)
        LinearLayout mTradingNewCardLl;

        public TradingNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
