/*
 * Shows the book market screen: a list of book categories, with one chosen category pulled out of
 * the list and shown as a header. The list adapter, a header view and a network request work
 * together. The fields bound by ButterKnife must be bound before initView uses them, and initView
 * must build the header before getData's callback fills it. When the category request succeeds,
 * the header gets its name, image and id, and the rest of the categories go to the list. Tapping
 * the header image opens MarketBookListActivity for that id.
 */
package com.lc.card.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.adapter.recyclerview.BookMarkRvAdapter
import com.lc.card.conn.MarketBookAllTypeAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class MarketingBooksActivity:BaseActivity(){

    var unbinder:Unbinder?=null
    @BindView(R.id.market_book_lrv)
    lateinit var BokMarkLrv: LRecyclerView

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var marketBookAdapter:BookMarkRvAdapter
    lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    lateinit var titleTxt:TextView
    lateinit var picIv:ImageView
    @BindView(R.id.title_contTv)
    lateinit var titleTv:TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll:LinearLayout
    /**
     * Holds the id of the category shown in the header. It is set only when getData finds the
     * matching entry, and the header image click sends it as "typeId".
     */
    var titleId=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marketing_books)

    }

    override fun findView() {
       unbinder=ButterKnife.bind(this)
    }
    override fun initView() {
        titleTv.setText(R.string.book_market)
        linearLayoutManager=LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        marketBookAdapter=BookMarkRvAdapter(context)
        lRecyclerViewAdapter=LRecyclerViewAdapter(marketBookAdapter)
        BokMarkLrv.setLayoutManager(linearLayoutManager)
        BokMarkLrv.setAdapter(lRecyclerViewAdapter)
        // With pull refresh off, the only load is the one started from initData.
        BokMarkLrv.setPullRefreshEnabled(false)
        // This must run after lRecyclerViewAdapter is created, because the header is added to it.
        // It also assigns titleTxt and picIv, which the request callback writes to later.
        addHead()
    }

    override fun initData() {
       getData()
    }

    override fun bindEvent() {
        back_ll.setOnClickListener { finish() }
    }
    private fun addHead(){
        var instance=ScaleScreenHelperFactory.getInstance()
        // The inflate call passes BokMarkLrv as the parent but does not attach the view, so the
        // header gets its layout params while LRecyclerViewAdapter places it.
        var headView=instance.loadViewGroup(LayoutInflater.from(context)
                .inflate(R.layout.book_market_head_view,BokMarkLrv,false) as ViewGroup)
        titleTxt=headView.findViewById(R.id.new_bie_txt)
        picIv=headView.findViewById(R.id.new_bie_iv)
        picIv.setOnClickListener {
            var intent=Intent(context,MarketBookListActivity::class.java)
            intent.putExtra("typeId",titleId)
            context.startActivity(intent)
        }
        lRecyclerViewAdapter.addHeaderView(headView)
    }

    private fun getData(){
        MarketBookAllTypeAsyGet(object : AsyCallBack<MarketBookAllTypeAsyGet.MarketBookTypeInfo>(){
            override fun onSuccess(toast: String?, type: Int, t: MarketBookAllTypeAsyGet.MarketBookTypeInfo?) {
                super.onSuccess(toast, type, t)
                t?.let {
                    // The beginner category is shown in the header instead of the list
                    for (i in 0 until it.data.size){
                        if ("新手入门".equals(t.data.get(i).name)){
                            titleTxt.setText(t.data.get(i).name)
                            Glide.with(context).load(t.data.get(i).file).into(picIv)
                            titleId=t.data.get(i).id
                            // The break right after removeAt keeps the loop from reading shifted
                            // indices, so only the first match is removed.
                            t.data.removeAt(i)
                            break
                        }
                    }

                    // If no entry matched, every category stays in the list and the header keeps
                    // its layout defaults.
                    marketBookAdapter.setDataBeans(it.data)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // On failure the server's message is shown and the list stays unfilled.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).execute(false)
    }
}
