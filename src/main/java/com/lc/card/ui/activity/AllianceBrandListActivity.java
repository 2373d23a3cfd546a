/*
 * Shows a paged, pull-to-refresh list of alliance brands under a header image, with a title-bar
 * action that depends on the user's application status. The "checkStatus" extra sets that status:
 * "0" opens the join request, "1" shows a pending notice, "2" opens the user's own story page, and
 * "3" offers to reapply or dial the service phone. getData keeps the shared page counter and
 * dataBeans list in step with the server's paging and records businessId from every response,
 * which later navigation passes on. A join result with type "1" switches the status to "1" and
 * reloads from page 1.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.BrandAllianceRvAdapter;
import com.lc.card.conn.BusinessSearchAsyPost;
import com.lc.card.conn.FirstBusinessPicAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.view.CelebrityConfirmDiaLog;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class AllianceBrandListActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.alliance_brand_lrv)
    LRecyclerView allianceBrandLrv;
    private BrandAllianceRvAdapter rvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * All pages loaded so far, in server order; refresh replaces it, load-more appends, and the
     * whole list is handed to the adapter each time.
     */
    private List<BusinessSearchAsyPost.BusinessSearchInfo.DataBean> dataBeans = new ArrayList<>();
    /**
     * 1-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    /**
     * Stays empty until the first successful list response, so a tap before then sends an empty
     * id.
     */
    private String businessId = "";
    private CelebrityConfirmDiaLog diaLog;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    /**
     * Set only when status is "2" and the caller supplied a non-empty "sharePic" extra; otherwise
     * it stays empty.
     */
    private String sharePic = "";
    private String flags = "";
    private String famousCheckStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alliance_brand_list);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.alliance_brand);
        famousCheckStatus = getIntent().getStringExtra("checkStatus");
        // The "checkStatus" extra has to be present, since equals is called on it directly; any
        // value other than "1", "2" or "3" gets the join label.
        if (famousCheckStatus.equals("1")) {
            titleRightTv.setText("待审核");
        } else if (famousCheckStatus.equals("2")) {
            titleRightTv.setText("装修联盟");
            if (getIntent().getStringExtra("sharePic") != null && !getIntent().getStringExtra("sharePic").isEmpty()) {
                sharePic = getIntent().getStringExtra("sharePic");
            }
        } else if (famousCheckStatus.equals("3")) {
            titleRightTv.setText("未通过");
        } else {
            titleRightTv.setText("申请加入");
        }

    }

    @Override
    public void initData() {
        rvAdapter = new BrandAllianceRvAdapter(context);
        // The LRecyclerView wrapper adapter is what allows a header view and the refresh and
        // load-more rows around the brand adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(rvAdapter);
        linearLayoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        allianceBrandLrv.setLayoutManager(linearLayoutManager);
        allianceBrandLrv.setAdapter(lRecyclerViewAdapter);
        page = 1;
        // First load fetches page 1 as a refresh with the loading dialog shown.
        getData(page, false, true);
        // The header is added after the list request starts; its image comes from a separate
        // request.
        addHeadView();
    }

    @Override
    public void bindEvent() {
        allianceBrandLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page, false, true);
            }
        });
        allianceBrandLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with page 1 loaded this asks for page 2; if it fails, onFail sets
                // page back to 1.
                page++;
                getData(page, true, false);
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // Uses the status value as it stands now, which onActivityResult may have changed
                // to "1".
                if (famousCheckStatus.equals("0")) {
                    // Request code 100 is the one onActivityResult checks for the join result.
                    startActivityForResult(new Intent(context, RequestJoinAllianceBrandActivity.class).putExtra("type", "add").putExtra("id", businessId), 100);
                } else if (famousCheckStatus.equals("1")) {
                    // Both buttons of this dialog only close it.
                    diaLog = new CelebrityConfirmDiaLog(context, R.style.MyDialog, "提示", 5);
                    diaLog.show();
                    diaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String s) {
                            diaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            diaLog.dismiss();
                        }
                    });
                } else if (famousCheckStatus.equals("2")) {
                    Intent intent = new Intent(context, MyStoryActivity.class);
                    // The story screen gets this class's name as the intent action, the user's id
                    // and name, businessId as storyId, and sharePic as the picture.
                    intent.setAction(AllianceBrandListActivity.class.getName());
                    intent.putExtra("canComment", "");
                    intent.putExtra("userId", BaseApplication.basePreferences.getUserId());
                    intent.putExtra("name", BaseApplication.basePreferences.getUserName());
                    intent.putExtra("storyId", businessId);
                    intent.putExtra("cardId", "");
                    intent.putExtra("picUrl", sharePic);
                    intent.putExtra("type", "6");
                    intent.putExtra("IsMine", "1");
                    startActivityForResult(intent, 10);
                } else if (famousCheckStatus.equals("3")) {
                    // For a rejected application the confirm button reopens the join form with
                    // type "fail", and the cancel button opens the dialer with the service phone.
                    diaLog = new CelebrityConfirmDiaLog(context, R.style.MyDialog, "提示", 6, BaseApplication.basePreferences.getServicePhone());
                    diaLog.show();
                    diaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String s) {
                            startActivityForResult(new Intent(context, RequestJoinAllianceBrandActivity.class).putExtra("type", "fail").putExtra("id", businessId), 100);
                            diaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            Uri uri = Uri.parse("tel:" + BaseApplication.basePreferences.getServicePhone());
                            // ACTION_DIAL only fills in the number in the dialer; the user still
                            // has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                            diaLog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    private void addHeadView() {
        // Inflating against the list with attach set to false resolves the root's layout params
        // without adding it twice.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_brand_alliance_head, allianceBrandLrv, false);
        View headView = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        ImageView headIv = headView.findViewById(R.id.top_iv);
        lRecyclerViewAdapter.addHeaderView(headView);
        new FirstBusinessPicAsyGet(new AsyCallBack<FirstBusinessPicAsyGet.FirstBusinessPicInfo>() {
            @Override
            public void onSuccess(String toast, int code, FirstBusinessPicAsyGet.FirstBusinessPicInfo info) throws Exception {
                super.onSuccess(toast, code, info);
                // The header image is loaded from the response's file1200 URL into the header
                // ImageView.
                GlideLoader.getInstance().get(info.getData().getFile1200(), headIv);
            }

            @Override
            public void onFail(String toast, int code) throws Exception {
                super.onFail(toast, code);
                Toast.makeText(AllianceBrandListActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).execute(false);

    }

    private void getData(int pageNum,
                         final boolean isLoadMore,
                         boolean isShowDialog) {
        new BusinessSearchAsyPost(new AsyCallBack<BusinessSearchAsyPost.BusinessSearchInfo>() {
            @Override
            public void onSuccess(String toast, int code, BusinessSearchAsyPost.BusinessSearchInfo info) throws Exception {
                super.onSuccess(toast, code, info);
                // Load-more appends the new page; a refresh clears old rows first and ends the
                // pull-to-refresh indicator.
                if (isLoadMore) {
                    dataBeans.addAll(info.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(info.getData());
                    allianceBrandLrv.refreshComplete(1);
                }
                rvAdapter.setDataBeans(dataBeans);
                // A "more" value of 0 marks the end of the list so no further load-more is
                // triggered; any other value re-enables it.
                if (info.getMore() == 0) {
                    allianceBrandLrv.setNoMore(true);
                } else {
                    allianceBrandLrv.setNoMore(false);
                }
                // Overwritten on every successful page, so the latest response decides the id used
                // by the buttons and openBrandDetails.
                businessId = info.getBusinessId();
            }

            @Override
            public void onFail(String toast, int code) throws Exception {
                super.onFail(toast, code);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again.
                if (isLoadMore) {
                    page--;
                }
                // Ends the refresh indicator on both refresh and load-more failures.
                allianceBrandLrv.refreshComplete(1);
                Toast.makeText(AllianceBrandListActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setName("").setPage(pageNum + "")
                .execute(isShowDialog);
    }

    /**
     * Opens a brand's detail screen with its id and picture URL plus the businessId from the
     * latest list response.
     */
    public void openBrandDetails(String detailsId, String detailsPicUrl) {
        Intent intent = new Intent(context, BrandAllianceDetailsActivity.class);
        intent.putExtra("id", detailsId);
        intent.putExtra("businessId", businessId);
        intent.putExtra("sharePic", detailsPicUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data means the join screen closed without a result; when data is present, its
        // "type" extra is expected to be set.
        if (requestCode == 100 && data != null) {
            //申请
            if (data.getStringExtra("type").equals("1")) {
                // Type "1" means the request went in, so the status, title text and list all move
                // to the pending state.
                famousCheckStatus = "1";
                titleRightTv.setText("待审核");
                page = 1;
                getData(page, false, true);
            }
        }
    }
}
