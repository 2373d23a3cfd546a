/*
 * Shows one card's picture, name, company and job title inside a paged view, taking the card list
 * and a page number from its arguments. newInstance packs both into a Bundle. onCreateView binds
 * the views and copies the chosen entry into display fields. The click handler reuses those copied
 * fields either to open BrowseCardActivity or to send an app-local "showPop" broadcast that
 * carries them. If no model was supplied, the card fields stay empty strings.
 */
package com.lc.card.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lc.card.BaseFragment;
import com.lc.card.R;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.view.MyTopRoundCornerImageView;

public class CardFragment extends BaseFragment {
    @BindView(R.id.card_iv)
    MyTopRoundCornerImageView cardIv;
    @BindView(R.id.card_name_tv)
    TextView cardNameTv;
    @BindView(R.id.card_company_tv)
    TextView cardCompanyTv;
    @BindView(R.id.card_job_tv)
    TextView cardJobTv;
    @BindView(R.id.card_push_iv)
    ImageView cardPushIv;
    @BindView(R.id.card_llyt)
    LinearLayout card_llyt;

    Unbinder unbinder;
    private static String POSITION = "position";
    private int position = 0;
    private CardInfoAsyGet.CardInfo cardInfo;
    private View rootView;
    /**
     * These defaults make clicks send empty strings rather than null when no model was passed.
     */
    private String cardId="";
    private String name="";
    private String pic="";
    private String company="";
    private String post="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the views are filled below; until then the view fields are
        // null.
        unbinder = ButterKnife.bind(this, rootView);
        position = getArguments().getInt(POSITION);
        if ((CardInfoAsyGet.CardInfo) getArguments().getSerializable("model") != null) {
            cardInfo = (CardInfoAsyGet.CardInfo) getArguments().getSerializable("model");
            // The page number is offset by two into the data list: page 2 shows element 0, and
            // page 5 shows element 3.
            CardInfoAsyGet.CardInfo.DataBean dataBean = cardInfo.getData().get(position - 2);
            Glide.with(getContext()).load(dataBean.getPath()).into(cardIv);
            cardNameTv.setText(dataBean.getName());
            cardCompanyTv.setText(dataBean.getCompany());
            cardJobTv.setText(dataBean.getPost());
            cardId = dataBean.getCardId();
            pic = dataBean.getPath();
            name = dataBean.getName();
            company = dataBean.getCompany();
            post = dataBean.getPost();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set in onCreateView; the binding throws if it is unbound
        // twice.
        unbinder.unbind();
    }

    /**
     * Stores the page under "position" and the whole list under "model"; the list must be
     * Serializable for the Bundle to hold it.
     */
    public static CardFragment newInstance(int page, CardInfoAsyGet.CardInfo cardInfo) {
        Bundle args = new Bundle();
        args.putInt(POSITION, page);
        args.putSerializable("model", cardInfo);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_card;
    }

    @OnClick({R.id.card_llyt, R.id.card_iv, R.id.card_push_iv})
    public void onViewClicked(View view) {
        // Returns without acting when fastClick() reports true.
        if (fastClick()){
            return;
        }
        switch (view.getId()) {


            // The container and the picture open the same card detail screen with identical
            // arguments.
            case R.id.card_llyt:
                BrowseCardActivity.cardInfoActivity1(getContext(),"1",cardId,"",0,"",pic,post,company,position);
                break;
            case R.id.card_iv:
                BrowseCardActivity.cardInfoActivity1(getContext(),"1",cardId,"",0,"",pic,post,company,position);
                break;
            case R.id.card_push_iv:
                Intent intent = new Intent();
                intent.setAction("showPop");
                // Setting the package limits delivery of the broadcast to receivers inside this
                // app.
                intent.setPackage(getContext().getPackageName());
                intent.putExtra("id",cardId);
                intent.putExtra("pic",pic);
                intent.putExtra("name",name);
                intent.putExtra("company",company);
                intent.putExtra("post",post);
                getContext().sendBroadcast(intent);

                break;
        }
    }
}
