/*
 * Edits a list of EggModel entries in place, and each row offers a number field, a money field and
 * a remove icon. setEggModels supplies the list and redraws. onBindViewHolder fills the fields
 * from the model at that position and attaches TextWatchers that write each edit straight back
 * into that model, so the caller reads results from its own list, not from the views. Removing a
 * row is left to the caller, because the icon only reports the row's position through the
 * ClickCallBack.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.bean.EggModel;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class PublishVoteEggRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is optional, and while it is unset, taps on the remove icon do nothing.
     */
    private ClickCallBack<Integer> clickRemoveCallBack;

    public void setClickRemoveCallBack(ClickCallBack<Integer> clickRemoveCallBack) {
        this.clickRemoveCallBack = clickRemoveCallBack;
    }

    private List<EggModel> eggModels;
    private Context context;
    public PublishVoteEggRvAdapter(Context context) {
        this.context = context;
    }

    //从外部传入数据，通知列表刷新
    public void setEggModels(List<EggModel> eggModels) {
        this.eggModels = eggModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_publish_vote_egg,parent,false));
        return new EggHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof EggHolder){
            final EggHolder eggHolder = (EggHolder) holder;

            //删除图标事件
            eggHolder.voteEggReleaseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound. Each bind replaces
                    // this listener.
                    if (clickRemoveCallBack!=null) clickRemoveCallBack.onClick(position);
                }
            });

            //监听文字变化
            if (eggHolder.voteEggIdEdt.getTag() instanceof TextWatcher) eggHolder.voteEggIdEdt.removeTextChangedListener((TextWatcher) eggHolder.voteEggIdEdt.getTag());
            // The previous watcher was removed first because a recycled holder keeps its EditText.
            // Without that removal, the old watcher would keep writing into the model of the row
            // this view showed before.
            TextWatcher idWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (editable.toString().isEmpty()) {
                        // Blank text stores 0, the value that shows as blank again on rebind.
                        // Other text is parsed with Integer.valueOf, so "15" sets num to 15.
                        eggModels.get(position).setNum(0);
                    } else {
                        eggModels.get(position).setNum(Integer.valueOf(eggHolder.voteEggIdEdt.getText().toString()));
                    }
                }
            };
            eggHolder.voteEggIdEdt.addTextChangedListener(idWatcher);
            // The tag keeps this watcher so the next bind of this holder can find and remove it.
            eggHolder.voteEggIdEdt.setTag(idWatcher);
            if (eggHolder.voteEggMoneyEdt.getTag() instanceof TextWatcher) eggHolder.voteEggMoneyEdt.removeTextChangedListener((TextWatcher) eggHolder.voteEggMoneyEdt.getTag());
            // The fields show this row's model, blank for a new row (0 and 0).
            if (eggModels.get(position).getNum() == 0 && eggModels.get(position).getMoney() == 0) {
                // The new id watcher is already attached here, so these setText calls run it and
                // write the shown value back into this row's model unchanged. The money watcher is
                // attached only afterwards, and the old one was removed above, so this setText
                // cannot write into another row's money.
                eggHolder.voteEggIdEdt.setText("");
                eggHolder.voteEggMoneyEdt.setText("");
            } else {
                eggHolder.voteEggIdEdt.setText(eggModels.get(position).getNum() + "");
                eggHolder.voteEggMoneyEdt.setText(eggModels.get(position).getMoney() + "");
            }
            TextWatcher moneyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (editable.toString().isEmpty()) {
                        // The money field follows the same rule as the number field: blank stores
                        // 0 and anything else is parsed as an int, so "200" sets money to 200.
                        eggModels.get(position).setMoney(0);
                    } else {
                        eggModels.get(position).setMoney(Integer.valueOf(eggHolder.voteEggMoneyEdt.getText().toString()));

                    }
                }
            };
            eggHolder.voteEggMoneyEdt.addTextChangedListener(moneyWatcher);
            eggHolder.voteEggMoneyEdt.setTag(moneyWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows until setEggModels is called.
        return eggModels!=null?eggModels.size():0;
    }
    
    static class EggHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.vote_egg_id_edt)
        EditText voteEggIdEdt;
        @BindView(R.id.vote_egg_money_edt)
        EditText voteEggMoneyEdt;
        @BindView(R.id.vote_egg_release_iv)
        ImageView voteEggReleaseIv;
        
        public EggHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
