/*
 * Runs on a background thread. It takes a file name from the address, returns the stored path when
 * that picture is already on disk, and otherwise fetches it over HTTP into a ".part" file. The
 * part file is renamed to the final name, and only then are both preferences updated. Every
 * failure returns null.
 */
package com.lc.card.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lc.card.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the start-up picture at the given address into the app's files and records it as
 * the picture the splash screen shows (BasePreferences onePic, with its name in onePicName).
 * A picture of the same name that is already stored is not fetched again.
 */
public class ImageLoaders extends AsyncTask<Void, Void, String> {

    private final File dir;
    private final String url;

    public ImageLoaders(Context context, String url) {
        this.dir = new File(context.getFilesDir(), "first_pic");
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Keeps the last path segment without its query; "…/img/b.jpg?v=2" becomes "b.jpg".
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            // An address ending in '/' has no segment, so its hash is used as the name instead.
            name = String.valueOf(url.hashCode());
        }
        File target = new File(dir, name);
        // The download is skipped only if the name matches the one recorded and the file still
        // exists.
        if (name.equals(BaseApplication.basePreferences.getOnePicName()) && target.exists()) {
            return target.getPath();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Writing to a side file and renaming means the target never holds half a picture.
        File part = new File(dir, name + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status other than 200 gives up without writing anything.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(target)) {
                return null;
            }
            // The preferences change only after a complete file is in place.
            BaseApplication.basePreferences.setOnePic(target.getPath());
            BaseApplication.basePreferences.setOnePicName(name);
            return target.getPath();
        } catch (Exception e) {
            Log.e("ImageLoaders", "download " + url, e);
            // Removes any partial download; the target file is not touched.
            part.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
