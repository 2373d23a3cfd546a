/*
 * Implements a shake-to-find-people screen: accelerometer readings above 14 on any axis are
 * counted, and the fourth one starts a shake sequence on a worker thread. That thread posts
 * START_SHAKE, AGAIN_SHAKE and END_SHAKE to MyHandler 500 ms apart, which vibrate, play a sound
 * and slide the two image halves apart and back. It then sends ShakeFriendAsyPost with the current
 * filter fields. The filter fields are filled from the filter screen's result under request code
 * CONDITION and shown in the five labels. On success with a non-empty list, the same fields go to
 * ShakeFriendChooseActivity. onSensorChanged relies on mHandler, mSoundPool and mVibrator, which
 * are set in initView.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.ShakeFriendAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.lang.ref.WeakReference;

/**
 * 摇一摇找人
 */
public class ShakeFriendActivity extends BaseActivity implements SensorEventListener {

    /**
     * PROFESSIONAL is the extra key for the profession filter when launching
     * ShakeFriendChooseActivity; SEX and JOB hold the matching keys as plain strings.
     */
    public static String SEX = "sex";
    public static String PROFESSIONAL = "profession";
    public static String JOB = "job";

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout mTitleBgRl;
    @BindView(R.id.main_shake_top)
    ImageView mMainShakeTop;
    @BindView(R.id.main_shake_top_line)
    ImageView mMainShakeTopLine;
    @BindView(R.id.main_linear_top)
    LinearLayout mMainLinearTop;
    @BindView(R.id.main_shake_bottom_line)
    ImageView mMainShakeBottomLine;
    @BindView(R.id.main_shake_bottom)
    ImageView mMainShakeBottom;
    @BindView(R.id.main_linear_bottom)
    LinearLayout mMainLinearBottom;
    @BindView(R.id.shake_choose_name_tv)
    TextView mShakeChooseNameTv;
    @BindView(R.id.shake_choose_profession_tv)
    TextView mShakeChooseProfessionTv;
    @BindView(R.id.shake_choose_job_tv)
    TextView mShakeChooseJobTv;
    @BindView(R.id.shake_choose_address_tv)
    TextView mShakeChooseAddressTv;
    @BindView(R.id.shake_choose_sex_tv)
    TextView mShakeChooseSexTv;

    /**
     * Fetched again on each onResume, and used in onPause to unregister this listener.
     */
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;

    private Vibrator mVibrator;
    private MyHandler mHandler;

    private SoundPool mSoundPool;
    /**
     * True from the moment a shake is detected until END_SHAKE is handled; while it is set, strong
     * readings are neither counted nor able to start a second sequence.
     */
    private boolean isShake = false;
    private boolean isGet = true;
    /**
     * Sound id returned by SoundPool.load in initView and passed to play when START_SHAKE is
     * handled.
     */
    private int weChatAudio;
    /**
     * Request code shared by the filter screen and the choose screen, so a RESULT_OK from either
     * one is parsed as a filter result in onActivityResult.
     */
    private int CONDITION = 10;
    /**
     * After a filter result, name, profession and job hold either the chosen text or "无限制", and
     * that placeholder is turned back into an empty string whenever they are sent elsewhere.
     */
    private String name = "";
    private String profession = "";
    private String job = "";
    private String address = "";
    private String province = "";
    private String city = "";
    /**
     * "2" means no sex filter; onActivityResult shows "0" as 女 and "1" as 男.
     */
    private String sex = "2";
    /**
     * Id fields go to the request as-is; they are empty when nothing is chosen.
     */
    private String professionId="";
    private String jobId="";
    private String provinceId="";
    private String cityId="";
    /**
     * Card id read from the "cardId" extra in initView and forwarded to ShakeFriendChooseActivity.
     */
    private String id = "";

    /**
     * The three message codes mark the steps of one shake sequence, sent in this order by the
     * worker thread.
     */
    private static final int START_SHAKE = 0X01;
    private static final int AGAIN_SHAKE = 0X02;
    private static final int END_SHAKE = 0X03;

    /**
     * Created in initView with the no-argument Handler constructor, so it runs on that thread's
     * Looper; this lets the worker thread's messages touch views.
     */
    private class MyHandler extends Handler {

        private WeakReference<ShakeFriendActivity> mWeakReference;
        private ShakeFriendActivity mShakeFriendActivity;

