/*
 * Shows nearby cards as exchange rows, each with a photo, name, job, company and two action
 * labels. The owner supplies the list through setDataBeans, which redraws every row.
 * onBindViewHolder reads each bean's neglect flag and store value to choose between a selected
 * state with a fixed label and an unselected state with the label text from the layout. Label taps
 * go straight to the host activity, so the Context passed to the constructor must be a
 * CardExchangeActivity.
 */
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
import com.lc.card.conn.FindNearCardAsyPost;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.CardExchangeActivity;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardExchangeRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setDataBeans runs, and getItemCount treats null as zero rows; the caller's list
     * reference is kept as given.
     */
    private List<FindNearCardAsyPost.NearCardInfo.DataBean> dataBeans;
    private ClickCallBack<Integer> neglectCallBack;
    private ClickCallBack<Integer> collectCallBack;

    public CardExchangeRvAdapter(Context context){
        this.context = context;
    }
    public void setNeglectCallBack(ClickCallBack<Integer> callBack){
        this.neglectCallBack = callBack;
    }
    public void setCollectCallBack(ClickCallBack<Integer> callBack){
        this.collectCallBack = callBack;
    }
    /**
     * Replaces the whole list and refreshes every row, since no per-item change is reported.
     */
    public void setDataBeans(List<FindNearCardAsyPost.NearCardInfo.DataBean> dataBeans){
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_exchange,parent,false);
        // The inflated root goes through the screen scale helper, and the view it returns becomes
        // the row; the root must be a ViewGroup or the cast throws.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ExchangeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only ExchangeHolder rows are filled; a holder of any other type is left as it is.
        if(holder instanceof ExchangeHolder){
            ExchangeHolder exchangeHolder =(ExchangeHolder)holder;
            FindNearCardAsyPost.NearCardInfo.DataBean dataBean = dataBeans.get(position);
            // Example: a bean with neglect true shows the label selected with the fixed text,
            // while false restores the text saved in the holder constructor; holders are recycled,
            // so without this reset a row could keep the previous row's text.
            if(dataBean.isNeglect()){
                exchangeHolder.neglectTv.setSelected(true);
                exchangeHolder.neglectTv.setText("已忽略");
            }else {
                exchangeHolder.neglectTv.setSelected(false);
                exchangeHolder.neglectTv.setText(exchangeHolder.neglectDefaultText);
            }
            // Only a store value of exactly 1 marks the card as collected; 0 or any other value
            // shows the default label.
            if(dataBean.getStore()==1){
                exchangeHolder.collectTv.setSelected(true);
                exchangeHolder.collectTv.setText("已收藏");
            }else {
                exchangeHolder.collectTv.setSelected(false);
                exchangeHolder.collectTv.setText(exchangeHolder.collectDefaultText);
            }
            exchangeHolder.cardExchangeNameTv.setText(dataBean.getCardName());
            exchangeHolder.cardExchangeCompanyTv.setText(dataBean.getCardCompany());
            GlideLoader.getInstance().get(dataBean.getCardFile(),exchangeHolder.cardExchangeIv);
            exchangeHolder.cardExchangeJobTv.setText(dataBean.getCardPost());
            // A new listener replaces the old one on every bind and passes the position captured
            // at that bind to the activity's hulue method; the cast throws if the Context is not a
            // CardExchangeActivity.
            exchangeHolder.neglectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CardExchangeActivity)context).hulue(position);
                }
            });
            // Same pattern for the collect label, which calls shoucang with the position captured
            // at bind time.
            exchangeHolder.collectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CardExchangeActivity)context).shoucang(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans!=null?dataBeans.size():0;
    }

    static class ExchangeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.card_exchange_iv)
        RoundCornerImageView cardExchangeIv;
        @BindView(R.id.card_exchange_name_tv)
        TextView cardExchangeNameTv;
        @BindView(R.id.card_exchange_job_tv)
        TextView cardExchangeJobTv;
        @BindView(R.id.card_exchange_company_tv)
        TextView cardExchangeCompanyTv;
        @BindView(R.id.neglect_tv)
        TextView neglectTv;
        @BindView(R.id.collect_tv)
        TextView collectTv;
        /**
         * Label texts as inflated from the layout, saved before any bind changes them so that
         * unselected rows can restore them.
         */
        private CharSequence neglectDefaultText;
        private CharSequence collectDefaultText;
        public ExchangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            neglectDefaultText = neglectTv.getText();
            collectDefaultText = collectTv.getText();
        }
    }
}
