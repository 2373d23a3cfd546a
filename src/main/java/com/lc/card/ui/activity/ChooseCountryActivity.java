/*
 * Lets the user pick a country or area dialling code from a server-filled list and returns the
 * chosen code to the caller as an activity result. The list and its adapter share one List
 * instance, so getAllCode refills the screen just by clearing and appending to that list and
 * notifying the adapter. A first load runs with an empty name, and the search row reloads with the
 * typed text; tapping a row sets result code 1000 with the code and the area name, then finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.conn.GetAllCodeAsyGet;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity {

    @BoundView(R.id.choose_country_lst)
    ListView list;
    @BoundView(R.id.choose_country_llyt_search)
    LinearLayout llytSearch;
    @BoundView(R.id.choose_country_img_back)
    ImageView imgBack;
    @BoundView(R.id.choose_country_edt_search)
    EmojiEditText edtSearch;

    /**
     * Created in initView, so getAllCode must not run before initView.
     */
    private ChooseCountryAdapter adapter;

    /**
     * The same instance is handed to the adapter; replacing it with a new list instead of clearing
     * it would leave the adapter showing stale rows.
     */
    private List<GetAllCodeAsyGet.Info.DataBean> modelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_country);
    }

    @Override
    public void initView() {
        modelList = new ArrayList<>();
        // Colour 0 is fully transparent, so list rows show no press highlight from the ListView
        // itself.
        list.setSelector(new ColorDrawable(0));
        adapter = new ChooseCountryAdapter(context, modelList);
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // An empty name asks for the unfiltered list on first display.
        getAllCode("");
    }

    @Override
    public void bindEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llytSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh request with the current search text, for example "chi"
                // reloads the list with whatever the server returns for that name.
                getAllCode(edtSearch.getText().toString());
            }
        });
    }



    /**
     * Clears the list and fetches codes matching name; results arrive asynchronously and are
     * appended to the shared list.
     */
    public void getAllCode(String name){
        modelList.clear();
        // Notifying right after clearing blanks the list at once, so old rows are not shown while
        // the request is in flight.
        adapter.notifyDataSetChanged();
        new GetAllCodeAsyGet(new AsyCallBack<GetAllCodeAsyGet.Info>() {

            @Override
            public void onSuccess(String toast, int type, GetAllCodeAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // A null info or an empty data list leaves the list empty rather than adding
                // anything.
                if (info!=null&&!info.getData().isEmpty()){
                    modelList.addAll(info.getData());
                }
                // Runs even when nothing was added, so the cleared state is redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the list stays empty and only the server's message is shown.
                UtilToast.show(toast);
            }
        }).setName(name).execute(true);
    }


    class ChooseCountryAdapter extends BaseAdapter {
        public Context mContext;
        private List<GetAllCodeAsyGet.Info.DataBean> mList;
        /**
         * Stores the caller's list by reference, so later changes to it are seen by getCount and
         * getView after a notify.
         */
        public ChooseCountryAdapter(Context mContext, List<GetAllCodeAsyGet.Info.DataBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // Inflates and scales a new row only when there is no recycled view; recycled rows
            // reuse the holder kept in their tag.
            if (view == null) {
                view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(context).inflate(R.layout.dialog_choose_country_item, null));
                viewHolder = new ViewHolder();
                //找到各个控件
                viewHolder.llytBg = (LinearLayout) view.findViewById(R.id.item_choose_country_llyt_bg);
                viewHolder.txtName = (TextView) view.findViewById(R.id.item_choose_country_txt_name);
                viewHolder.txtNum = (TextView) view.findViewById(R.id.item_choose_country_txt_num);
                view.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) view.getTag();
            // The listener is set again on every bind so that it captures this position's model
            // and not the one a recycled row last showed.
            final GetAllCodeAsyGet.Info.DataBean model = mList.get(position);
            viewHolder.txtName.setText(model.getArea());
            viewHolder.txtNum.setText("+" + model.getCode());
            viewHolder.llytBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("guohao", model.getCode());
                    intent.putExtra("guohaoname", model.getArea());
                    // The caller reads the extras "guohao" and "guohaoname" under result code
                    // 1000; changing either breaks that contract.
                    setResult(1000, intent);
                    finish();
                }
            });
            return view;
        }

        public class ViewHolder {
            LinearLayout llytBg;
            TextView txtName;
            TextView txtNum;
        }
    }
    @Override
    public void findView() {
    }


}
