/*
 * A province picker that fetches its province list with AllFirmCityAsyGet and shows it in the left
 * RecyclerView, while the right city list is hidden. Tapping a province marks it as the only
 * selected item, stores its name and id, returns them as "province_name" and "provinceId" in the
 * activity result, and closes the screen. The activity and ProvinceRvAdapter share one list
 * instance, so filling leftList and calling notifyDataSetChanged is enough to redraw the rows.
 * Views are bound in findView, so the other lifecycle hooks need that binding to have happened
 * before they touch any view field.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.conn.AllFirmCityAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

/**
 *
 * @Package com.lc.card.ui.activity
 * @Description: 选择机构
 */
class AgencyChooseFirmActivity : BaseActivity() {
    @BindView(R.id.left_choose_province_rv)
    lateinit var  leftRv: RecyclerView

    @BindView(R.id.right_choose_city_rv)
    lateinit var rightRv: RecyclerView

    @BindView(R.id.back_ll)
    lateinit var backLL: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var  title_tv: TextView
    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView
    /**
     * Both are assigned only by the province click handler, so reading them before a province is
     * tapped throws for an uninitialized lateinit.
     */
    lateinit var provinceName: String
    lateinit var provinceId: String

    companion object {
        /**
         * Launches the screen with a bare intent, since the activity reads nothing from its
         * intent.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AgencyChooseFirmActivity::class.java))
        }
    }

    /**
     * Stays null until findView runs, so onDestroy skips unbinding when binding never took place.
     */
    var unbinder: Unbinder? = null
    /**
     * This same list object is handed to ProvinceRvAdapter, so rows added here appear in the
     * adapter without copying.
     */
    var leftList: ArrayList<AllFirmCityAsyGet.AllFirmCityInfo.DataBean> = ArrayList<AllFirmCityAsyGet.AllFirmCityInfo.DataBean>()
    var rightList: ArrayList<AllFirmCityAsyGet.AllFirmCityInfo.DataBean> = ArrayList<AllFirmCityAsyGet.AllFirmCityInfo.DataBean>()

    lateinit var leftLayoutManager: LinearLayoutManager
    lateinit var rightLayoutManager: LinearLayoutManager
    lateinit var provinceAdapter: ProvinceRvAdapter
    lateinit var cityAdapter: CityRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_choose_city)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        title_tv.setText(R.string.choose_city)
        titleRightTv.visibility = View.GONE
    }

    override fun initData() {
        AllFirmCityAsyGet(object : AsyCallBack<AllFirmCityAsyGet.AllFirmCityInfo>() {
            override fun onSuccess(toast: String?, type: Int, info: AllFirmCityAsyGet.AllFirmCityInfo?) {
                super.onSuccess(toast, type, info)
                // A null info leaves the list unchanged; otherwise every fetched province is
                // appended and the whole list is redrawn.
                info?.run {
                    leftList.addAll(info.data)
                    provinceAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // Shows the failure message passed in by the request callback.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).execute(true)

        // Only the province column is visible on this screen.
        rightRv.visibility = View.GONE
        leftLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rightLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        leftRv.layoutManager = leftLayoutManager
        rightRv.layoutManager = rightLayoutManager

        cityAdapter = CityRvAdapter(context, rightList)
        provinceAdapter = ProvinceRvAdapter(context, object : OnClickArea {
            override fun onClcikArea(position: Int) {
                // Clearing every flag first keeps a single selection; for example, tapping
                // position 2 after position 0 leaves only item 2 marked.
                for (bean in leftList) {
                    bean.isSelected = false
                }

                leftList[position].isSelected = true
                provinceName = leftList[position].name
                provinceId = leftList[position].id

                // The caller reads the chosen province from these two extras once this screen
                // finishes.
                setResult(Activity.RESULT_OK, Intent().putExtra("province_name", provinceName)
                        .putExtra("provinceId", provinceId))
                this@AgencyChooseFirmActivity.finish()
            }
        }, leftList)
        leftRv.adapter = provinceAdapter
        rightRv.adapter = cityAdapter
    }

    override fun bindEvent() {
        backLL.setOnClickListener {
            finish()
        }
        titleRightTv.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("province_name", provinceName)
                    .putExtra("provinceId", provinceId)
                    .putExtra("cityId", "")
                    .putExtra("cityName", ""))
            finish()
        }
    }

    inner class ProvinceRvAdapter(var context: Context, var onClickArea: OnClickArea, var leftList: List<AllFirmCityAsyGet.AllFirmCityInfo.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The inflated row goes through the screen-scaling helper before it is wrapped in a
            // holder.
            var view = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false) as ViewGroup)
            return AreaHolder(view)
        }

        override fun getItemCount(): Int {
            return leftList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            var areaHolder = holder as AreaHolder
            // Both branches set the colour because holders are recycled, so a reused row would
            // otherwise keep the previous row's highlight.
            if (leftList[position].isSelected) {
                areaHolder.areaTv.setTextColor(context.resources.getColor(R.color.title_right_text_bg))
            } else {
                areaHolder.areaTv.setTextColor(context.resources.getColor(R.color.black))
            }
            areaHolder.areaTv.text = leftList[position].name
            areaHolder.itemView.setOnClickListener {
                // The handler receives the position captured when the row was bound, then sets and
                // returns the result and finishes the activity.
                onClickArea.run {
                    onClcikArea(position)
                    leftList[position].isSelected = true
                }
            }
        }
    }


    /**
     * Rows show names from rightList, and tapping any of them returns the current province name
     * and id with no city fields.
     */
    inner class CityRvAdapter(var context: Context, var rightList: List<AllFirmCityAsyGet.AllFirmCityInfo.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var view = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false) as ViewGroup)
            return AreaHolder(view)
        }

        override fun getItemCount(): Int {
            return rightList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            var areaHolder = holder as AreaHolder
            areaHolder.areaTv.text = rightList[position].name
            areaHolder.itemView.setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtra("province_name", provinceName)
                        .putExtra("provinceId", provinceId))
                finish()
            }
        }

    }

    /**
     * Lets the province adapter report a tapped adapter position back to the activity.
     */
    interface OnClickArea {
        fun onClcikArea(position: Int)
    }

    class AreaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.area_tv)
        lateinit var areaTv: TextView

        init {
            // Fills areaTv from the row through the AreaHolder view binding; the returned unbinder
            // is not kept.
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity's bound view fields; the null check covers a destroy that happens
        // without findView having run.
        unbinder?.run { unbind() }
    }

}
