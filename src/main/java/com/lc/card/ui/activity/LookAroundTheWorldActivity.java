/*
 * Hosts a four-tab screen (friend, city, China, world), swaps fragments under the tabs, and
 * supplies the current city through a one-shot AMap location fix. On start, dingwei checks whether
 * GPS is enabled and either asks the user to open the settings or calls ClientOption. The listener
 * or the city chooser then writes the title and sends a Util.CHANGE_CITY broadcast with
 * provinceName and cityName extras. city_click_tag links the tab clicks: tapping the city tab
 * again opens the chooser, but tapping it from another tab only switches back. isOpenRule makes
 * onResume retry location once after a trip to the system settings.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.lc.card.ui.fragment.LookWorldChinaFragment;
import com.lc.card.ui.fragment.LookWorldCityFragment;
import com.lc.card.ui.fragment.LookWorldFriendFragment;
import com.lc.card.ui.fragment.LookWorldWorldFragment;
import com.lc.card.util.Util;
import com.lc.card.view.ConfirmDiaLog;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.util.UtilToast;

import iknow.android.utils.UnitConverter;

//逛世界
public class LookAroundTheWorldActivity extends BaseActivity {

    /**
     * These fields are filled by the ButterKnife binding in findView; the city tab is a group of
     * its layout, text and arrow icon, styled together.
     */
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.look_world_title_friend_tv)
    TextView lookWorldTitleFriendTv;
    @BindView(R.id.look_world_title_city_tv)
    TextView lookWorldTitleCityTv;
    @BindView(R.id.look_world_title_city_more_iv)
    ImageView lookWorldTitleCityMoreIv;
    @BindView(R.id.look_world_title_city_ll)
    LinearLayout lookWorldTitleCityLl;
    @BindView(R.id.look_world_title_china_tv)
    TextView lookWorldTitleChinaTv;
    @BindView(R.id.look_world_title_world_tv)
    TextView lookWorldTitleWorldTv;

    /**
     * Built in showAllFragment; onViewClicked calls show on it, so it must exist before any tab
     * click.
     */
    private NavigationManager<Fragment> navigationManager;

    /**
     * True while the city tab is the active one; it starts true because showAllFragment opens on
     * the city tab.
     */
    private boolean city_click_tag = true;

    /**
     * Request code that onActivityResult matches to accept the chooser's result.
     */
    private int REQUEST_CITY = 10;

    /**
     * Set only when the user is sent to the location settings, so that returning to this screen
     * retries location exactly once.
     */
    private boolean isOpenRule = false;
    private ConfirmDiaLog confirmDiaLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding in findView looks up its views in this layout.
        setContentView(R.layout.activity_look_around_the_world);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Location starts before the fragments are added; the title text is filled in later by the
        // location listener.
        dingwei();
        showAllFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before retrying, so later resumes do not start location again; if GPS is still
        // off, dingwei shows the dialog again.
        if (isOpenRule) {
            isOpenRule = false;
            dingwei();
        }
    }

    /**
     * Created fresh on each ClientOption call and released after a fix, in onDestroy and on the
     * back key.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener ;

    /**
     * Requests a single fix with address data and no cache. A success stores province and city in
     * preferences, shows the city and broadcasts it. A failure broadcasts the saved values
     * instead. A null location does nothing.
     */
    public void ClientOption() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is a successful fix; any other code takes the fallback branch.
                    if (aMapLocation.getErrorCode() == 0) {
                        BaseApplication.basePreferences.setUserProvince(aMapLocation.getProvince());
                        BaseApplication.basePreferences.setUserCity(aMapLocation.getCity());
                        // Shows the stored city with every "市" removed, so "杭州市" appears as "杭州".
                        lookWorldTitleCityTv.setText(BaseApplication.basePreferences.getUserCity().replace("市", ""));
                        //同一次定位
                        if (null != mLocationClient) {
                            // The client is released once it has delivered its single result.
                            mLocationClient.onDestroy();
                        }

                        Intent intent2 = new Intent();
                        intent2.putExtra("provinceName", aMapLocation.getProvince());
                        intent2.putExtra("cityName", aMapLocation.getCity());
                        intent2.setAction(Util.CHANGE_CITY);
                        sendBroadcast(intent2);
                    } else {
                        //同一次定位
                        if (null != mLocationClient) {
                            mLocationClient.onDestroy();
                        }
                        //定位失败
                        Intent intent2 = new Intent();
                        // Sends the previously saved province and city, so receivers still get a
                        // city after a failed fix.
                        intent2.putExtra("provinceName", BaseApplication.basePreferences.getProvicne());
                        intent2.putExtra("cityName", BaseApplication.basePreferences.getUserCity());
                        intent2.setAction(Util.CHANGE_CITY);
                        sendBroadcast(intent2);
                    }
                }
            }
        };

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // A one-time fix means the listener fires once per start; address data is needed for
        // getProvince and getCity, and cache is off to force a fresh fix.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);

//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

