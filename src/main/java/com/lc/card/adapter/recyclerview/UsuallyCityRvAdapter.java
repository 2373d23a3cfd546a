/*
 * Shows a list of city rows, each an image and a name, and reports taps through an optional
 * ClickCallBack. setDataBeans supplies the items and redraws all rows, and onCreateViewHolder
 * inflates item_usually_city into a UsuallyCityHolder. onBindViewHolder loads the image through
 * GlideLoader, sets the name and attaches a listener that hands the row's DataBean to the
 * callback. The callback and the list are independent, so either may be set first.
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
import com.lc.card.conn.UsualCityAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class UsuallyCityRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 上下文对象
    private Context context;
    // 回调函数
    private ClickCallBack<UsualCityAsyGet.UsualCityInfo.DataBean> clickCallBack;
    //数据集
    private List<UsualCityAsyGet.UsualCityInfo.DataBean> dataBeans;
    // 回调函数 --- 对应点击事件
    public void setClickCallBack(ClickCallBack<UsualCityAsyGet.UsualCityInfo.DataBean> clickCallBack) {
        // May be called at any time, even after rows are bound, because listeners read this field
        // only when tapped. Passing null turns taps into no-ops.
        this.clickCallBack = clickCallBack;
    }
    public void setDataBeans(List<UsualCityAsyGet.UsualCityInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }
    /**
     * 构造函数，因为上下文对象需要传到另外的类用来创建布局对象，
     * 所以定义成类变量，在构造函数中为其赋值
     * @param context   上下文对象
     */
    public UsuallyCityRvAdapter(Context context) {
        this.context = context;
    }


    /**
     * 重写 onCreateViewHolder 方法，在其中创建viewholder对象，然后将其返回
     * @param parent     recyclerview对象
     * @param viewType   需要创建viewholder对象布局的类型
     * @return           对应viewholder对象
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_usually_city, parent, false);
        return new UsuallyCityHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }

    /**
     * 重写 onBindViewHolder 方法，在其中为数据集合中的数据逐个绑定在对应viewholder上
     * @param holder        对应viewholder对象
     * @param position      条目位置，从0开始
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UsuallyCityHolder) {
            UsuallyCityHolder usuallyCityHolder = (UsuallyCityHolder) holder;
            UsualCityAsyGet.UsualCityInfo.DataBean dataBean = dataBeans.get(position);

            // 绑定数据
            GlideLoader.getInstance().get(dataBean.getFile(), usuallyCityHolder.usuallyCityIv);
            usuallyCityHolder.usuallyCityNameTv.setText(dataBean.getName());

            // The listener is set on the whole row and replaced at every bind, so reused holders
            // report the item now shown at that position.
            usuallyCityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time rather than at bind time, so a callback registered later
                    // still receives taps on rows bound earlier.
                    if(null != clickCallBack ){
                        clickCallBack.onClick(dataBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a non-null list is supplied, which keeps onBindViewHolder from reading a
        // null list.
        return null != dataBeans ? dataBeans.size() : 0;
    }



    /**
     * 需要用一个viewholder对象来保存界面各个组件
     */
    public class UsuallyCityHolder extends RecyclerView.ViewHolder {
        //圆角imageView
        @BindView(R.id.usually_city_iv)
        RoundCornerImageView usuallyCityIv;
        //名称
        @BindView(R.id.usually_city_name_tv)
        TextView usuallyCityNameTv;


        //构造函数，在其中将对应控件与组件进行绑定
        public UsuallyCityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
