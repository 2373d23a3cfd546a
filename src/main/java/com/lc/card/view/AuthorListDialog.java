/*
 * Shows a list of SeniorBean authors as a grid inside a dialog; init builds the grid and hands the
 * list to an inner BaseAdapter. Each cell shows the author's picture and name, plus a badge when
 * the author has an impower value. Tapping the picture opens LookWorldPersonalHomePageActivity
 * with the author's id as the "id" extra. Tapping the badge opens an AuthorizationDiaLog for that
 * impower value, and the listener wired onto its close button dismisses it.
 */
package com.lc.card.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.bean.SeniorBean;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description <作者列表dialog>
 */
public class AuthorListDialog extends AlertDialog {
    private Context context;
    /**
     * Starts as an empty list, so the one-argument constructor shows an empty grid; the
     * two-argument constructor keeps the caller's list object itself.
     */
    private List<SeniorBean> seniorAuthorListBeans = new ArrayList<>();
    private SeniorAuthorListAdapter adapter;
    private GridView authorListGrid;

    public AuthorListDialog(@NonNull Context context) {
        super(context, R.style.myDialog);
        this.context = context;
    }

    public AuthorListDialog(@NonNull Context context,   List<SeniorBean> seniorAuthorListBeans) {
        super(context, R.style.myDialog);
        this.context = context;
        this.seniorAuthorListBeans=seniorAuthorListBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_author_list, null);
        ViewGroup loadViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        this.setContentView(loadViewGroup);
        authorListGrid = loadViewGroup.findViewById(R.id.author_list_grid);
        // The adapter receives the same list object, and getCount reads its size on each call.
        adapter = new SeniorAuthorListAdapter(context, seniorAuthorListBeans);
        authorListGrid.setAdapter(adapter);

    }


    class SeniorAuthorListAdapter extends BaseAdapter {
        private Context mContext;
        private List<SeniorBean> seniorAuthorListBeans;
        private LayoutInflater inflater;

        public SeniorAuthorListAdapter(Context mContext, List<SeniorBean> seniorAuthorListBeans) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
            this.seniorAuthorListBeans = seniorAuthorListBeans;
        }

        @Override
        public int getCount() {
            return seniorAuthorListBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return seniorAuthorListBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a cell only when the grid offers no recycled view; the ViewHolder stored in
            // the tag avoids repeated findViewById calls when a cell is reused.
            if (view == null) {
                ViewGroup cellgroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_author_list_item, null);
                ViewGroup loadViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(cellgroup);
                view = loadViewGroup;
                holder = new ViewHolder();
                holder.imgPic = view.findViewById(R.id.dialog_author_list_item_card_iv);
                holder.txtName = view.findViewById(R.id.dialog_author_list_item_name_txt);
                holder.imgSusior = view.findViewById(R.id.dialog_author_list_item_suios_img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final SeniorBean addModel = seniorAuthorListBeans.get(i);
            if (addModel.getFile() != null && !addModel.getFile().equals("")) {
                Glide.with(mContext).load(addModel.getFile()).into(holder.imgPic);
            } else {
                // Clearing the picture keeps a recycled cell from showing the previous row's image
                // when this row has no file.
                holder.imgPic.setImageDrawable(null);
            }
            holder.txtName.setText(addModel.getName());
            // The badge shows only when impower is non-null and non-empty, and is hidden otherwise
            // for the same recycling reason.
            if (addModel.getImpower() != null && !addModel.getImpower().equals("")) {
                holder.imgSusior.setVisibility(View.VISIBLE);
            } else {
                holder.imgSusior.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so they capture this row's addModel; otherwise
            // a recycled cell would open the earlier row's author.
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LookWorldPersonalHomePageActivity.class);
                    intent.putExtra("id", addModel.getId());
                    mContext.startActivity(intent);
                }
            });

            holder.imgSusior.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AuthorizationDiaLog authorizationDiaLog = new AuthorizationDiaLog(mContext, addModel.getImpower());
                    // create() runs the dialog's onCreate, which sets its content view, so the
                    // later findViewById can find the close button in that layout.
                    authorizationDiaLog.create();
                    authorizationDiaLog.show();
                    // The close button must exist in dialog_authorization; AuthorizationDiaLog has
                    // no close handling of its own, so this listener is what dismisses it.
                    ImageView authorizationClose = authorizationDiaLog.findViewById(R.id.authorization_close);
                    authorizationClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            authorizationDiaLog.dismiss();
                        }
                    });
                }
            });

            return view;
        }
        /**
         * Caches one cell's three views; one instance lives in the tag of each inflated cell.
         */
        public class ViewHolder {
            ImageView imgPic;
            TextView txtName;
            ImageView imgSusior;
        }
    }
}
