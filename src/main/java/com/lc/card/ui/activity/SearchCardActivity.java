/*
 * Search screen with a name box and three option texts for business, position and city. It binds
 * its views through ButterKnife and sets up a title bar whose back row closes the screen. onCreate
 * only sets the layout; binding happens in findView, so the bound fields stay null until that hook
 * has run.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;

public class SearchCardActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.txtBusiness)
    TextView txtBusiness;
    @BindView(R.id.txtPosition)
    TextView txtPosition;
    @BindView(R.id.txtCity)
    TextView txtCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_card);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void findView() {
        // Binding must come before initTitleBar, which dereferences backLl and titleTv.
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar() {
        // The back row gets a plain listener here instead of going through onViewClicked, which is
        // registered only for the three option ids.
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText(R.string.search_title);
    }

    @OnClick({R.id.txtBusiness, R.id.txtPosition, R.id.txtCity})
    public void onViewClicked(View view) {
        // Only the three ids named in the OnClick list reach this method, and each has its own
        // case.
        switch (view.getId()) {
            case R.id.txtBusiness:
                break;
            case R.id.txtPosition:
                break;
            case R.id.txtCity:
                break;
        }
    }
}
