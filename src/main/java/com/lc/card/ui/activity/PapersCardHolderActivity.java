/*
 * Shows the signed-in member's paper business cards in a pull-to-refresh, load-more list with a
 * search header, and turns a picked or photographed card image into recognized contact fields.
 * Every list load goes through getPaperCard: resume, search, refresh and delete reset page to 1
 * and replace dataBeans, while load-more advances page and appends, stepping it back if the
 * request fails. Scanning runs as a chain: the title-right click requests permissions, a granted
 * request opens a single-image picker, onActivityResult compresses the chosen file into imagePath,
 * getSign fetches a signature, post uploads the image with it, and parseJSON opens
 * CardRecognitionAddActivity with the recognized data. The page, dataBeans, path, imagePath and
 * list fields carry state between these asynchronous steps.
 */
package com.lc.card.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.PaperCardHolderRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.PaperCardScanModel;
import com.lc.card.conn.DelPaperCardAsyPost;
import com.lc.card.conn.GetSignAsyPost;
import com.lc.card.conn.PaperCardAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The refresh and load-more listeners read searchContentEdt, which is only assigned in
 * addHeadView, called from initData.
 */
public class PapersCardHolderActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.papers_rv)
    LRecyclerView papersRv;

    private LinearLayoutManager linearLayoutManager;
    private PaperCardHolderRvAdapter paperCardHolderRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * All rows shown so far across pages; cleared on first-page loads, appended on load-more, and
     * handed whole to the adapter after each success.
     */
    private List<PaperCardAsyGet.PaperCardInfo.DataBean> dataBeans = new ArrayList<>();

    //搜索的头部布局
    EmojiEditText searchContentEdt;
    TextView searchTv;

    /**
     * Number of the page last requested, starting at 1; getPaperCard's parameter of the same name
     * shadows it, so its callbacks must write PapersCardHolderActivity.this.page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_card_holder);
        // Keeps the soft keyboard closed when the screen opens, even though the search header
        // holds an edit field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.paper_card_holder);
        titleRightTv.setText("扫描");
    }

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        paperCardHolderRvAdapter = new PaperCardHolderRvAdapter(context);
        // The wrapper adapter is what accepts header views, so the search header is added to it
        // rather than to paperCardHolderRvAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(paperCardHolderRvAdapter);
        papersRv.setLayoutManager(linearLayoutManager);
        papersRv.setAdapter(lRecyclerViewAdapter);
        addHeadView();
    }

    private void addHeadView() {
        // Inflates against papersRv without attaching, so the root gets list layout params, then
        // passes the group through the screen-scaling helper before its children are looked up.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_papers_card_holder, papersRv, false));
        searchContentEdt = view.findViewById(R.id.search_content_edt);
        searchTv = view.findViewById(R.id.search_tv);
        searchContentEdt.setHint(R.string.card_holder_card_search_name_hint);

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search always restarts at page 1 with a loading indicator, and its result
                // replaces the current rows.
                page = 1;
                getPaperCard(page, false, searchContentEdt.getText().toString(), true);
            }
        });

        lRecyclerViewAdapter.addHeaderView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with an empty name, so rows from an earlier
        // search are replaced even if text is still in the search field.
        page = 1;
        getPaperCard(page, false, "", true);
    }

    /**
     * Asks for confirmation first; only on confirm is the deletion posted for cardId. Success
     * closes the dialog and reloads page 1 unfiltered; failure only toasts and leaves the dialog
     * open.
     */
    public void delete(String cardId) {
        ConfirmDiaLog confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "是否删除纸质名片夹?");
        confirmDiaLog.show();
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onCancel() {
                confirmDiaLog.dismiss();
            }

            @Override
            public void onClickConfirm(String data) {
                new DelPaperCardAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object info, BaseBean msg) throws Exception {
                        super.onSuccess(toast, type, info, msg);
                        UtilToast.show(toast);
                        confirmDiaLog.dismiss();
                        page = 1;
                        getPaperCard(page, false, "", true);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setCardId(cardId).execute(true);
            }
        });
    }

    @Override
    public void bindEvent() {
        papersRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current search text and restarts from page 1.
                page = 1;
                getPaperCard(page, false, searchContentEdt.getText().toString(), true);
            }
        });

        papersRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if it fails, onFail steps it back so
                // the next load-more asks for the same page again. The loading dialog is off here
                // because the list footer shows progress.
                page++;
                getPaperCard(page, true, searchContentEdt.getText().toString(), false);
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        //防止频繁点击
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            // Request code 10 ties this request to cameraPermissionSuccess; nothing else happens
            // here until the permissions are granted.
            case R.id.title_right_tv:
                //判断是否有权限
                PermissionGen.needPermission(PapersCardHolderActivity.this, 10, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
                break;
        }
    }

    /**
     * Runs once both permissions for request 10 are granted; opens the picker with camera, single
     * selection and request code 100, which onActivityResult matches.
     */
    @PermissionSuccess(requestCode = 10)
    public void cameraPermissionSuccess() {
        ImageSelector.open(this, new ImageConfig.Builder(new GlidePickLoader())
                // 顶部导航栏背景色
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                // 顶部导航栏背景色
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                // 确定按钮文字颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 导航栏title 颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 是否为单选
                .singleSelect()
                // 是否显示相机
                .showCamera()
                .requestCode(100)
                .build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionGen so it can call the @PermissionSuccess method; without
        // this forwarding cameraPermissionSuccess is never invoked.
        PermissionGen.onRequestPermissionsResult(PapersCardHolderActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Loads one page for the given name; isLoadMore picks append versus replace, and isShowLoading
     * picks whether the request shows a loading dialog.
     */
    private void getPaperCard(int page, boolean isLoadMore, String name, boolean isShowLoading) {
        PaperCardAsyGet paperCardAsyGet = new PaperCardAsyGet(new AsyCallBack<PaperCardAsyGet.PaperCardInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object info, PaperCardAsyGet.PaperCardInfo paperCard) throws Exception {
                super.onSuccess(toast, type, info, paperCard);
                // Load-more appends after existing rows; any other load clears first and ends the
                // refresh indicator.
                if (isLoadMore) {
                    dataBeans.addAll(paperCard.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(paperCard.getData());
                    papersRv.refreshComplete(1);
                }
                paperCardHolderRvAdapter.setDataBeans(dataBeans);
                // A more flag of "0" disables further load-more; any other value enables it again,
                // so a new first-page load re-enables paging after an earlier last page.
                if (paperCard.getMore().equals("0")) {
                    //没有更多了
                    papersRv.setNoMore(true);
                } else {
                    papersRv.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                if (isLoadMore) {
                    // Only load-more advanced the counter, so only it is rolled back; e.g. a
                    // failed request for page 3 leaves page at 2.
                    PapersCardHolderActivity.this.page--;
                }
                // Ends the refresh indicator on every failure so pull-to-refresh does not stay
                // spinning.
                papersRv.refreshComplete(1);
                Toast.makeText(PapersCardHolderActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        });
        // The page number is sent as a string together with the member id stored in preferences.
        paperCardAsyGet.setPage(page + "")
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setName(name)
                .execute(isShowLoading);
    }

    private static OkHttpClient client = new OkHttpClient();
    private String path = "";
    private String typess = "";

    /**
     * 扫描名片识别  相机和系统相册返回的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picker request 100 are handled; cancelled picks and
        // other codes do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // The picker is single-select, so the first returned path is the chosen image;
                // path is kept for QueryAsyPost.
                path = pathList.get(0);
                // Decodes the file and has Util compress it to bytes, which post later uploads as
                // image/jpeg; the signature request starts right after.
                imagePath = Util.compressByQuality(BitmapFactory.decodeFile(path), 800, true);
                getSign();
            }
        }
    }

    public void getUrl(String url) {
    }

    /**
     * Compressed bytes of the last picked image, read by post on its background thread.
     */
    private byte[] imagePath;

    /**
     * 获取签名
     */
    public void getSign() {
        // A signature is fetched for each scan; success hands it to post as the authorization
        // value, failure only toasts and nothing is uploaded.
        final GetSignAsyPost getSignAsyPost = new GetSignAsyPost(new AsyCallBack<GetSignAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GetSignAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, o, info);
                post(info.getSign());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        getSignAsyPost.execute(true);
    }

    /**
     * 将图片及图片签名信息封装成MultipartBody后，执行post方法
     */
    public void post(final String authorize) {
        // The request is built off the UI thread; enqueue then runs the call asynchronously, so
        // both callbacks arrive on OkHttp worker threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each upload gets its own client with a 10 second connect timeout and 20 second
                // read and write timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)    //设置写的超时时间
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                // Wraps the whole compressed byte array as the image body.
                RequestBody body = RequestBody.create(
                        MediaType.parse("image/jpeg"), imagePath, 0, imagePath.length);
                // Multipart form with the appid field and one image part named image[0] with an
                // empty file name.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("appid", "YOUR_APP_ID")
                        .addFormDataPart("image[0]", "", body)
                        .build();
                // The signature from getSign goes in the authorization header, alongside explicit
                // host and content-type headers.
                Request request = new Request.Builder()
                        .url("https://recognition.image.myqcloud.com/ocr/businesscard")
                        .header("host", "recognition.image.myqcloud.com")
                        .addHeader("content-type", "multipart/form-data")
                        .addHeader("authorization", authorize)
                        .post(requestBody)
                        .build();
                Log.d("MainActivity", "POST路径为：" + request.url());
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Toasts must be posted to the UI thread because this callback runs on a
                        // worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UtilToast.show("名片识别失败，请重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reads the full body as text and parses it on this worker thread, so
                        // parseJSON, including its startActivity, runs off the UI thread.
                        String result = response.body().string();
                        Log.d("MainActivity", "POST方法返回的数据为：" + result);
                        parseJSON(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Recognized fields of the last successful scan; reused and cleared before each fill.
     */
    List<PaperCardScanModel.ResultListBean.DataBean> list = new ArrayList<>();

    public void parseJSON(String data) {
        PaperCardScanModel model = JSON.parseObject(data, PaperCardScanModel.class);
        // An unparseable body, a missing result list or an empty one ends here with no message to
        // the user.
        if (model == null || model.getResult_list() == null || model.getResult_list().isEmpty()) {
            return;
        }
        // Only the first result entry is checked; a code of 0 opens the add screen, and any other
        // code is silently ignored.
        int code = model.getResult_list().get(0).getCode();
        if (code == 0) {
            list.clear();
            list.addAll(model.getResult_list().get(0).getData());
            Intent intent = new Intent();
            intent.setClass(this, CardRecognitionAddActivity.class);
            // Marks the intent with this activity's class name as its action.
            intent.setAction(PapersCardHolderActivity.class.getName());
            // The list is an ArrayList, which is Serializable, so it can travel as a single extra.
            intent.putExtra("list", (Serializable) list);
            startActivity(intent);
        }
    }

    /**
     * Uploads the file at path with imgType; an error_code of 0 opens the add screen with each
     * recognized field as its own string extra and an empty cardId, while other codes and failures
     * only toast.
     */
    private void QueryAsyPost(final String imgType) {
        File file = new File(path);
        com.lc.card.conn.QueryAsyPost queryAsyPost = new com.lc.card.conn.QueryAsyPost("YOUR_API_KEY", imgType, file, new AsyCallBack<com.lc.card.conn.QueryAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, com.lc.card.conn.QueryAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, o, info);
                if (info.getError_code() == 0) {
                    //成功
                    Intent intent = new Intent();
                    intent.setClass(PapersCardHolderActivity.this, CardRecognitionAddActivity.class);
                    intent.putExtra("name", info.getResult().name);
                    intent.putExtra("post", info.getResult().post);
                    intent.putExtra("cellphone", info.getResult().cellphone);
                    intent.putExtra("company", info.getResult().company);
                    intent.putExtra("address", info.getResult().address);
                    intent.putExtra("phone", info.getResult().phone);
                    intent.putExtra("chuanzhen", info.getResult().chuanzhen);
                    intent.putExtra("email", info.getResult().email);
                    intent.putExtra("web", info.getResult().web);
                    intent.putExtra("mail", info.getResult().mail);
                    intent.putExtra("cardId", "");
                    startActivity(intent);
                } else {
                    UtilToast.show(toast);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        queryAsyPost.execute(true);
    }
}
