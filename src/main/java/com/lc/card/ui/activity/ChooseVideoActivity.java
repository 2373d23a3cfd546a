/*
 * Builds a grid of every video in the device's external media store, newest first, and lets the
 * user tick one or record a new one. initData fills videoInfos from MediaStore and hands the list
 * to selectVideoRvAdapter. The adapter's click callback either starts the camera or stores the
 * tapped path in path, which the title's right button then returns. A recorded video skips that
 * button: onActivityResult turns the camera's uri into a file path through getVideoPath and
 * finishes at once. initView must run before initData and bindEvent, since both use the adapter it
 * creates.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.SelectVideoRvAdapter;
import com.lc.card.bean.VideoInfo;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos on the device, newest first, behind a first cell that records a new one.
 * "完成" returns the picked video's file path as "path" with RESULT_OK; a recorded video is
 * returned the same way as soon as the camera hands it back.
 */
public class ChooseVideoActivity extends BaseActivity {
    /**
     * Request code that ties the camera's answer in onActivityResult to the start in the record
     * callback.
     */
    private static final int REQUEST_RECORD = 10;

    private LinearLayout backLl;
    private TextView titleTv;
    private TextView titleRightTv;
    private RecyclerView chooseVideoRv;

    private SelectVideoRvAdapter selectVideoRvAdapter;
    private List<VideoInfo> videoInfos = new ArrayList<>();
    /**
     * Path of the ticked video; empty while none is ticked.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_video);
    }

    @Override
    public void findView() {
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        titleRightTv = findViewById(R.id.title_right_tv);
        chooseVideoRv = findViewById(R.id.choose_video_rv);
    }

    @Override
    public void initView() {
        titleTv.setText("选择视频");
        titleRightTv.setText("完成");
        selectVideoRvAdapter = new SelectVideoRvAdapter(context);
        // Four cells per row, scrolling vertically.
        chooseVideoRv.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        chooseVideoRv.setAdapter(selectVideoRvAdapter);
    }

    @Override
    public void initData() {
        // Only the DATA column (the file path) is asked for, so column 0 of each row is the path.
        // Sorting by DATE_ADDED DESC puts the latest-added video first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor leaves videoInfos empty, and the adapter below still gets that empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setVideoPath(cursor.getString(0));
                videoInfos.add(videoInfo);
            }
            cursor.close();
        }
        selectVideoRvAdapter.setVideoInfos(videoInfos);
    }

    @Override
    public void bindEvent() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, path is still empty, so a toast asks for a choice and the
                // screen stays open.
                if (path.isEmpty()) {
                    UtilToast.show("请选择视频");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("path", path));
                finish();
            }
        });
        selectVideoRvAdapter.setClickVideoCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String s) {
                // The first cell reports "qwerty": record a new video.
                if ("qwerty".equals(s)) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // resolveActivity returns null when no installed app handles video capture,
                    // and starting the intent then would throw, so a toast is shown instead.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_RECORD);
                    } else {
                        UtilToast.show("无法打开相机");
                    }
                } else {
                    // Any other value is a video path. A later tap replaces it, and nothing here
                    // clears it.
                    path = s;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, or an answer without a uri, leaves the screen open for picking
        // from the list.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String recorded = getVideoPath(data.getData());
            // If the uri yields no path, no result is set and the screen stays open.
            if (recorded != null && !recorded.isEmpty()) {
                setResult(RESULT_OK, new Intent().putExtra("path", recorded));
                finish();
            }
        }
    }

    /**
     * File path of a recorded video: a file uri is the path itself, a content uri is looked up.
     */
    private String getVideoPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String videoPath = null;
        // A content uri is queried for the DATA column and the first row's value is taken. Null is
        // returned when the cursor is null or has no rows.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                videoPath = cursor.getString(0);
            }
            cursor.close();
        }
        return videoPath;
    }
}
