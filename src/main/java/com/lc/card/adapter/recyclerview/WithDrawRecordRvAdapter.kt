/*
 * Lists withdrawal records in a RecyclerView. Rows are built by inflating and scaling a layout and
 * binding ButterKnife-injected TextViews. Binding depends on each record's flag: flag 0 is shown
 * as under review with its applied time in one colour, and any other flag is shown as withdrawn
 * with its date time in another colour. The count stays zero until setData supplies a list.
 */
package com.lc.card.adapter.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lc.card.R
import com.lc.card.conn.WithDrawRecordAsyPost
import com.zcx.helper.scale.ScaleScreenHelperFactory

class WithDrawRecordRvAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData is called. getItemCount treats null as empty, which keeps the
     * non-null assertion in onBindViewHolder from being reached before then.
     */
    var datas: ArrayList<WithDrawRecordAsyPost.WithDrawInfo.DataBean>? = null

    fun setData(data: ArrayList<WithDrawRecordAsyPost.WithDrawInfo.DataBean>) {
        this.datas = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View = LayoutInflater.from(context).inflate(R.layout.item_with_draw, parent, false)
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup(view as ViewGroup?)
        return WithDrawHolder(view)
    }

    override fun getItemCount(): Int = datas?.size ?: 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WithDrawHolder) {
            val datas = this.datas!!
            val bean: WithDrawRecordAsyPost.WithDrawInfo.DataBean = datas[position]
            // Puts a currency-sign prefix before the amount. It is set before the flag branch
            // because both states show it the same way.
            holder.withDrawMoneyTv.text = "\uffe5" + bean.money
            // Flag 0 shows appliedTime, the color_c74d52 colour and under_review. Every other flag
            // value, not only 1, shows dateTime, color_42bc42 and already_with_draw.
            if (bean.flag == 0) {
                holder.withDrawDateTv.text = bean.appliedTime
                holder.withDrawMoneyTv.setTextColor(context.resources.getColor(R.color.color_c74d52))
                holder.withDrawStatusTv.setTextColor(context.resources.getColor(R.color.color_c74d52))
                holder.withDrawStatusTv.setText(R.string.under_review)

            } else {
                holder.withDrawDateTv.text = bean.dateTime
                holder.withDrawMoneyTv.setTextColor(context.resources.getColor(R.color.color_42bc42))
                holder.withDrawStatusTv.setTextColor(context.resources.getColor(R.color.color_42bc42))
                holder.withDrawStatusTv.setText(R.string.already_with_draw)
            }
        }
    }


    /**
     * An inner class, so it keeps a reference to the adapter. Its lateinit fields are empty until
     * ButterKnife.bind fills them, and reading one earlier throws.
     */
    inner class WithDrawHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.with_draw_record_money_tv)
        lateinit var withDrawMoneyTv: TextView
        @BindView(R.id.with_draw_date_tv)
        lateinit var withDrawDateTv: TextView
        @BindView(R.id.with_draw_status_tv)
        lateinit var withDrawStatusTv: TextView

        init {
            // Injects the three @BindView fields from the row view. It must run in init so that
            // the fields are ready before onBindViewHolder uses them.
            ButterKnife.bind(this, view)
        }
    }
}
