/*
 * Lists enterprises by name using the helper library's AppRecyclerAdapter. The constructor pairs
 * the item bean class with the MyView holder. MyView gives its layout through resourceId() and
 * fills its row in load(). Tapping a name opens EnterpriseInfoActivity with that enterprise's id.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.bean.EnterpriseListBean;
import com.lc.card.ui.activity.EnterpriseInfoActivity;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class EnterpriseListAdapter extends AppRecyclerAdapter {

    /**
     * Because it is static, it holds the application context of whichever adapter was constructed last.
     */
    public static Context mContext;

    public EnterpriseListAdapter(Context context) {
        super(context);
        // Keeps the application context rather than the caller's, so the static field does not
        // hold on to the passed context itself.
        mContext = context.getApplicationContext();
        // Items of this bean class are shown with MyView.
        addItemHolder(EnterpriseListBean.ResultBean.ItemsBean.class, MyView.class);
    }

    public static class MyView extends AppRecyclerAdapter.ViewHolder<EnterpriseListBean.ResultBean.ItemsBean> {

        @BoundView(R.id.txtCompanyName)
        TextView txtCompanyName;

        public MyView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public int resourceId() {
            // Layout inflated for each row; it must contain txtCompanyName for the @BoundView
            // field.
            return R.layout.item_enterprise_list;
        }


        @Override
        public void load(int position, final EnterpriseListBean.ResultBean.ItemsBean item) {
            // Shows the name, and the listener below is reset on each load so a reused row opens
            // the right enterprise.
            txtCompanyName.setText(item.getName());

            txtCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id travels under the extra key "id", which the opened activity must read
                    // with the same key.
                    context.startActivity(new Intent(context, EnterpriseInfoActivity.class)
                            .putExtra("id", item.getId()));
                }
            });


        }

    }
}
