/*
 * Shows a screen of famous-logician categories as tabs over a ViewPager, and lets the user apply
 * to join or check how an application stands. The intent's "checkStatus" string sets the label on
 * the title's right text. The same field decides what a click on that label does, and
 * onActivityResult can change it. getFamousType fetches the category list asynchronously and hands
 * it to the fragment adapter, then gives each tab a custom view, with a fixed "推荐" tab at index 0.
 * onActivityResult handles two results: a contact pick that fills the number dialog, and a return
 * from the application form under request code 100.
 */
package com.lc.card.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.fragment.CelebrityLogiciansFragmentAdapter;
import com.lc.card.conn.FamousAllTypeAsyGet;
import com.lc.card.inter.CallBack;
import com.lc.card.view.CelebrityConfirmDiaLog;
import com.lc.card.view.ChooseNumberDialog;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.SetNoteDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

//依赖注入式
public class CelebrityLogiciansActivity extends BaseActivity {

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
    @BindView(R.id.celebrity_tab)
    TabLayout celebrityTab;
    @BindView(R.id.celebrity_vp)
    ViewPager celebrityVp;

    /**
     * Receives the category list in getFamousType before the tab views are customised; its pages
     * decide how many tabs setupWithViewPager creates.
     */
    private CelebrityLogiciansFragmentAdapter fragmentAdapter;
    //对话框
    private ConfirmDiaLog confirmDiaLog;
    private SetNoteDialog setNoteDialog;
    private ChooseNumberDialog chooseNumberDialog;
    private CelebrityConfirmDiaLog diaLog;

    /**
     * Reused holder that is overwritten every time a tab view is styled, so it only ever wraps the
     * most recently touched tab.
     */
    private TabHolder tabHolder;

    /**
     * Request code for the contact picker; onActivityResult compares it against this value to tell
     * it apart from code 100, which the application form uses.
     */
    private int REQUEST_PHONE=10;

    /**
     * Starts empty; initView replaces it with the intent extra, and onActivityResult sets it to
     * "1" once the form reports a submission.
     */
    private String famousCheckStatus="";  //名家申请状态（0-未申请、1-审核中、2-已通过、3-未通过）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrity_logicians);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.celebrity_logicians);


        // This value also steers the title-right click handler in bindEvent, so it has to be read
        // before the user can tap the label.
        famousCheckStatus=getIntent().getStringExtra("checkStatus");

        // Only "1", "2" and "3" get their own labels; "0" and any other value fall through to the
        // apply-to-join label.
        if(famousCheckStatus.equals("1")){
            titleRightTv.setText("待审核");
        }else if(famousCheckStatus.equals("2")){
            titleRightTv.setText("审核通过");
        }else if(famousCheckStatus.equals("3")){
            titleRightTv.setText("未通过");
        }else {
            titleRightTv.setText("申请加入");
        }


