/*
 * Edits a list of CardJobBean rows, each with an editable group name, a tappable job name, a
 * remove icon and an add icon. The owner supplies the list through setJobBeans and registers
 * callbacks. The adapter never changes the list itself but reports positions back: job-name taps
 * go to clickCallBack, remove taps to removeCallBack, and group-name edits and add taps to
 * textChangeCallBack. Each bind attaches a fresh text watcher for its position, and
 * setLastAddVisible controls whether the add icon appears on the final row.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.bean.CardJobBean;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.Util;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CardEditJobRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ClickCallBack<Integer> clickCallBack;
    private ClickCallBack<Integer> removeCallBack;
    private AfterTextChangeCallBack textChangeCallBack;
    private List<CardJobBean> jobBeans;
    /**
     * Starts false, so no row shows the add icon until setLastAddVisible(true) is called.
     */
    private boolean lastAddVisible=false;

    public CardEditJobRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickCallBack(ClickCallBack<Integer> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setJobBeans(List<CardJobBean> jobBeans) {
        this.jobBeans = jobBeans;
        notifyDataSetChanged();
    }

    public void setTextChangeCallBack(AfterTextChangeCallBack textChangeCallBack) {
        this.textChangeCallBack = textChangeCallBack;
    }

    public void setRemoveCallBack(ClickCallBack<Integer> removeCallBack) {
        this.removeCallBack = removeCallBack;
    }

    public void setLastAddVisible(boolean lastAddVisible) {
        this.lastAddVisible = lastAddVisible;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_card_edit_job, parent, false));
        return new CardJobHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CardJobHolder) {
            CardJobHolder cardJobHolder = (CardJobHolder) holder;
            // The old watcher must come off before setText, because setText fires
            // afterTextChanged. Left on, it would report this row's new text under the previous
            // entry's position. The watcher is null only on a holder's first bind.
            if (cardJobHolder.groupNameWatcher != null) {
                cardJobHolder.cardEditGroupNameEdt.removeTextChangedListener(cardJobHolder.groupNameWatcher);
            }
            cardJobHolder.cardEditGroupNameEdt.setText(jobBeans.get(position).getGroupName());
            cardJobHolder.cardEditJobNameTv.setText(jobBeans.get(position).getJobName());
            cardJobHolder.cardDelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each callback is optional; if none is registered, the tap does nothing.
                    if (removeCallBack != null) {
                        removeCallBack.onClick(position);
                    }
                }
            });
            cardJobHolder.cardEditJobNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });
            // Only afterTextChanged reports. It passes the position and the whole current text, so
            // after every change the owner gets the full group name rather than just the edited
            // span.
            cardJobHolder.groupNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textChangeCallBack != null) {
                        textChangeCallBack.afterTextChange(position, s.toString());
                    }
                }
            };
            // Attached after setText, so filling the field during the bind is not reported as an
            // edit.
            cardJobHolder.cardEditGroupNameEdt.addTextChangedListener(cardJobHolder.groupNameWatcher);
            Util.setEditTextInputChat(cardJobHolder.cardEditGroupNameEdt);
            cardJobHolder.cardAddIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textChangeCallBack!=null){
                        textChangeCallBack.onClickAdd();
                    }
                }
            });
            // Shows the add icon only on the last row, and only when lastAddVisible is set. For
            // example, with three beans, positions 0 and 1 always hide it and position 2 shows it
            // if the flag is true. Both branches set visibility, so a recycled row never keeps a
            // stale icon.
            if (position==jobBeans.size()-1){
                if (lastAddVisible){
                    cardJobHolder.cardAddIv.setVisibility(View.VISIBLE);
                }else {
                    cardJobHolder.cardAddIv.setVisibility(View.GONE);
                }
            }else {
                cardJobHolder.cardAddIv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return jobBeans != null ? jobBeans.size() : 0;
    }

    /**
     * Implemented by the owner to receive group-name edits and add taps; afterTextChange gets the
     * row position and the field's full text.
     */
    public interface AfterTextChangeCallBack {
        void afterTextChange(int position, String s);
        void onClickAdd();
    }

    static class CardJobHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_edit_group_name_edt)
        EditText cardEditGroupNameEdt;
        @BindView(R.id.card_edit_job_name_tv)
        TextView cardEditJobNameTv;
        @BindView(R.id.card_edit_job_remove_iv)
        ImageView cardDelIv;
        @BindView(R.id.card_edit_job_add_iv)
        ImageView cardAddIv;
        /**
         * Set during bind and kept on the holder so the next bind can remove it; ButterKnife does
         * not bind it.
         */
        TextWatcher groupNameWatcher;

        public CardJobHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
