/*
 * Shows a screen with a title and a vertical list of bank rows; the back area closes the screen.
 * The view fields are lateinit and only filled when findView binds them, so findView must run
 * before initView or bindEvent touches them. The list adapter builds every row from one layout and
 * shows a fixed label in each.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lc.card.BaseActivity
import com.lc.card.R
import com.zcx.helper.scale.ScaleScreenHelperFactory

/**
 * 选择银行
 */
class SelectBankActivity : BaseActivity() {

    @BindView(R.id.select_bank_rv)
    lateinit var bankNameRv :RecyclerView
    /**
     * Holds the binding returned in findView; it stays null until then.
     */
    var unbinder : Unbinder?=null

    lateinit var selectBankAdapter : SelectBankRvAdapter
    lateinit var lineLayoutManager : LinearLayoutManager


    @BindView(R.id.back_ll)
    lateinit var back_ll :LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_bank)
    }

    override fun findView() {
       // This fills every @BindView field; reading one of them earlier throws for an uninitialized
       // lateinit property.
       unbinder =  ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.select)
        // Vertical and not reversed, so position 0 sits at the top.
        lineLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        selectBankAdapter = SelectBankRvAdapter()
        bankNameRv.setLayoutManager(lineLayoutManager)
        bankNameRv.setAdapter(selectBankAdapter)
    }

    override fun bindEvent() {
        back_ll.setOnClickListener({
            finish()
        })
    }

    override fun initData() {

    }

    inner class SelectBankRvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The row is inflated against the parent but not attached, because RecyclerView
            // attaches it itself; the result goes through loadViewGroup before it is wrapped in a
            // holder.
            val view = ScaleScreenHelperFactory.getInstance().loadViewGroup(
                    LayoutInflater.from(context).inflate(R.layout.item_select_bank, parent, false) as ViewGroup?
            )
            return SelectBankHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The adapter is typed on the base ViewHolder, so the cast is checked before the text
            // view is used.
            if(holder is SelectBankHolder){
                holder.bankNameTv.setText("招商银行")
            }
        }

        override fun getItemCount(): Int {
            // The count is fixed, so positions 0 to 4 are shown, and all of them get the same
            // label because position is never read.
            return 5
        }

        inner class SelectBankHolder(view : View) :RecyclerView.ViewHolder(view){
            var bankNameTv : TextView
            init {
                bankNameTv = view.findViewById(R.id.bank_name_tv)
            }
        }
    }
}
