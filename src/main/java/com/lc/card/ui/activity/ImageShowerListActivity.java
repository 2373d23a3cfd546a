/*
 * Shows a full-screen pager of images passed in through the launching Intent. initView turns the
 * "photoList" extra (and, in "zong" mode, the "listtype" extra) into AdActivityModel entries.
 * showAdPlayView then adds one PhotoView page per entry to the AbSlidingPlayView and loads each
 * image from the network or from a local file, depending on the "type" extra. Tapping any image
 * closes the activity. In "url" mode a long press opens a bottom save/cancel popup that dims the
 * window and saves through SDFileHelper.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.bean.AdActivityModel;
import com.lc.card.util.SDFileHelper;
import com.lc.card.util.Util;
import com.lc.card.view.SlidingPlayView.AbSlidingPlayView;
import com.lc.card.view.photoview.PhotoView;
import com.lc.card.view.photoview.PhotoViewAttacher;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageShowerListActivity extends BaseActivity {
    @BoundView(R.id.image_shower_list_abspv_ad)
    AbSlidingPlayView abspvAd;
    private List<AdActivityModel> adModelList;
    private AdActivityModel adModel;
    private String type = "";
    private String indext = "";
    /**
     * Computed once when the activity is constructed, so every save from this instance uses the
     * same millisecond-based file name.
     */
    private String imagePath = System.currentTimeMillis() + ".jpg";
    SDFileHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_shower_list);
        initView();
    }

    /**
     * The helper is created here, before onCreate runs, and receives this activity.
     */
    public ImageShowerListActivity() {
        helper = new SDFileHelper(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initView() {
        Display d = getWindowManager().getDefaultDisplay();
        // The window height and width are copied from the display, so the viewer covers the whole
        // screen.
        android.view.WindowManager.LayoutParams w = getWindow().getAttributes();
        // The window is sized to the full display.
        w.height = d.getHeight();
        w.width = d.getWidth();
        getWindow().setAttributes(w);
        adModelList = new ArrayList();
        // "zong" expects two parallel extras, listtype and photoList; any other type reads
        // photoList alone and leaves each id unset.
        type = getIntent().getStringExtra("type");
        indext = getIntent().getStringExtra("indext");
        if ("zong".equals(type)) {
            ArrayList<CharSequence> imageUrls = getIntent().getCharSequenceArrayListExtra("photoList");
            ArrayList<CharSequence> listType = getIntent().getCharSequenceArrayListExtra("listtype");
            if (listType != null && !listType.isEmpty()) {
                // listtype drives the loop and photoList is read at the same index, so photoList
                // must have at least as many entries as listtype. For example, listtype ["0","1"]
                // with two URLs gives one network page and one file page.
                for (int i = 0; i < listType.size(); i++) {
                    adModel = new AdActivityModel();
                    adModel.id = listType.get(i).toString();
                    adModel.url = imageUrls.get(i).toString();
                    adModelList.add(adModel);
                }
            }
            // An empty list builds no pages and leaves the pager empty.
            if (!adModelList.isEmpty()) {
                showAdPlayView();
            }
        } else {
            ArrayList<CharSequence> imageUrls = getIntent().getCharSequenceArrayListExtra("photoList");
            if (imageUrls != null && !imageUrls.isEmpty()) {
                for (int i = 0; i < imageUrls.size(); i++) {
                    adModel = new AdActivityModel();
                    adModel.url = imageUrls.get(i).toString();
                    adModelList.add(adModel);
                }
            }
            if (!adModelList.isEmpty()) {
                showAdPlayView();
            }
        }
    }

    private void showAdPlayView() {
        abspvAd.setNavHorizontalGravity(Gravity.CENTER);
        // 设置播放广告的资源

        abspvAd.removeAllViews();
        abspvAd.stopPlay();
        for (final AdActivityModel model : adModelList) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_image_shower_list, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.view_image_shower_list_photoview);
            // In "url" mode each url is loaded from the network, with a white fill when it is
            // empty. In "file" mode it is read as a local path, with the launcher icon as
            // background when empty. In "zong" mode id "0" means network and any other id means
            // file path. Any other type leaves the page blank.
            if("url".equals(type)){
                if (!model.url.isEmpty()) {
                    GlideLoader.getInstance().get(this, model.url, photoView);
                } else {
                    Glide.with(this).load(R.color.white).into(photoView);
                }
            } else if("file".equals(type)){
                if (!model.url.isEmpty()) {
                    Glide.with(this).load(new File(model.url)).into(photoView);
                } else {
                    photoView.setBackgroundResource(R.mipmap.ic_launcher);
                }
            } else if("zong".equals(type)){
                if ("0".equals(model.id)) {
                    if (!model.url.isEmpty()) {
                        GlideLoader.getInstance().get(this, model.url, photoView);
                    } else {
                        Glide.with(this).load(R.color.white).into(photoView);
                    }
                } else {
                    // An empty local path in "zong" mode loads nothing and sets no placeholder.
                    if (!model.url.isEmpty()) {
                        Glide.with(this).load(new File(model.url)).into(photoView);
                    }
                }
            }

            abspvAd.addView(view);

            // A tap on the image and a tap on the view around it both finish the activity, so any
            // tap closes the viewer.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {


                    ImageShowerListActivity.this.finish();

                }
            });

            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

                @Override
                public void onViewTap(View view, float x, float y) {
                    ImageShowerListActivity.this.finish();
                }
            });

            // Only "url" pages offer saving. The listener returns false, so the long press is not
            // consumed.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if("url".equals(type)){
                        showPopWindow(abspvAd, model.url);
                    }
                    return false;
                }
            });
        }
        // 设置默认显示广告位
        abspvAd.setindex(Util.objectToInt(indext));
    }

    // 底部菜单
    private void showPopWindow(View parent, final String url) {
        // The popup is inflated from view_image_save, scaled by ScaleScreenHelperFactory and sized
        // to fill the parent. Save and cancel each restore full alpha before dismissing.
        View view = null;
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.view_image_save, null));
        // 创建PopupWindow实例
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView txtSave = (TextView) view.findViewById(R.id.txtSaveImage);
        TextView txtCancel = (TextView) view.findViewById(R.id.txtCancelImage);

        txtSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the page's url under the shared imagePath name.
                helper.savePicture(ImageShowerListActivity.this,imagePath,url);
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });

        // 设置弹出的Popwindow背后的背景颜色
        setBackgroundAlpha(0.5f);
        // Restores alpha when the popup is closed any other way, such as the back key, which a
        // focusable popup handles by dismissing.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 获得焦点
        window.setFocusable(true);
        // 显示PopupWindow
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    // 给它一个透明度
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Writes the bytes to fileName only while external storage is mounted; otherwise it just logs.
     * The stream is closed in finally even when the write fails, and an IOException is printed,
     * not rethrown.
     */
    public static void copy(String fileName, byte[] file) {
        try {
            String state = android.os.Environment.getExternalStorageState();
            if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
                FileOutputStream fout = new FileOutputStream(fileName);
                try {
                    fout.write(file);
                } finally {
                    fout.close();
                }
            } else {
                Log.i("IMAGE", "copy:fail, " + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * These BaseActivity hooks are left empty because all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void bindEvent() {

    }
}
