/*
 * Shows ten condition rows, each with the same label. The adapter reports the tapped row's label
 * through an OnClickConditionCallBack. Rows are inflated from item_condition, passed through the
 * screen-scaling helper and bound with ButterKnife. No data list is kept, so nothing needs to be
 * set before the list is shown.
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
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ShakeFriendConditionRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Optional. It stays null until setClickConditionCallBack is called, and taps are ignored
     * while it is null.
     */
    private OnClickConditionCallBack clickConditionCallBack;

    public interface OnClickConditionCallBack {
        public void onClickCondition(String condition);
    }

    public ShakeFriendConditionRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickConditionCallBack(OnClickConditionCallBack clickConditionCallBack) {
        this.clickConditionCallBack = clickConditionCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_condition, parent, false);
        ViewGroup viewGroup1 = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        ConditionHolder conditionHolder = new ConditionHolder(viewGroup1);
        return conditionHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConditionHolder) {
            ConditionHolder conditionHolder = (ConditionHolder) holder;
            // Every row gets the same literal label, and nothing here depends on position.
            conditionHolder.conditionTv.setText("重工业");
            conditionHolder.conditionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is read back from the view at tap time, so the callback receives
                    // whatever text the row shows at that moment.
                    if (clickConditionCallBack != null)
                        clickConditionCallBack.onClickCondition(conditionHolder.conditionTv.getText().toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and does not depend on any data.
        return 10;
    }

    public static class ConditionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.condition_tv)
        TextView conditionTv;

        public ConditionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
