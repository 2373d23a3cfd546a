/*
 * Shows column names to pick from, with a fixed prompt row at the top, and reports the name and id
 * of a tapped column to an optional callback. Row 0 is always the prompt, and row n shows list
 * entry n-1, so every list index here subtracts one. setDataBeans supplies the list and redraws
 * all rows; before that call only the prompt row exists.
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
import com.lc.card.conn.FamousAllTypeAsyGet;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class SelectColumnRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FamousAllTypeAsyGet.FamousAllTypeInfo.DataBean> dataBeans;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnClickColumnCallBack clickColumnCallBack;

    public void setClickColumnCallBack(OnClickColumnCallBack clickColumnCallBack){
        this.clickColumnCallBack=clickColumnCallBack;
    }

    public void setDataBeans(List<FamousAllTypeAsyGet.FamousAllTypeInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public SelectColumnRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_select_column,parent,false));
        SelectColumnHolder selectColumnHolder = new SelectColumnHolder(view);
        return selectColumnHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SelectColumnHolder){
            SelectColumnHolder selectColumnHolder= (SelectColumnHolder) holder;
            // Position 0 is the prompt row and has no list entry behind it.
            if (position == 0) {
                selectColumnHolder.selectColumnTv.setText("请选择");
            } else {
                // Shifted by one for the prompt row: with three entries, rows 1 to 3 show entries
                // 0 to 2.
                selectColumnHolder.selectColumnTv.setText(dataBeans.get(position - 1).getName());
            }
            selectColumnHolder.selectColumnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the prompt row reports nothing.
                    if (position == 0) {
                        return;
                    }
                    if (clickColumnCallBack != null) {
                        // The name and id both come from the same entry, the one shown in this
                        // row.
                        clickColumnCallBack.onClickColumn(dataBeans.get(position - 1).getName(),dataBeans.get(position - 1).getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the prompt: three entries give four rows, and a null list gives only
        // the prompt row.
        return dataBeans!=null?dataBeans.size()+1:1;
    }

    public class SelectColumnHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.select_column_tv)
        TextView selectColumnTv;

        public SelectColumnHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Implemented by the screen hosting the picker. It receives the tapped column's name as
     * content, together with its id.
     */
    public interface OnClickColumnCallBack {
        void onClickColumn(String content,String id);
    }
}
