/*
 * Lists paper business cards in a RecyclerView and offers three actions per card. The list arrives
 * through setDataBeans. Each bind copies the name, note, post, first phone, address and company
 * into a PaperHolder. Tapping the name row asks for confirmation in a ConfirmDiaLog and then opens
 * the phone dialer with the first phone number. The edit label opens CardRecognitionAddActivity
 * with the card's fields as extras, and the delete label passes the card id to the hosting
 * PapersCardHolderActivity.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.R;
import com.lc.card.conn.PaperCardAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.ui.activity.CardRecognitionAddActivity;
import com.lc.card.ui.activity.PapersCardHolderActivity;
import com.lc.card.view.ConfirmDiaLog;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class PaperCardHolderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    
    private Context context;
    /**
     * This stays null until setDataBeans runs, and getItemCount treats null as no rows.
     */
    private List<PaperCardAsyGet.PaperCardInfo.DataBean> dataBeans;

    public PaperCardHolderRvAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<PaperCardAsyGet.PaperCardInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_paper_card_holder, parent, false));
       
        return new PaperHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked because onCreateViewHolder only ever builds PaperHolder.
        final PaperHolder paperHolder = (PaperHolder) holder;

        // dataBean is final so the click listeners below act on the card bound at this moment.
        // Rebinding a recycled row installs new listeners that replace these.
        final PaperCardAsyGet.PaperCardInfo.DataBean dataBean = dataBeans.get(position);

        paperHolder.paperCardNameTv.setText(dataBean.getName());

        // The note is bracketed and kept short. A note of five or fewer characters shows whole, so
        // "abc" gives "(abc)". A longer note shows its first six characters followed by dots, so
        // "abcdefgh" gives "(abcdef...)". An empty note clears the text, so a recycled row shows
        // none.
        if (!dataBean.getBakName().isEmpty()){
            if (dataBean.getBakName().length()>5){
                paperHolder.paperCardNoteTv.setText("(" + dataBean.getBakName().substring(0,6) + "...)");
            }else {
                paperHolder.paperCardNoteTv.setText("(" + dataBean.getBakName() + ")");
            }
            
        }else { paperHolder.paperCardNoteTv.setText("");}
        
        
        paperHolder.paperCardJobTv.setText(dataBean.getPost());

        paperHolder.paperCardPhoneTv.setText(dataBean.getPhone1());
        paperHolder.paperCardAddressTv.setText(dataBean.getAddress());

        paperHolder.paperCardCompanyTv.setText(dataBean.getCompany());
        
        // Tapping the name row first shows a ConfirmDiaLog quoting the first phone number, before
        // anything is dialled.
        paperHolder.paper_card_name_llyt.setOnClickListener(new View.OnClickListener() //点击姓名，拨打电话
        {
            @Override
            public void onClick(View v) {
                //拨打电话
                final ConfirmDiaLog confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "是否拨打电话：" + dataBean.getPhone1());
                confirmDiaLog.show();
                confirmDiaLog.setCallBack(new CallBack<String>() {
                    @Override
                    public void onClickConfirm(String buyer_message) {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
                        // and the user still starts the call.
                        Uri data = Uri.parse("tel:" + dataBean.getPhone1());
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        context.startActivity(intent);
                        // The dialog is dismissed on both confirm and cancel, in the confirm case
                        // after the dialer has been started.
                        confirmDiaLog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDiaLog.dismiss();
                    }
                });
            }
        });


        paperHolder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen receives the card under fixed keys: phone1 as cellphone, phone2
                // as phone, the note as backName and the id as cardId. The chuanzhen, email, web
                // and mail extras are sent as empty strings.
                Intent intent = new Intent();
                intent.setClass(context, CardRecognitionAddActivity.class);
                intent.setAction("");
                intent.putExtra("name", dataBean.getName());
                intent.putExtra("post", dataBean.getPost());
                intent.putExtra("cellphone", dataBean.getPhone1());
                intent.putExtra("company", dataBean.getCompany());
                intent.putExtra("address", dataBean.getAddress());
                intent.putExtra("phone", dataBean.getPhone2());
                intent.putExtra("chuanzhen", "");
                intent.putExtra("email", "");
                intent.putExtra("web", "");
                intent.putExtra("mail", "");
                intent.putExtra("cardId", dataBean.getId());
                intent.putExtra("backName", dataBean.getBakName());
                context.startActivity(intent);
            }
        });
        // The adapter's context must be a PapersCardHolderActivity, because delete is reached
        // through a cast of it. That activity receives only the card id.
        paperHolder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PapersCardHolderActivity)context).delete(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans!=null?dataBeans.size():0;
    }
    
    public class PaperHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paper_card_name_tv)
        TextView paperCardNameTv;
        @BindView(R.id.paper_card_name_llyt)
        LinearLayout paper_card_name_llyt;
        @BindView(R.id.paper_card_note_tv)
        TextView paperCardNoteTv;
        @BindView(R.id.paper_card_job_tv)
        TextView paperCardJobTv;
        @BindView(R.id.paper_card_phone_tv)
        TextView paperCardPhoneTv;
        @BindView(R.id.paper_card_address_tv)
        TextView paperCardAddressTv;
        @BindView(R.id.paper_card_company_tv)
        TextView paperCardCompanyTv;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.del_tv)
        TextView delTv;
        
        public PaperHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
