/*
 * Builds a vote post from two to four uploaded images, optional text and optional reward egg rows,
 * then submits it either through a payment screen or directly. Each picked image path is uploaded
 * under a generated name. The handler then turns it into a VoteBean in voteBeans, which the image
 * adapter shows and the submit step reads. Egg rows live in the eggs list, and the nested adapter
 * edits those rows in place through text watchers. initData must run before bindEvent, because
 * bindEvent registers callbacks on the image adapter that initData creates.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.PublishVoteImageRvAdapter;
import com.lc.card.bean.EggModel;
import com.lc.card.bean.VoteBean;
import com.lc.card.conn.PublishLookWorldAsyPost;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.GlidePickLoader;
import com.lc.card.util.Util;
import com.lc.card.view.MRecyclerView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class LookWorldPublishVoteActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.publish_vote_image_rv)
    RecyclerView publishVoteImageRv;
    @BindView(R.id.publish_vote_egg_rv)
    MRecyclerView publishVoteEggRv;
    @BindView(R.id.publish_vite_add_tv)
    TextView publishViteAddTv;
    @BindView(R.id.publish_vote_content_edt)
    EditText publishVoteContentEdt;
    private PublishVoteImageRvAdapter mVoteImageRvAdapter;
    private PublishVoteEggAdapter eggRvAdapter;
    private GridLayoutManager imageManager;
    private LinearLayoutManager eggManager;
    /**
     * Egg rows for the egg list. Every adapter built here gets this same list, so watcher edits
     * and row removals change it directly, and submit reads it.
     */
    private List<EggModel> eggs = new ArrayList<>();
    /**
     * Images gathered from finished picks, in arrival order. Submit needs two to four of them, and
     * the image adapter is given this list after each change.
     */
    private ArrayList<VoteBean> voteBeans = new ArrayList<>();
    /**
     * Request code given to the image selector and matched in onActivityResult to read the picked
     * paths.
     */
    private int PICK_IMAGE = 10;
    private ImageConfig imageConfig;
    /**
     * Upper limit on images. The picker's selection limit is this value minus images already held
     * and images still pending.
     */
    private int max = 4;
    /**
     * Number of picked images whose handler message has not arrived yet. It rises by the number of
     * paths in a pick result and drops by one for each handled message, never below zero.
     */
    private int pendingImages = 0;

    private String cityId = "";
    private String friend = "";
    private String friendLimit = "";

    /**
     * Request code for the payment screen. A RESULT_OK returned under it closes this screen with
     * RESULT_OK.
     */
    private int REQUEST_PAY = 100;

    /**
     * Generated upload names, one per pick index from 0 to 3. Each one is read again when the
     * message for that index is built.
     */
    private String ossFilePath1 = "";
    private String ossFilePath2 = "";
    private String ossFilePath3 = "";
    private String ossFilePath4 = "";
    private int  balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_world_publish_vote);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void findView() {
        // Binds the @BindView fields and the @OnClick handler to views in the layout set in
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Extras from the caller. A missing extra leaves the field null rather than its empty
        // default. cityId and friendLimit go to both submit paths, while friend goes only to the
        // payment screen.
        this.cityId = getIntent().getStringExtra("cityId");

        this.friend = getIntent().getStringExtra("friend");
        this.friendLimit = getIntent().getStringExtra("friendLimit");

        titleTv.setText("投票");
        titleRightTv.setText(R.string.submit);
    }

    @Override
    public void initData() {
        // Five-column grid with vertical scrolling turned off. The egg list's linear manager below
        // turns it off too.
        imageManager = new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        eggManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The image adapter starts with no images. The handler and the delete callback later give
        // it voteBeans.
        mVoteImageRvAdapter = new PublishVoteImageRvAdapter(context);
        publishVoteImageRv.setLayoutManager(imageManager);
        publishVoteImageRv.setAdapter(mVoteImageRvAdapter);

        // The screen starts with one blank egg row. Submit drops blank rows, meaning rows whose
        // number and money are both 0.
        EggModel eggModel = new EggModel();
        eggs.add(eggModel);
        eggRvAdapter = new PublishVoteEggAdapter(context, eggs);
        publishVoteEggRv.setLayoutManager(eggManager);
        publishVoteEggRv.setAdapter(eggRvAdapter);
    }

    @Override
    public void bindEvent() {
        // Tapping the image adapter's add cell asks for permissions instead of opening the picker
        // directly.
        mVoteImageRvAdapter.setClickAddCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String str) {
                // Asks for camera and storage access under request code 100. When access is
                // granted, PermissionGen calls onCameraSuccess, which is annotated with the same
                // code.
                PermissionGen.needPermission(LookWorldPublishVoteActivity.this, 100,
                        new String[]{
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                        });
            }
        });

        mVoteImageRvAdapter.setClickDelCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer position) {
                // intValue makes this List.remove(int), which removes by index, rather than
                // remove(Object). The adapter is then told of the removal and given the list
                // again.
                voteBeans.remove(position.intValue());
                mVoteImageRvAdapter.notifyItemRemoved(position);
                mVoteImageRvAdapter.setVoteBeans(voteBeans);
            }
        });
    }

    @PermissionSuccess(requestCode = 100)
    public void onCameraSuccess() {
        // Opens nothing when no slot is left: with max 4, three images held and one pending, 4 - 3
        // - 1 = 0. Otherwise the remaining count becomes the picker's selection limit, for example
        // 4 - 1 - 1 = 2.
        if (max - voteBeans.size() - pendingImages <= 0) {
            return;
        }
        // The picker offers the camera option and returns its result with request code PICK_IMAGE.
        imageConfig = new ImageConfig.Builder(new GlidePickLoader()).steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelectMaxSize(max - voteBeans.size() - pendingImages)
                .showCamera()
                .requestCode(PICK_IMAGE).build();

        ImageSelector.open(LookWorldPublishVoteActivity.this, imageConfig);// 开启图片选择器
    }

    @OnClick({R.id.back_ll, R.id.publish_vite_add_tv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // Returns without doing anything when BaseActivity's fastClick reports true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.publish_vite_add_tv:
                // Appends a blank row and sets a new adapter over the same list, so every row is
                // bound again.
                EggModel eggModel = new EggModel();
                eggs.add(eggModel);
                eggRvAdapter = new PublishVoteEggAdapter(context, eggs);
                publishVoteEggRv.setAdapter(eggRvAdapter);
                break;
            case R.id.title_right_tv:
                // Drops rows whose number and money are both 0. The i-- keeps the index on the
                // element that shifted down. For example, in [blank, blank, filled] both blanks
                // are removed and the filled row is checked next.
                if (eggs.size() > 0) {
                    for (int i = 0; i < eggs.size(); i++) {
                        if ((eggs.get(i).getNum() == 0) && (eggs.get(i).getMoney() == 0)) {
                            eggs.remove(i);
                            i--;
                        }
                    }
                    // A new adapter is set so the bound row positions match the pruned list.
                    eggRvAdapter = new PublishVoteEggAdapter(context, eggs);
                    publishVoteEggRv.setAdapter(eggRvAdapter);
                }

                //带彩蛋悬赏发布
                if (eggs.size() > 0) {
                    // Even when eggs are present, a vote needs at least two images.
                    if (voteBeans.size() < 2) {
                        UtilToast.show("最少两个才能投票");
                        return;
                    }

                    List<Integer> eggCode = new ArrayList<>();
                    for (EggModel m : eggs) {
                        eggCode.add(m.getNum());
                    }
                    // Egg numbers must all differ. Numbers [2, 2, 3] make a set of size 2 against
                    // 3 rows, so submit stops with a toast.
                    HashSet eggCodeSet = new HashSet(eggCode);
                    if (eggCodeSet.size() != eggs.size()) {
                        UtilToast.show("彩蛋位置不能重复");
                        return;
                    }
                    // Each remaining row needs a positive amount. A row with a number but money 0
                    // survives the pruning above and is stopped here.
                    for (EggModel m : eggs) {
                        if (m.getMoney() <= 0) {
                            UtilToast.show("金额不能为零或负数");
                            return;
                        }
                    }

                    // The price is the sum of the egg amounts; rows of 5 and 10 send the string
                    // 15. It is sent together with the egg JSON, the images, the text and the
                    // caller extras.
                    String eggJson = JSON.toJSONString(eggs);
                    int money = 0;
                    for (EggModel m : eggs) {
                        money += m.getMoney();
                    }
                    balance = money;
                    Intent intent = new Intent(context, ChoosePayTypeActivity.class);
                    intent.putExtra("price", money + "");
                    intent.putExtra("from", Util.FROM_LOOK_WORLD_VOTE);
                    intent.putExtra("eggJson", eggJson);
                    intent.putParcelableArrayListExtra("images", voteBeans);
                    intent.putExtra("content", publishVoteContentEdt.getText().toString());

                    intent.putExtra("cityId", cityId);
                    intent.putExtra("friend", friend);
                    intent.putExtra("friendLimit", friendLimit);

                    // ChoosePayTypeActivity decides what happens after payment. This screen only
                    // closes when that activity returns RESULT_OK under REQUEST_PAY.
                    startActivityForResult(intent, REQUEST_PAY);

                } else {
                    //不带彩蛋发布
                    balance = 0;
                    // Without eggs the post is sent directly. Each image count from two to four
                    // has its own branch that fills file1 onward and the matching B fields, with
                    // an empty egg JSON and type 5.
                    if (voteBeans.size() < 2) {
                        UtilToast.show("最少两个才能投票");
                        return;
                    } else if (voteBeans.size() == 2) {
                        // On success the returned toast is shown and the screen closes with
                        // RESULT_OK. On failure only the toast is shown and the screen stays open.
                        new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                                super.onSuccess(toast, type, o, info);
                                Toast.makeText(LookWorldPublishVoteActivity.this, toast, Toast.LENGTH_SHORT).show();
                                LookWorldPublishVoteActivity.this.setResult(RESULT_OK);
                                LookWorldPublishVoteActivity.this.finish();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(LookWorldPublishVoteActivity.this, toast, Toast.LENGTH_SHORT).show();
                            }
                        }).setContent(publishVoteContentEdt.getText().toString())
                                .setEggJson("")
                                .setCityId(cityId)
                                .setFile1(voteBeans.get(0).getFile() == null ? "" : voteBeans.get(0).getFile())
                                .setFile1B(voteBeans.get(0).getFileB() != null ? voteBeans.get(0).getFileB() : "")
                                .setFile2(voteBeans.get(1).getFile() == null ? "" : voteBeans.get(1).getFile())
                                .setFile2B(voteBeans.get(1).getFileB() != null ? voteBeans.get(1).getFileB() : "")
                                .setFriendLimit(friendLimit)
                                .setMemberId(BaseApplication.basePreferences.getUserId())
                                .setType("5").execute(true);
                    } else if (voteBeans.size() == 3) {
                        // Same request as the two-image branch, plus a third file pair.
                        new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                                super.onSuccess(toast, type, o, info);
                                Toast.makeText(LookWorldPublishVoteActivity.this, toast, Toast.LENGTH_SHORT).show();
                                LookWorldPublishVoteActivity.this.setResult(RESULT_OK);
                                LookWorldPublishVoteActivity.this.finish();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(LookWorldPublishVoteActivity.this, toast, Toast.LENGTH_SHORT).show();
                            }
                        }).setContent(publishVoteContentEdt.getText().toString())
                                .setEggJson("")
                                .setCityId(cityId)
                                .setFile1(voteBeans.get(0).getFile() == null ? "" : voteBeans.get(0).getFile())
                                .setFile1B(voteBeans.get(0).getFileB() != null ? voteBeans.get(0).getFileB() : "")
                                .setFile2(voteBeans.get(1).getFile() == null ? "" : voteBeans.get(1).getFile())
                                .setFile2B(voteBeans.get(1).getFileB() != null ? voteBeans.get(1).getFileB() : "")
                                .setFile3(voteBeans.get(2).getFile() == null ? "" : voteBeans.get(2).getFile())
                                .setFile3B(voteBeans.get(2).getFileB() != null ? voteBeans.get(2).getFileB() : "")
                                .setFriendLimit(friendLimit)
                                .setMemberId(BaseApplication.basePreferences.getUserId())
                                .setType("5").execute(true);
                    } else if (voteBeans.size() == 4) {
                        // Same request with all four file pairs. In every branch, a null file or B
                        // file on a bean is sent as an empty string.
                        new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                                super.onSuccess(toast, type, o, info);
                                Toast.makeText(LookWorldPublishVoteActivity.this, toast, Toast.LENGTH_SHORT).show();
                                LookWorldPublishVoteActivity.this.setResult(RESULT_OK);
                                LookWorldPublishVoteActivity.this.finish();
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(LookWorldPublishVoteActivity.this, toast, Toast.LENGTH_SHORT).show();
                            }
                        }).setContent(publishVoteContentEdt.getText().toString())
                                .setEggJson("")
                                .setCityId(cityId)
                                .setFile1(voteBeans.get(0).getFile() == null? "" : voteBeans.get(0).getFile())
                                .setFile1B(voteBeans.get(0).getFileB() != null ? voteBeans.get(0).getFileB() : "")
                                .setFile2(voteBeans.get(1).getFile() == null? "" : voteBeans.get(1).getFile())
                                .setFile2B(voteBeans.get(1).getFileB() != null ? voteBeans.get(1).getFileB() : "")
                                .setFile3(voteBeans.get(2).getFile() == null? "" : voteBeans.get(2).getFile())
                                .setFile3B(voteBeans.get(2).getFileB() != null ? voteBeans.get(2).getFileB() : "")
                                .setFile4(voteBeans.get(3).getFile() == null? "" : voteBeans.get(3).getFile())
                                .setFile4B(voteBeans.get(3).getFileB() != null ? voteBeans.get(3).getFileB() : "")
                                .setFriendLimit(friendLimit)
                                .setMemberId(BaseApplication.basePreferences.getUserId())
                                .setType("5").execute(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled pick or payment leaves all state
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE) {
                List<String> paths = data.getStringArrayListExtra("select_result");
                // An empty or missing path list adds nothing to pendingImages.
                if(paths == null || paths.isEmpty()){
                    return;
                }
                // Paths are counted as pending before any upload begins, so a picker opened in the
                // meantime offers fewer slots.
                pendingImages += paths.size();
                for (int i = 0; i < paths.size(); i++) {
                    final String path = paths.get(i);
                    // The index in the pick decides when the upload and the message happen. Only
                    // indices 0 to 3 have a branch.
                    final int finalI = i;
                    {
                        // Index 0 uploads and reports at once. The bean's URL is Util.ossHttp plus
                        // the generated name, not a value returned by the upload, and both bundle
                        // keys carry the same URL.
                        if(0 == i){
                            ossFilePath1 = Util.getFileName(true);
                            Util.upFileOSS(this, path, ossFilePath1);
                            Bundle bundle = new Bundle();
                            bundle.putString("images", Util.ossHttp+ossFilePath1);
                            bundle.putString("imageb", Util.ossHttp+ossFilePath1);
                            bundle.putString("path", path);
                            bundle.putInt("i",i);
                            Message msg = new Message();
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                            // The content field is enabled and focused after each reported image.
                            publishVoteContentEdt.setEnabled(true);
                            publishVoteContentEdt.setFocusable(true);
                            publishVoteContentEdt.setFocusableInTouchMode(true);
                            publishVoteContentEdt.requestFocus();
                        }

                        // Index 1 uploads after 1000 ms and reports 2000 ms later, 3000 ms after
                        // the pick. Index 2 reports at 3000 + 4000 = 7000 ms and index 3 at 5000 +
                        // 6000 = 11000 ms, so beans arrive in pick order.
                        if(1 == i){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ossFilePath2= Util.getFileName(true);
                                    Util.upFileOSS(LookWorldPublishVoteActivity.this, path, ossFilePath2);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("images", Util.ossHttp+ossFilePath2);
                                            bundle.putString("imageb", Util.ossHttp+ossFilePath2);
                                            bundle.putString("path", path);
                                            // finalI is used because the runnable cannot read the
                                            // changing loop variable i.
                                            bundle.putInt("i",finalI);
                                            Message msg = new Message();
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                            publishVoteContentEdt.setEnabled(true);
                                            publishVoteContentEdt.setFocusable(true);
                                            publishVoteContentEdt.setFocusableInTouchMode(true);
                                            publishVoteContentEdt.requestFocus();
                                        }
                                    }, 2000);
                                }
                            }, 1000);
                        }

                        if(2 == i){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ossFilePath3= Util.getFileName(true);
                                    Util.upFileOSS(LookWorldPublishVoteActivity.this, path, ossFilePath3);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("images", Util.ossHttp+ossFilePath3);
                                            bundle.putString("imageb", Util.ossHttp+ossFilePath3);
                                            bundle.putString("path", path);
                                            bundle.putInt("i",finalI);
                                            Message msg = new Message();
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                            publishVoteContentEdt.setEnabled(true);
                                            publishVoteContentEdt.setFocusable(true);
                                            publishVoteContentEdt.setFocusableInTouchMode(true);
                                            publishVoteContentEdt.requestFocus();
                                        }
                                    }, 4000);
                                }
                            }, 3000);
                        }

                        if(3 == i){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The name is generated inside the runnable, so this field is
                                    // set only after the first delay has passed.
                                    ossFilePath4= Util.getFileName(true);
                                    Util.upFileOSS(LookWorldPublishVoteActivity.this, path, ossFilePath4);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("images", Util.ossHttp+ossFilePath4);
                                            bundle.putString("imageb", Util.ossHttp+ossFilePath4);
                                            bundle.putString("path", path);
                                            bundle.putInt("i",finalI);
                                            Message msg = new Message();
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                            publishVoteContentEdt.setEnabled(true);
                                            publishVoteContentEdt.setFocusable(true);
                                            publishVoteContentEdt.setFocusableInTouchMode(true);
                                            publishVoteContentEdt.requestFocus();
                                        }
                                    }, 6000);
                                }
                            }, 5000);
                        }
                    }
                }
            }else if(requestCode == REQUEST_PAY) {
                // A RESULT_OK from the payment screen closes this screen and passes RESULT_OK back
                // to the caller.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so PermissionGen can call the method annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Created while the activity is being built, so it handles messages on that thread's looper.
     * Each message adds one VoteBean built from its bundle, lowers pendingImages and refreshes the
     * image adapter.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int i = bundle.getInt("i", 0);
            VoteBean voteBean = new VoteBean();
            // The four index cases do the same work. An index outside 0 to 3 adds no bean but
            // still lowers pendingImages.
            switch (i) {
                case 0:
                    voteBean.setFile(bundle.getString("images"));
                    voteBean.setFileB(bundle.getString("imageb"));

                    voteBeans.add(voteBean);
                    break;
                case 1:
                    voteBean.setFile(bundle.getString("images"));
                    voteBean.setFileB(bundle.getString("imageb"));
                    voteBeans.add(voteBean);
                    break;
                case 2:
                    voteBean.setFile(bundle.getString("images"));
                    voteBean.setFileB(bundle.getString("imageb"));
                    voteBeans.add(voteBean);
                    break;
                case 3:
                    voteBean.setFile(bundle.getString("images"));
                    voteBean.setFileB(bundle.getString("imageb"));
                    voteBeans.add(voteBean);
                    break;
            }
            // Math.max keeps the count at zero or above even if more messages arrive than were
            // counted.
            pendingImages = Math.max(0, pendingImages - 1);
            mVoteImageRvAdapter.setVoteBeans(voteBeans);
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Shows one row per entry of the list it is given, which is the activity's eggs list. Edits
     * are written back into those same EggModel objects.
     */
    class PublishVoteEggAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<EggModel> eggModels;
        private ClickCallBack<Integer> clickRemoveCallBack;

        public void setClickRemoveCallBack(ClickCallBack<Integer> clickRemoveCallBack) {
            this.clickRemoveCallBack = clickRemoveCallBack;
        }

        public PublishVoteEggAdapter(Context context, List<EggModel> eggModels) {
            this.context = context;
            this.eggModels = eggModels;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.item_publish_vote_egg, parent, false);
            // The inflated row passes through the screen-scale helper before it becomes the
            // holder's view.
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            EggHolder eggHolder = new EggHolder(view);
            return eggHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EggHolder) {
                EggHolder eggHolder = (EggHolder) holder;
                // The previous bind's watchers go first, so setText and later edits reach only
                // this row.
                eggHolder.voteEggIdEdt.removeTextChangedListener(eggHolder.idWatcher);
                eggHolder.voteEggMoneyEdt.removeTextChangedListener(eggHolder.moneyWatcher);

                // A row with number and money both 0 shows empty fields, so a new row looks blank
                // instead of showing 0 and 0. A row with number 3 and money 0 shows 3 and 0.
                if (eggModels.get(position).getNum() == 0 && (eggModels.get(position).getMoney() == 0)) {
                    eggHolder.voteEggIdEdt.setText("");
                    eggHolder.voteEggMoneyEdt.setText("");
                } else {
                    eggHolder.voteEggIdEdt.setText(eggModels.get(position).getNum() + "");
                    eggHolder.voteEggMoneyEdt.setText(eggModels.get(position).getMoney() + "");
                }

                // Deletes the model at the position captured in this bind, then sets a fresh
                // adapter so all rows bind again with current positions.
                eggHolder.voteEggReleaseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        eggs.remove(position);
                        eggRvAdapter.notifyItemRemoved(position);
                        eggRvAdapter = new PublishVoteEggAdapter(context, eggs);
                        publishVoteEggRv.setAdapter(eggRvAdapter);
                    }
                });
                // New watchers are attached only after setText, so filling the fields here does
                // not write back into the model.
                eggHolder.idWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field stores 0, which makes the row blank at submit if its
                        // money is 0 too. Any other text is parsed as an integer and stored as the
                        // row's number.
                        if (s.toString().isEmpty()) {
                            eggModels.get(position).setNum(0);
                        } else {
                            eggModels.get(position).setNum(Integer.valueOf(eggHolder.voteEggIdEdt.getText().toString()));
                        }
                    }
                };
                eggHolder.voteEggIdEdt.addTextChangedListener(eggHolder.idWatcher);
                eggHolder.moneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().isEmpty()) {
                            // The amount follows the same rule: empty text stores 0, and other
                            // text is parsed as an integer.
                            eggModels.get(position).setMoney(0);
                        } else {
                            eggModels.get(position).setMoney(Integer.valueOf(eggHolder.voteEggMoneyEdt.getText().toString()));
                        }
                    }
                };
                eggHolder.voteEggMoneyEdt.addTextChangedListener(eggHolder.moneyWatcher);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return eggModels != null ? eggModels.size() : 0;
        }

        class EggHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.vote_egg_id_edt)
            EditText voteEggIdEdt;
            @BindView(R.id.vote_egg_money_edt)
            EditText voteEggMoneyEdt;
            @BindView(R.id.vote_egg_release_iv)
            ImageView voteEggReleaseIv;
            /**
             * Kept on the holder so the next bind can remove these watchers before reusing the
             * row.
             */
            TextWatcher idWatcher;
            TextWatcher moneyWatcher;

            /**
             * ButterKnife fills the three view fields from the row view through the generated
             * EggHolder binding.
             */
            public EggHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