        /**
         * The referent is read once here and kept in mShakeFriendActivity, which is the field
         * handleMessage uses.
         */
        public MyHandler(ShakeFriendActivity activity) {
            mWeakReference = new WeakReference<ShakeFriendActivity>(activity);
            if (null != mWeakReference) {
                mShakeFriendActivity = mWeakReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // START_SHAKE vibrates for 300 ms, plays the sound at full left and right volume with
            // no loop at rate 1, shows both divider lines and slides the halves apart. AGAIN_SHAKE
            // vibrates once more. END_SHAKE clears isShake so new shakes count again, and slides
            // the halves back.
            switch (msg.what) {
                case START_SHAKE:
                    mShakeFriendActivity.mVibrator.vibrate(300L);
                    mShakeFriendActivity.mSoundPool.play(mShakeFriendActivity.weChatAudio, 1, 1, 0, 0, 1f);
                    mShakeFriendActivity.mMainShakeTopLine.setVisibility(View.VISIBLE);
                    mShakeFriendActivity.mMainShakeBottomLine.setVisibility(View.VISIBLE);
                    mShakeFriendActivity.startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    mShakeFriendActivity.mVibrator.vibrate(300L);
                    break;
                case END_SHAKE:
                    mShakeFriendActivity.isShake = false;
                    mShakeFriendActivity.startAnimation(true);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_friend);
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
        // With the fields still at their defaults, every label shows "不限制".
        mTitleBgRl.setBackgroundColor(getResources().getColor(R.color.black));
        mTitleTv.setText(R.string.shake_friend);
        mTitleRightTv.setText(R.string.filter);
        id = getIntent().getStringExtra("cardId");
        mMainShakeBottomLine.setVisibility(View.GONE);
        mMainShakeTopLine.setVisibility(View.GONE);
        mShakeChooseNameTv.setText("姓名：" + (name.isEmpty() ? "不限制" : name));
        mShakeChooseProfessionTv.setText("行业：" + (profession.isEmpty() ? "不限制" : profession));
        mShakeChooseJobTv.setText("职位：" + (job.isEmpty() ? "不限制" : job));
        mShakeChooseAddressTv.setText("地区：" + (address.isEmpty() ? "不限制" : address));
        mShakeChooseSexTv.setText("性别：" + (sex.equals("2") ? "不限制" : "男"));

        mHandler = new MyHandler(this);

        //参数设置 优先级
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        // load runs asynchronously and returns the id used later by play.
        weChatAudio = mSoundPool.load(this, R.raw.weichat_audio, 1);

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // Repeated taps that fastClick() reports are dropped before any navigation happens.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_right_tv:
                Intent intent = new Intent(context, ShakeFriendFilterActivity.class);
                // The "无限制" placeholder is sent as an empty string, so the filter screen receives
                // no selection; province and city are cleared to "" rather than to the
                // placeholder, so they are sent unchanged.
                intent.putExtra("name", name.equals("无限制") ? "" : name);
                intent.putExtra("professionId",professionId);
                intent.putExtra("profession", profession.equals("无限制") ? "" : profession);
                intent.putExtra("provinceId",provinceId);
                intent.putExtra("province", province);
                intent.putExtra("cityId",cityId);
                intent.putExtra("jobId",jobId);
                intent.putExtra("job", job.equals("无限制") ? "" : job);
                intent.putExtra("city", city);
                intent.putExtra("sex", sex);
                startActivityForResult(intent, CONDITION);
                break;
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects every extra read here to be present, since each value is dereferenced with
        // isEmpty.
        if (resultCode == RESULT_OK && requestCode == CONDITION) {
            String c_name = !data.getStringExtra("name").isEmpty() ? data.getStringExtra("name") : "";
            String c_profession = !data.getStringExtra("profession").isEmpty() ? data.getStringExtra("profession") : "";
            String c_job = !data.getStringExtra("job").isEmpty() ? data.getStringExtra("job") : "";
            jobId = !data.getStringExtra("jobId").isEmpty() ? data.getStringExtra("jobId") : "";
            professionId = !data.getStringExtra("professionId").isEmpty() ? data.getStringExtra("professionId") : "";
            sex = data.getStringExtra("sex");
            // An empty choice is stored as the placeholder. For example, name "" becomes "无限制", so
            // the label reads "姓名：无限制", because the stored name is no longer empty.
            name = c_name.isEmpty() ? "无限制" : c_name;
            profession = c_profession.isEmpty() ? "无限制" : c_profession;
            job = c_job.isEmpty() ? "无限制" : c_job;
            // Region fields are taken only when a city was chosen; an empty cityId clears the
            // province, city and ids and resets the label.
            if (data.getStringExtra("cityId").isEmpty()) {
                address = "无限制";
                province = "";
                city = "";
                provinceId = "";
                cityId = "";
            } else {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                address = province + city;
            }
            mShakeChooseNameTv.setText("姓名：" + (name.isEmpty() ? "不限制" : name));
            mShakeChooseProfessionTv.setText("行业：" + profession);
            mShakeChooseJobTv.setText("职位：" + job);
            mShakeChooseAddressTv.setText("地址：" + address);
            // Any value other than "0" or "1", including the default "2", is shown as no limit.
            if (sex.equals("0")) {
                mShakeChooseSexTv.setText("性别：" + "女");
            } else if (sex.equals("1")) {
                mShakeChooseSexTv.setText("性别：" + "男");
            } else {
                mShakeChooseSexTv.setText("性别：" + "无限制");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every onResume and removed in onPause. SENSOR_DELAY_UI gives a rate suited
        // to UI updates.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer nothing is registered, so shakes are never
        // detected.
        if (null != mSensorManager) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (null != mAccelerometerSensor) {
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause stops sensor callbacks while the screen is not in
        // front.
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the loaded sound when the activity is destroyed.
        if (null != mSoundPool) {
            mSoundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Counts readings above the threshold; it is not reset when readings drop back below, only
     * after a sequence starts. So four strong readings, consecutive or not, trigger a shake.
     */
    private int count;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float sensorX = sensorEvent.values[0];
            float sensorY = sensorEvent.values[1];
            float sensorZ = sensorEvent.values[2];
            // acceleration above this on any axis counts as a shake
            if (Math.abs(sensorX) > 14.0F || Math.abs(sensorY) > 14.0F
                    || Math.abs(sensorZ) > 14.0F) {
                // During a running sequence, strong readings return early without touching count.
                if (isShake) {
                    return;
                } else {
                    count++;
                    // count goes 1, 2, 3, 4; the fourth reading passes count > 3 and starts the
                    // sequence, and count is then reset to 0.
                    if (count > 3) {
                        isShake = true;
                        isGet = true;
                        // The sleeps run on this worker thread so the UI stays responsive. The
                        // messages arrive at about 0 ms, 500 ms and 1000 ms, and the request is
                        // sent only after END_SHAKE is posted.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();

                                try {
                                    ShakeFriendActivity.this.mHandler.obtainMessage(START_SHAKE).sendToTarget();
                                    Thread.sleep(500);
                                    ShakeFriendActivity.this.mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                                    Thread.sleep(500);
                                    ShakeFriendActivity.this.mHandler.obtainMessage(END_SHAKE).sendToTarget();

                                    // The filter fields are read when the request is built, with
                                    // "无限制" sent as an empty name. On success, a non-empty data
                                    // list opens the choose screen with the same filter under
                                    // CONDITION; an empty list shows a toast instead.
                                    new ShakeFriendAsyPost(new AsyCallBack<ShakeFriendAsyPost.ShakeFriendInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, ShakeFriendAsyPost.ShakeFriendInfo info) throws Exception {
                                            super.onSuccess(toast, type, info);
                                            if (info.getData().size()>0){
                                                Intent intent = new Intent(context, ShakeFriendChooseActivity.class);
                                                intent.putExtra("sex",sex);
                                                intent.putExtra("cardId",id);
                                                intent.putExtra(ShakeFriendActivity.PROFESSIONAL,profession.equals("无限制") ? "" : profession);
                                                intent.putExtra("professionId",professionId);
                                                intent.putExtra("name",name.equals("无限制")?"":name);
                                                intent.putExtra("job",job.equals("无限制")?"":job);
                                                intent.putExtra("jobId",jobId);
                                                intent.putExtra("province",province);
                                                intent.putExtra("provinceId",provinceId);
                                                intent.putExtra("city",city);
                                                intent.putExtra("cityId",cityId);
                                                startActivityForResult(intent,CONDITION);
                                            }else{
                                                UtilToast.show("暂时没有满足该筛选条件的好友");
                                            }

                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            // Shows the toast text supplied with the failure.
                                            UtilToast.show(toast);
                                        }
                                    }).setMemberId(BaseApplication.basePreferences.getUserId())
                                            .setCityId(cityId)
                                            .setPostId(jobId)
                                            .setProvinceId(provinceId)
                                            .setSex(sex)
                                            .setTradeId(professionId)
                                            .setName(name.equals("无限制")?"":name)
                                            .execute(true);

                                } catch (InterruptedException e) {
                                    // An interrupted sleep skips the remaining messages and the
                                    // request, and leaves isShake true.
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        count = 0;
                    }
                }
            }
        }
    }


    /**
     * start false opens the halves: the top moves from 0 to -0.5 of its own height and the bottom
     * from 0 to +0.5. start true runs both back from those offsets to 0. Each move lasts 200 ms,
     * and setFillAfter keeps the final position.
     */
    private void startAnimation(boolean start) {
        float fromY = start ? -0.5f : 0;
        float toY = start ? 0 : -0.5f;
        float fromShakeY = start ? 0.5f : 0;
        float toShakeY = start ? 0 : 0.5f;
        TranslateAnimation animationTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animationTop.setDuration(200);
        animationTop.setFillAfter(true);
        TranslateAnimation animationBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, fromShakeY,
                Animation.RELATIVE_TO_SELF, toShakeY);
        animationBottom.setDuration(200);
        animationBottom.setFillAfter(true);
        // Only the closing animation hides the divider lines, and it does so once the bottom half
        // has finished moving.
        if (start) {
            animationBottom.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    ShakeFriendActivity.this.mMainShakeTopLine.setVisibility(View.GONE);
                    ShakeFriendActivity.this.mMainShakeBottomLine.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        mMainLinearTop.startAnimation(animationTop);
        mMainLinearBottom.startAnimation(animationBottom);
    }

    /**
     * Accuracy changes are ignored; only the raw values in onSensorChanged matter.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
