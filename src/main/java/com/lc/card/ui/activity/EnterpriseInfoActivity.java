/*
 * Shows the registration details of one company, picked by the "id" extra. onCreate starts an
 * asynchronous GET to a company base-info web service. The response arrives off the UI thread and
 * is parsed into the private string and timestamp fields, and a posted Runnable then copies those
 * fields into the bound TextViews. A network failure shows a toast, while a non-zero error code or
 * a body that cannot be parsed leaves the screen blank. The back row closes the screen.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseInfoActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.txtCompanyName)
    TextView txtCompanyName;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtZizhi)
    TextView txtZizhi;
    @BindView(R.id.txtCompanyType)
    TextView txtCompanyType;
    @BindView(R.id.txtICNum)
    TextView txtICNum;
    @BindView(R.id.txtResuId)
    TextView txtResuId;
    @BindView(R.id.txtZuZhiId)
    TextView txtZuZhiId;
    @BindView(R.id.txtFanWei)
    TextView txtFanWei;
    @BindView(R.id.txtHangYe)
    TextView txtHangYe;
    @BindView(R.id.txtDiZhi)
    TextView txtDiZhi;
    @BindView(R.id.txtYingYEqIXian)
    TextView txtYingYEqIXian;
    @BindView(R.id.txtHeZhunData)
    TextView txtHeZhunData;
    @BindView(R.id.txtJiGuan)
    TextView txtJiGuan;
    /**
     * Company id from the intent, appended to the request URL. The fields below are written from
     * the response on the network thread and read on the UI thread; the strings default to empty
     * and the three long timestamps to 0.
     */
    private String id = "";
    //公司名称
    private String CompanyName = "";
    //开业日期
    private long Date = 0;
    //法人
    private String Name = "";
    //状态
    private String State = "";
    //注册资本
    private String Zizhi = "";
    //公司类型
    private String CompanyType = "";
    //统一社会信用代码

    private String ICNum = "";
    //注册号
    private String ResuId = "";
    //组织机构代码
    private String ZuZhiId = "";
    //业务范围
    private String FanWei = "";
    //所属行业
    private String HangYe = "";
    //注册地址
    private String DiZhi = "";
    //营业期限
    private long YingYEqIXian = 0;
    //核准日期
    private long HeZhunData = 0;
    //登记机关
    private String JiGuan = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_info);
        id = getIntent().getStringExtra("id");
        // The request starts here; the bound views are touched only later, inside the Runnable
        // posted once the response is parsed.
        postss(id);
    }


    @Override
    public void findView() {
        ButterKnife.bind(this);
        titleTv.setText("企业详情");
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    public void postss(String companuID) {
        // A new client is built for each call, with a 10-second connect timeout and 20-second
        // write and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        HashMap<String, String> headers = new HashMap<>();
        // Credential sent in the Authorization header of the request.
        headers.put("Authorization", "YOUR_TIANYANCHA_TOKEN");

        Request request = new Request.Builder()
                .headers(Headers.of(headers))
                .url("https://open.api.tianyancha.com/services/v4/open/baseinfo?id=" + companuID)
                .get()
                .build();

        // enqueue returns at once, and OkHttp runs the callbacks on a background thread, which is
        // why the UI work below goes through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the stack trace is printed and a short message is shown; the
                // screen keeps its empty fields.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string and logged before parsing.
                String ss = response.body().string();
                Log.e("-获取企业基本信息", ss);
                try {
                    JSONObject jsonObject = new JSONObject(ss);

                    // optString gives "" when error_code is absent, so only a code of 0, as string
                    // or number, leads to display; any other code updates nothing and shows no
                    // message.
                    if (jsonObject.optString("error_code").equals("0")) {

                        // Keys missing from result become "" through optString or 0 through
                        // optLong, so those rows show blank text or whatever Util.stampToDate
                        // gives for 0.
                        JSONObject jsonObject1 = jsonObject.optJSONObject("result");

                        /**公司名称*/
                        CompanyName = jsonObject1.optString("name");

                        //法人
                        Name = jsonObject1.optString("legalPersonName");
                        //开业日期
                        Date = jsonObject1.optLong("estiblishTime");
                        //状态
                        State = jsonObject1.optString("regStatus");
                        //注册资本
                        Zizhi = jsonObject1.optString("regCapital");
                        //公司类型
                        CompanyType = jsonObject1.optString("companyOrgType");
                        //统一社会信用代码

                        ICNum = jsonObject1.optString("creditCode");
                        //注册号
                        ResuId = jsonObject1.optString("regNumber");
                        //组织机构代码
                        ZuZhiId = jsonObject1.optString("orgNumber");
                        //业务范围
                        FanWei = jsonObject1.optString("businessScope");
                        //所属行业
                        HangYe = jsonObject1.optString("industry");
                        //注册地址
                        DiZhi = jsonObject1.optString("regLocation");
                        //营业期限
                        YingYEqIXian = jsonObject1.optLong("toTime");
                        //核准日期
                        HeZhunData = jsonObject1.optLong("approvedTime");
                        //登记机关
                        JiGuan = jsonObject1.optString("regInstitute");


                        // The fields are all written before this post, so the Runnable sees the
                        // values parsed from this response.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtCompanyName.setText(CompanyName);

                                // The three timestamps go through Util.stampToDate, and the other
                                // fields are shown as returned.
                                txtDate.setText(Util.stampToDate(Date));

                                txtName.setText(Name);

                                txtState.setText(State);

                                txtZizhi.setText(Zizhi);

                                txtCompanyType.setText(CompanyType);

                                txtICNum.setText(ICNum);

                                txtResuId.setText(ResuId);

                                txtZuZhiId.setText(ZuZhiId);

                                txtFanWei.setText(FanWei);

                                txtHangYe.setText(HangYe);

                                txtDiZhi.setText(DiZhi);

                                txtYingYEqIXian.setText(Util.stampToDate(YingYEqIXian));

                                txtHeZhunData.setText(Util.stampToDate(HeZhunData));

                                txtJiGuan.setText(JiGuan);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON ends here: the error is printed and the screen
                    // stays empty, with no toast.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bound to back_ll; closes the screen.
     */
    @OnClick(R.id.back_ll)
    public void onViewClicked() {

        finish();
    }
}