        //对话框
        confirmDiaLog=new ConfirmDiaLog(context,
                R.style.MyDialog,
                ConfirmDiaLog.NEVER_FOLLOW);
        // All three dialogs are created once here with the shared MyDialog style; their callbacks
        // are attached later in bindEvent.
        setNoteDialog=new SetNoteDialog(context,
                R.style.MyDialog,
                SetNoteDialog.NUMBER);
        // onActivityResult writes the number picked from contacts into this dialog.
        chooseNumberDialog=new ChooseNumberDialog(context,R.style.MyDialog);
    }

    @Override
    public void initData() {
        // The adapter uses the support fragment manager because its pages are support fragments
        // held by the ViewPager.
        fragmentAdapter=new CelebrityLogiciansFragmentAdapter(getSupportFragmentManager());
        celebrityVp.setAdapter(fragmentAdapter);

        // After this call the tabs mirror the adapter's pages. getFamousType later fetches tabs by
        // index, so those tabs only exist once the adapter's titles are set.
        celebrityTab.setupWithViewPager(celebrityVp);

        // Asynchronous; the tabs keep their default look until the request succeeds.
        getFamousType();

    }

    @Override
    public void bindEvent() {

        // Both buttons of this dialog only dismiss it.
        confirmDiaLog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String str) {
                confirmDiaLog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDiaLog.dismiss();
            }
        });

        // Confirm shows the entered text as a toast before dismissing.
        setNoteDialog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String str) {
                Toast.makeText(context,str, Toast.LENGTH_SHORT).show();
                setNoteDialog.dismiss();
            }

            @Override
            public void onCancel() {
                setNoteDialog.dismiss();
            }
        });


        chooseNumberDialog.setCallBack(new CallBack<String>() {
            @Override
            public void onClickConfirm(String str) {
                chooseNumberDialog.dismiss();
            }

            @Override
            public void onCancel() {
                chooseNumberDialog.dismiss();
            }
        });

        // ACTION_PICK with the phone-number MIME type lets the user pick a single phone entry. The
        // result comes back to onActivityResult under REQUEST_PHONE.
        chooseNumberDialog.setContactCallBack(new ChooseNumberDialog.OnClickContactCallBack() {
            @Override
            public void clickContactBook() {
                Intent intent=new Intent(Intent.ACTION_PICK);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent,REQUEST_PHONE);

            }
        });


        // The click branches on the current status. "0" opens the form with type "add", "1" shows
        // the under-review dialog, and "3" shows the rejection dialog. "2" and any other value do
        // nothing, even though initView shows the apply label for unknown values.
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(famousCheckStatus.equals("0")){
                    //未申请
                    startActivityForResult(new Intent(context,RequestEnterCelebrityLogiciansActivity.class).putExtra("type","add"),100);
                }else if(famousCheckStatus.equals("1")){
                    //待审核
                    diaLog=new CelebrityConfirmDiaLog(context,R.style.MyDialog,"提示",CelebrityConfirmDiaLog.CELEBRITY_CHECK);

                    // diaLog is replaced on every click, so these callbacks always dismiss the
                    // newest instance.
                    diaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String str) {
                            diaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            diaLog.dismiss();

                        }
                    });
                    diaLog.show();
                }else if(famousCheckStatus.equals("3")){
                    //未通过
                    diaLog=new CelebrityConfirmDiaLog(context,R.style.MyDialog,"提示",CelebrityConfirmDiaLog.CELEBRITY_REFUSE, BaseApplication.basePreferences.getServicePhone());

                    // Confirm reopens the application form with type "fail" under request code
                    // 100; cancel opens the dialer for the service phone kept in preferences.
                    diaLog.setCallBack(new CallBack<String>() {
                        @Override
                        public void onClickConfirm(String str) {
                            startActivityForResult(new Intent(context,RequestEnterCelebrityLogiciansActivity.class).putExtra("type","fail"),100);
                            diaLog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            // ACTION_DIAL only fills the number into the dialer and does not place
                            // the call itself.
                            Uri uri=Uri.parse("tel:"+BaseApplication.basePreferences.getServicePhone());
                            Intent intent=new Intent(Intent.ACTION_DIAL,uri);
                            startActivity(intent);
                            diaLog.dismiss();

                        }
                    });
                    diaLog.show();
                }

            }
        });

    }

    @OnClick(R.id.back_ll)
    public void onViewClicked(View view) {
        // fastClick returns true for a tap that follows too soon after the last one, so the repeat
        // tap is ignored.
        if (fastClick()) return;
        int i = view.getId();
        if (i == R.id.back_ll) {
            finish();
        }
    }

    /**
     * Wraps the three views of one item_celebrity_tab view: the left divider, the right divider
     * and the label.
     */
    class TabHolder{

        View leftView;
        View rightView;
        TextView tabTv;
        public TabHolder(View view){
            leftView=view.findViewById(R.id.celebrity_left_view);
            rightView=view.findViewById(R.id.celebrity_right_view);
            tabTv=(TextView) view.findViewById(R.id.celebrity_tab_tv);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The query reads only Phone.NUMBER for the returned row and takes the first row. The
        // cursor is closed whether or not a row was found.
        if(requestCode==REQUEST_PHONE&&resultCode==RESULT_OK){
            Uri uri=data.getData();
            String []projections={Phone.NUMBER};
            ContentResolver contentResolver=getContentResolver();
            Cursor cursor=contentResolver.query(uri,projections,null,null,null);
            if(cursor!=null&&cursor.moveToFirst()){
                String num=cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                if(chooseNumberDialog!=null){
                    chooseNumberDialog.setNumber(num);
                }

            }
            if(cursor!=null){
                cursor.close();
            }
        }
        // This branch does not check resultCode. If data is null the status is left alone, and
        // only type "1" from the form marks the application as under review.
        if (100 == requestCode) {
           if (data != null) {
               String type=data.getStringExtra("type");
               if("1".equals(type)){
                   //从填写资料页面返回
                   famousCheckStatus="1";
                   titleRightTv.setText("待审核");
               }
           }
        }
    }
    /**
     * Loads the category list and builds the tab strip from it: one fixed first tab, then one tab
     * for each category.
     */
    private void getFamousType(){
        new FamousAllTypeAsyGet(new AsyCallBack<FamousAllTypeAsyGet.FamousAllTypeInfo>() {
            @Override
            public void onSuccess(String toast, int type, FamousAllTypeAsyGet.FamousAllTypeInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // The titles go to the adapter first so that the tabs read in the loop below
                // already exist.
                fragmentAdapter.setTitle(info.getData());
                List<FamousAllTypeAsyGet.FamousAllTypeInfo.DataBean> list= info.getData();
                // 第一个标签为“推荐”，其后为各分类
                for (int i=0;i<info.getData().size()+1;i++){

                    TabLayout.Tab tab=celebrityTab.getTabAt(i);
                    View view= LayoutInflater.from(context).inflate(R.layout.item_celebrity_tab,celebrityTab,false);
                    // The inflated view goes through the scale helper so its sizes are adjusted
                    // before it becomes the tab's custom view.
                    tab.setCustomView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
                    tabHolder=new TabHolder(tab.getCustomView());
                    // The first tab is styled as selected here because the selection listener is
                    // added only after this loop, so it will not fire for the starting tab.
                    if(i==0){
                        tabHolder.tabTv.setText("推荐");
                        tabHolder.tabTv.getPaint().setFakeBoldText(true);
                        tabHolder.tabTv.setTextColor(getResources().getColor(R.color.color_f3db6b));
                    }else {
                        tabHolder.tabTv.setText(list.get(i-1).getName());
                    }


                    // The first tab hides its left divider and the last tab (i == list.size())
                    // hides its right one. With an empty list only tab 0 exists, and its right
                    // divider stays visible.
                    if(i==0){
                        tabHolder.leftView.setVisibility(View.GONE);
                    }else {
                        if(i==list.size()){
                            tabHolder.rightView.setVisibility(View.GONE);
                        }
                    }

                }
                // Each callback wraps the tab's custom view in a fresh TabHolder. The selected tab
                // gets bold text and the highlight colour; the unselected tab goes back to normal
                // text in white.
                celebrityTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        tabHolder=new TabHolder(tab.getCustomView());

                        tabHolder.tabTv.getPaint().setFakeBoldText(true);
                        tabHolder.tabTv.setTextColor(getResources().getColor(R.color.color_f3db6b));

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        tabHolder=new TabHolder(tab.getCustomView());

                        tabHolder.tabTv.getPaint().setFakeBoldText(false);
                        tabHolder.tabTv.setTextColor(getResources().getColor(R.color.white));

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // Failure is only passed to the superclass, so the tabs keep their default views.
                super.onFail(toast, type);
            }
        }).execute(false);
    }


}
