package com.lc.card.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a picture from the network into the phone's public Pictures folder and tells the gallery
 * about it.
 */
public class SDFileHelper {

    /**
     * Made before the activity is created, so it keeps nothing of it; savePicture gets the
     * context it works with.
     */
    public SDFileHelper(Context context) {
    }

    /**
     * Loads url through Glide and writes it as a JPEG named fileName; a toast reports the result.
     */
    public void savePicture(final Context context, final String fileName, String url) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                try {
                    savaFileToSD(context, fileName, resource);
                    Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void savaFileToSD(Context context, String fileName, Bitmap bitmap) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new Exception("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
