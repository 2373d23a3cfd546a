/*
 * Lists card types as rows, each with a label and a delete icon, and switches between a choose
 * mode and an edit mode. setEditable flips the mode and rebinds all rows. In choose mode, a tap on
 * a label hands that type's bean to chooseCallBack. In edit mode, a tap on the delete icon hands
 * the row's position to deleteCallBack. Row 0 never shows a delete icon.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.CardTypeAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardSettingRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private  List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans;
    private  ClickCallBack<CardTypeAsyGet.CardTypeInfo.DataBean> chooseCallBack;
    private ClickCallBack<Integer> deleteCallBack;
    /**
     * Read both at bind time, to decide icon visibility, and at click time, so each listener
     * checks the current mode rather than the mode at bind time.
     */
    private boolean editable;

    /**
     * The full rebind is what shows or hides the delete icons on rows that are already visible.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setChooseCallBack(ClickCallBack<CardTypeAsyGet.CardTypeInfo.DataBean> chooseCallBack) {
        this.chooseCallBack = chooseCallBack;
    }

    public void setDeleteCallBack(ClickCallBack<Integer> deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public CardSettingRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference and a null list counts as zero rows.
     */
    public void setDataBeans(List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_setting, viewGroup, false);
        // The row layout's root must be a ViewGroup for this cast; the returned view becomes the
        // holder's item view.
        return new CardSettingViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CardSettingViewHolder){
            CardSettingViewHolder viewHolder = (CardSettingViewHolder) holder;
            viewHolder.cardSettingTv.setText(dataBeans.get(position).getType());
            // Row 0 always hides the delete icon; the others show it only in edit mode. For
            // example, three types with editable true show icons on rows 1 and 2 only.
            if(position==0){
                viewHolder.cardSettingDelIv.setVisibility(View.GONE);
            }else{
                if(editable){
                    viewHolder.cardSettingDelIv.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.cardSettingDelIv.setVisibility(View.GONE);
                }
            }
            // In edit mode, taps on the label are ignored, so choosing and deleting never both
            // fire for the same mode.
            viewHolder.cardSettingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(editable){
                        return;
                    }
                    if(chooseCallBack!=null){
                        // The bean is looked up again at click time using the position captured at
                        // bind time.
                        chooseCallBack.onClick(dataBeans.get(position));
                    }
                }
            });
            // Outside edit mode the icon is hidden and a tap is ignored anyway.
            viewHolder.cardSettingDelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!editable){
                        return;
                    }
                    if(deleteCallBack!=null){
                        // The callback gets the list index, not the bean, so the receiver must
                        // remove from the same list and then refresh the adapter.
                        deleteCallBack.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans!=null?dataBeans.size():0;
    }

    /**
     * Static nested class; its fields are package-private so the binding class can assign them.
     */
    public static class CardSettingViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.card_setting_tv)
        TextView cardSettingTv;
        @BindView(R.id.card_setting_del_iv)
        ImageView cardSettingDelIv;

        public CardSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
