/*
 * Lets the user pick a province and then a city, and hands the choice back as a result Intent. The
 * province list loads into the left column when data setup starts. Tapping a province marks it
 * selected, empties the right column, requests that province's cities and shows the right column.
 * Tapping a city puts its id and name, plus the stored province id and name, into the result and
 * finishes. Both adapters are inner classes, so they read and write the activity's fields and
 * lists directly, and both draw rows through AreaHolder.
 */
package com.lc.card.ui.activity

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
import com.lc.card.conn.AllCityAsyGet
import com.lc.card.conn.AllProvinceAsyGet
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class AgencyChooseCityActivity : BaseActivity() {

    companion object {
        /**
         * Launches with no extras, so chooseProvince falls back to 0 in initView.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AgencyChooseCityActivity::class.java))
        }
    }

    /**
     * Set when a province row is tapped and read again when the result Intent is built.
     */
    lateinit var provinceId: String;
    lateinit var provinceName: String;
    /**
     * Set only when a city row is tapped, just before the activity finishes.
     */
    lateinit var cityid: String;
    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView;
    @BindView(R.id.backLL)
    lateinit var backLL: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var title_tv: TextView
    @BindView(R.id.left_choose_province_rv)
    lateinit var leftRv: RecyclerView;
    @BindView(R.id.right_choose_city_rv)
    lateinit var rightRv: RecyclerView;
    var unbinder: Unbinder? = null;
    /**
     * ProvinceRvAdapter is given this same list object, so filling it here and then calling
     * notifyDataSetChanged is what refreshes the left column.
     */
    var leftList = ArrayList<AllProvinceAsyGet.ProvinceInfo.DataBean>();
    /**
     * Shared in the same way with CityRvAdapter, which is why it is cleared and refilled in place
     * rather than replaced.
     */
    var rightList = ArrayList<AllCityAsyGet.AllCityInfo.DataBean>();
    /**
     * Read from the launch Intent with a default of 0, and checked by the province row click
     * handler.
     */
    var chooseProvince = 0;
    lateinit var leftLayoutManager: LinearLayoutManager;
    lateinit var rightLayoutManager: LinearLayoutManager;
    lateinit var provinceAdapter: ProvinceRvAdapter;
    lateinit var cityAdapter: CityRvAdapter;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_choose_city);
    }

    override fun findView() {
        // The @BindView fields must be bound here before initView touches title_tv and
        // titleRightTv.
        unbinder = ButterKnife.bind(this);
    }

    override fun initView() {
        title_tv.setText(R.string.choose_city);
        titleRightTv.visibility = View.GONE;
        chooseProvince = intent.getIntExtra("chooseProvince", 0);
    }

    /**
     * The province request is sent before provinceAdapter is assigned further down. Its success
     * callback therefore depends on arriving after this method has returned.
     */
    override fun initData() {
        AllProvinceAsyGet(object : AsyCallBack<AllProvinceAsyGet.ProvinceInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: AllProvinceAsyGet.ProvinceInfo?) {
                super.onSuccess(toast, type, t)
                t?.let {
                    leftList.addAll(it.data);
                    provinceAdapter.notifyDataSetChanged();
                }

            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).execute(true);
        // Stays hidden until a province is tapped, so the city column only appears once it has
        // something to load.
        rightRv.visibility = View.GONE;
        leftLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rightLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        leftRv.layoutManager = leftLayoutManager;
        rightRv.layoutManager = rightLayoutManager;
        cityAdapter = CityRvAdapter(context, rightList);
        provinceAdapter = ProvinceRvAdapter(context, object : OnClickArea {
            override fun onClcikArea(position: Int) {
                // Clears every flag first so at most one province is highlighted, because
                // onBindViewHolder colours rows from isSelected.
                for (dataBean in leftList) {
                    dataBean.isSelected = false;
                }
                leftList.get(position).isSelected = true;
                provinceName = leftList.get(position).name;
                provinceId = leftList.get(position).id;
                // Captured so the city callback can tell whether another province was tapped while
                // the request was pending. For example, tap A and then B: A's reply sees pid A
                // against provinceId B and returns without touching the list.
                val pid = provinceId;
                // Emptied at once so the previous province's cities are not shown while the new
                // request is pending.
                rightList.clear();
                cityAdapter.notifyDataSetChanged();
                AllCityAsyGet(object : AsyCallBack<AllCityAsyGet.AllCityInfo>() {
                    override fun onSuccess(toast: String?, type: Int, t: AllCityAsyGet.AllCityInfo?) {
                        super.onSuccess(toast, type, t)
                        if (pid != provinceId) return
                        t?.let {
                            // Cleared again before adding, so two replies for the same province,
                            // such as after tapping it twice, do not append its cities twice.
                            rightList.clear();
                            rightList.addAll(it.data);
                            cityAdapter.notifyDataSetChanged();
                        }
                    }

                    override fun onFail(toast: String?, type: Int) {
                        super.onFail(toast, type)
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setPid(leftList.get(position).id).execute(false);
                // Redraws the left column so the new highlight and the flags cleared above become
                // visible.
                provinceAdapter.notifyDataSetChanged();
                rightRv.visibility = View.VISIBLE;
            }
        }, leftList);
        leftRv.adapter = provinceAdapter;
        rightRv.adapter = cityAdapter;
    }

    override fun bindEvent() {
        backLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish();
            }

        });
        titleRightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Returns the province with an empty city id and name. provinceName and provinceId
                // are lateinit and are only set after a province tap.
                setResult(RESULT_OK, Intent().putExtra("province_name", provinceName).putExtra("provinceId", provinceId).putExtra("cityId", "").putExtra("cityName", ""));
                finish();
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy();
        // Releases the bindings made in findView, and the null-safe call skips this when binding
        // never happened.
        unbinder?.unbind();
    }

    /**
     * Colours the selected province and passes row taps to onClickArea, which handles the
     * selection, the city fetch and the redraw.
     */
    inner class ProvinceRvAdapter(var context: Context, var onClickArea: OnClickArea, var leftList: List<AllProvinceAsyGet.ProvinceInfo.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The row is inflated against viewGroup without being attached, and its root goes
            // through loadViewGroup before it is wrapped in AreaHolder.
            var view = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_choose_area, viewGroup, false) as ViewGroup);
            return AreaHolder(view);
        }

        override fun getItemCount(): Int {
            return leftList.size;
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as AreaHolder;
            if (leftList.get(position).isSelected) {
                holder.areaTv.setTextColor(context.resources.getColor(R.color.title_right_text_bg));
            } else {
                holder.areaTv.setTextColor(context.resources.getColor(R.color.black));
            }
            holder.areaTv.setText(leftList.get(position).name);
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (onClickArea != null) {
                        // Passes on the position captured when the row was bound.
                        onClickArea.onClcikArea(position);
                        leftList.get(position).isSelected = true;
                        if (chooseProvince == 0) {
                            titleRightTv.visibility = View.GONE;

                        } else {
                            //不是代表点 点击响应的城市提交
                            titleRightTv.visibility = View.GONE;

                        }
                    }


                }
            })
        }

    }

    /**
     * Lists the cities of the tapped province, and a tap on a row ends the activity with the full
     * province-and-city result.
     */
    inner class CityRvAdapter(var context: Context, var rightList: List<AllCityAsyGet.AllCityInfo.DataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            var view = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_choose_area, null, false) as ViewGroup);
            return AreaHolder(view);
        }

        override fun getItemCount(): Int {
            return rightList.size;
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            var holder = viewHolder as AreaHolder;
            holder.areaTv.setText(rightList.get(position).name);
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The province fields are already set by this point, because rightList is only
                    // filled from inside the province tap handler.
                    cityid = rightList.get(position).id;
                    setResult(RESULT_OK, Intent().putExtra("cityId", cityid).putExtra("cityName", rightList.get(position).name).putExtra("province_name", provinceName).putExtra("provinceId", provinceId));
                    finish();
                }

            })
        }

    }

    /**
     * Lets the province adapter report the tapped row's position back to the activity.
     */
    interface OnClickArea {
        fun onClcikArea(position: Int);
    }

    /**
     * Shared by both adapters for the single text view in item_choose_area.
     */
    class AreaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.area_tv)
        lateinit var areaTv: TextView;

        init {
            // Fills areaTv from itemView through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

}
