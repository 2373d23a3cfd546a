/*
 * Lists red-packet records in a RecyclerView. setData swaps in the list and refreshes,
 * onCreateViewHolder inflates and scales each row, and onBindViewHolder fills in the status, time
 * and amount. getItemCount is zero while the list is null, so rows are only bound after setData
 * has run.
 */
package com.lc.card.adapter.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lc.card.R
import com.lc.card.conn.LookRedPacketRecordAsyGet
import com.zcx.helper.scale.ScaleScreenHelperFactory

class RedPacketRecordRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var datas: ArrayList<LookRedPacketRecordAsyGet.LookWorldRedPacketRecordInfo.DataBean>? = null
    var context: Context? = null

    /**
     * The no-argument constructor leaves context null. Inflating and colouring rows both need it,
     * so set context before the list is shown.
     */
    constructor() : super()

    constructor(context: Context) : this() {
        this.context = context
    }

    fun setData(datas: ArrayList<LookRedPacketRecordAsyGet.LookWorldRedPacketRecordInfo.DataBean>) {
        this.datas = datas
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View = LayoutInflater.from(context).inflate(R.layout.item_red_packet_record, parent, false)
        // The inflated row is passed through the screen-scale helper before being wrapped, so the
        // holder works with the scaled views.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup(view as ViewGroup?)
        return RedPacketRecordHolder(view)
    }

    override fun getItemCount(): Int =
        datas?.size ?: 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RedPacketRecordHolder){
            val datas = this.datas!!
            val bean = datas[position]
            holder.statusTv.text = bean.info
            holder.dateTv.text = bean.time
            // The amount is the money value's string followed by the unit 元, so a value printed as
            // 12.5 shows as "12.5元".
            holder.moneyTv.text = bean.money.toString() + "元"
            holder.moneyTv.setTextColor(context!!.resources.getColor(R.color.title_right_text_bg))
        }
    }

    /**
     * Looks up the three TextViews once when the holder is created, so each later bind only sets
     * their text and colour.
     */
    class RedPacketRecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        var statusTv: TextView = view.findViewById<TextView>(R.id.red_packet_status_tv)
        var dateTv: TextView = view.findViewById<TextView>(R.id.red_packet_date_tv)
        var moneyTv: TextView = view.findViewById<TextView>(R.id.red_packet_money_tv)
    }

}