//启动定位
        mLocationClient.startLocation();
    }

    public void showAllFragment() {
        // Applies the same selected styling as the city branch of onViewClicked, so the screen
        // opens on the city tab.
        lookWorldTitleCityLl.setSelected(true);
        lookWorldTitleCityMoreIv.setVisibility(View.VISIBLE);
        lookWorldTitleCityTv.getPaint().setFakeBoldText(true);
        lookWorldTitleCityLl.setElevation(UnitConverter.dpToPx(2));
        navigationManager = NavigationManagerFactory.createV4(this, R.id.look_world_content);
        // All four fragments are registered up front and then switched with show.
        navigationManager.addFragment(new Class[]{LookWorldFriendFragment.class})
                .addFragment(new Class[]{LookWorldCityFragment.class})
                .addFragment(new Class[]{LookWorldChinaFragment.class})
                .addFragment(new Class[]{LookWorldWorldFragment.class});
        navigationManager.show(LookWorldCityFragment.class);
    }

    /**
     * Sets the text as given, without stripping "市" as the other paths do.
     */
    public void setTitleCityName(String province) {
        lookWorldTitleCityTv.setText(province);
    }

    @OnClick({R.id.back_ll, R.id.look_world_title_friend_tv, R.id.look_world_title_city_ll, R.id.look_world_title_china_tv, R.id.look_world_title_world_tv})
    public void onViewClicked(View view) {
        // Ignores the click when fastClick() reports true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.look_world_title_friend_tv:
                // Leaving the city tab means the next city tap switches back rather than opening
                // the chooser.
                city_click_tag = false;
                titleTextUnSelect();
                lookWorldTitleFriendTv.setSelected(true);
                lookWorldTitleFriendTv.getPaint().setFakeBoldText(true);
                lookWorldTitleFriendTv.setElevation(UnitConverter.dpToPx(2));
                navigationManager.show(LookWorldFriendFragment.class);
                break;
            case R.id.look_world_title_city_ll:
                titleTextUnSelect();
                lookWorldTitleCityLl.setSelected(true);
                lookWorldTitleCityMoreIv.setVisibility(View.VISIBLE);
                lookWorldTitleCityTv.getPaint().setFakeBoldText(true);
                lookWorldTitleCityLl.setElevation(UnitConverter.dpToPx(2));
                // When the city tab is already showing, a tap opens the chooser. From the friend
                // tab, the first tap sets the flag and shows the city fragment, and a second tap
                // opens the chooser.
                if (city_click_tag) {
                    startActivityForResult(new Intent(context, LookWorldChooseCityActivity.class),REQUEST_CITY);
                } else {
                    city_click_tag = true;
                    navigationManager.show(LookWorldCityFragment.class);
                }
                break;
            case R.id.look_world_title_china_tv:
                city_click_tag = false;
                titleTextUnSelect();
                lookWorldTitleChinaTv.setSelected(true);
                lookWorldTitleChinaTv.getPaint().setFakeBoldText(true);
                lookWorldTitleChinaTv.setElevation(UnitConverter.dpToPx(2));
                navigationManager.show(LookWorldChinaFragment.class);
                break;
            case R.id.look_world_title_world_tv:
                city_click_tag = false;
                titleTextUnSelect();
                lookWorldTitleWorldTv.setSelected(true);
                lookWorldTitleWorldTv.getPaint().setFakeBoldText(true);
                lookWorldTitleWorldTv.setElevation(UnitConverter.dpToPx(2));
                navigationManager.show(LookWorldWorldFragment.class);
                break;
        }
    }

    /**
     * Clears the selection, bold text and elevation on all four tabs before the caller highlights
     * one. INVISIBLE hides the arrow but keeps its space, so the title does not shift.
     */
    private void titleTextUnSelect() {
        lookWorldTitleFriendTv.setSelected(false);
        lookWorldTitleCityLl.setSelected(false);
        lookWorldTitleChinaTv.setSelected(false);
        lookWorldTitleWorldTv.setSelected(false);
        lookWorldTitleFriendTv.getPaint().setFakeBoldText(false);
        lookWorldTitleCityTv.getPaint().setFakeBoldText(false);
        lookWorldTitleChinaTv.getPaint().setFakeBoldText(false);
        lookWorldTitleWorldTv.getPaint().setFakeBoldText(false);
        lookWorldTitleFriendTv.setElevation(0);
        lookWorldTitleCityLl.setElevation(0);
        lookWorldTitleChinaTv.setElevation(0);
        lookWorldTitleWorldTv.setElevation(0);
        lookWorldTitleCityMoreIv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's OK result is handled; the settings screen's request code 0 is left to
        // onResume. The chosen names are relayed as a CHANGE_CITY broadcast and the title shows
        // the city without "市".
        if (resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
            Intent intent = new Intent();
            intent.putExtra("provinceName",data.getStringExtra("provinceName"));
            intent.putExtra("cityName",data.getStringExtra("cityName"));
            lookWorldTitleCityTv.setText(data.getStringExtra("cityName").replace("市", ""));
            intent.setAction(Util.CHANGE_CITY);
            sendBroadcast(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen loses focus.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If a video player consumes the back press, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Checks only the GPS provider. When GPS is off, confirming opens the system location settings
     * and canceling just closes the dialog, so no location is requested and no broadcast is sent.
     * When GPS is on, location starts at once.
     */
    public void dingwei() {
        LocationManager alm = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "为方便获取GPS定位信息，\n" + "请在设置中将GPS定位功能打开。");
            confirmDiaLog.show();
            confirmDiaLog.setCallBack(new CallBack<String>() {
                @Override
                public void onClickConfirm(String data) {
                    // Set before leaving, so onResume retries location when the user comes back.
                    isOpenRule = true;
                    confirmDiaLog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    UtilToast.show("打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onCancel() {
                    confirmDiaLog.dismiss();
                }
            });
        } else {
            //获取地址信息
            ClientOption();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client if the screen closes before a fix arrives.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: a player gets it first; otherwise it releases the location
        // client and finishes without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JzvdStd.backPress()) {
                return true;
            }
            if (null != mLocationClient) {
                mLocationClient.onDestroy();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
