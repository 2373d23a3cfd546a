/*
 * Lists reward entries with their head picture, name, amount and time, and shows a total at the
 * top. Both the list and the total come from the starting intent ("list" as a serialized List of
 * DataBean, "sun" as a string), so this screen sends no request. The title's right text opens
 * ShareRedActivity, and the back row closes the screen. LeftAdapter draws rows from the list it is
 * given and reuses row views through a ViewHolder stored in each view's tag.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.conn.IconMsgAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareRedMainListActivity extends BaseActivity {

    @BoundView(R.id.share_red_main_list_lst)
    ListView lRecyclerView;
    @BoundView(R.id.back_ll)
    LinearLayout llytBack;
    @BoundView(R.id.share_red_main_list_txt_money)
    TextView txtMoney;
    @BoundView(R.id.title_right_tv)
    TextView txtRight;
    /**
     * Replaced in initData by the list from the intent, so the empty list created there first is
     * not kept.
     */
    private List<IconMsgAsyGet.Info.DataBean> leftModel;
    private LeftAdapter leftRvAdapter;
    private String sun = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_red_main_list);
    }

    @Override
    public void initView() {
        txtRight.setText("查看详情");
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareRedMainListActivity.this, ShareRedActivity.class));
            }
        });

    }

    @Override
    public void initData() {
        leftModel = new ArrayList<>();
        // A fully transparent selector hides the default highlight when a row is pressed.
        lRecyclerView.setSelector(new ColorDrawable(0x00000000));
        sun = getIntent().getStringExtra("sun");
        // Unchecked cast of the serialized extra; the adapter reads this same list object.
        leftModel = (List<IconMsgAsyGet.Info.DataBean>) getIntent().getSerializableExtra("list");
        leftRvAdapter = new LeftAdapter(context, leftModel);
        lRecyclerView.setAdapter(leftRvAdapter);
        leftRvAdapter.notifyDataSetChanged();
        // The total is the "sun" extra with ￥ in front of it; if the extra is missing, string
        // concatenation shows "￥null".
        txtMoney.setText("￥"+sun);


    }

    @Override
    public void bindEvent() {
        llytBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void findView() {

    }


    /**
     * Adapter over the list it is given; it never copies or changes mList, so changes to that list
     * show up after notifyDataSetChanged.
     */
    class LeftAdapter extends BaseAdapter {
        private List<IconMsgAsyGet.Info.DataBean> mList;
        public Context mContext;

        public LeftAdapter(Context mContext, List<IconMsgAsyGet.Info.DataBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // The row count is the list size, so mList must not be null.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Each row's position also serves as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A new row is inflated only when no recycled view is passed in, and it goes
                // through ScaleScreenHelperFactory's loadViewGroup before its child views are
                // looked up.
                convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_red_reward, null));
                holder = new ViewHolder();
                holder.headIv = (RoundCornerImageView) convertView.findViewById(R.id.head_iv);
                holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
                holder.statusTv = (TextView) convertView.findViewById(R.id.statuss_tv);
                holder.infoTv = (TextView) convertView.findViewById(R.id.info_tv);
                holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.date_tv);
                // The holder is stored in the tag so that a recycled row skips these findViewById
                // calls.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            IconMsgAsyGet.Info.DataBean dataBean = mList.get(position);
            // The picture is loaded only for a non-empty url; otherwise the default head shows.
            if (dataBean.getUrl() != null && !dataBean.getUrl().isEmpty()) {
                GlideLoader.getInstance().get(dataBean.getUrl(), holder.headIv);
            } else {
                // Glide.clear cancels any load still pending on a recycled view, so a picture from
                // an earlier row cannot arrive after the default head has been set.
                Glide.clear(holder.headIv);
                holder.headIv.setImageResource(R.mipmap.head_icon_default);
            }
            holder.nameTv.setText(dataBean.getName());
            // The amount gets the same ￥ prefix as the total.
            holder.priceTv.setText("￥" + dataBean.getMoney());
            holder.dateTv.setText(dataBean.getTime());

            return convertView;
        }
        /**
         * Holds the child views of one row so they are looked up only once.
         */
        public class ViewHolder {
            RoundCornerImageView headIv;
            TextView nameTv, statusTv, infoTv, priceTv, dateTv;
        }

    }

}
