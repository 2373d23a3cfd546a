package com.lc.card.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lc.card.view.oss.OssService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * App-wide constants (broadcast actions, "from" extras, WeChat app id, OSS address) and small
 * helpers for parsing, dates, images, keyboard and uploads.
 */
public class Util {

    /**
     * Broadcast actions. The "from" values below double as actions: the pay screen registers for
     * them and WXEntryActivity sends the one it was given.
     */
    public static final String KICKED_OFFLINE_BY_OTHER_CLIENT = "com.lc.card.KICKED_OFFLINE_BY_OTHER_CLIENT";
    public static final String LOGIN_WEIXIN = "com.lc.card.LOGIN_WEIXIN";
    public static final String INIT_CARD = "com.lc.card.INIT_CARD";
    public static final String REFRESH_CARDS = "com.lc.card.REFRESH_CARDS";
    public static final String REFRESH_CARDS_OTHER = "com.lc.card.REFRESH_CARDS_OTHER";
    public static final String REFRESH_NEW_CARDS = "com.lc.card.REFRESH_NEW_CARDS";
    public static final String CHANGE_CITY = "com.lc.card.CHANGE_CITY";
    public static final String CHANAGE_FOLLOW = "com.lc.card.CHANAGE_FOLLOW";
    public static final String REWARD_OTHER = "com.lc.card.REWARD_OTHER";

    /**
     * Values of the "from" extra.
     */
    public static final String FROM_HUMAN_CIRCLE = "com.lc.card.FROM_HUMAN_CIRCLE";
    public static final String FROM_PERSONAL_CARD_HOLDER = "com.lc.card.FROM_PERSONAL_CARD_HOLDER";
    public static final String FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE = "com.lc.card.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE";
    public static final String FROM_LOOK_WORLD_RED_PACKAGE = "com.lc.card.FROM_LOOK_WORLD_RED_PACKAGE";
    public static final String FROM_LOOK_WORLD_STRIKE = "com.lc.card.FROM_LOOK_WORLD_STRIKE";
    public static final String FROM_LOOK_WORLD_VOTE = "com.lc.card.FROM_LOOK_WORLD_VOTE";
    public static final String PAY_FOR_OTHERS = "com.lc.card.PAY_FOR_OTHERS";
    public static final String BECOME_LOVE_AMBASSADOR = "com.lc.card.BECOME_LOVE_AMBASSADOR";

    /**
     * Fragment argument key.
     */
    public static final String POSITION = "position";

    /**
     * The same placeholder WXEntryActivity sends to the WeChat token endpoint.
     */
    public static final String weixin_APPID = "YOUR_WX_APP_ID";

    /**
     * Address of the upload storage; an uploaded file is read back at ossHttp + its object name.
     */
    public static final String ossHttp = OssService.ENDPOINT + "/";

    /**
     * Appended to a video's address, it asks OSS for the frame at 1 s as a JPEG cover.
     */
    public static final String ossVideoEnd = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";

    /**
     * Called off the UI thread by getImage.
     */
    public interface HttpCallBackListener {
        void onFinish(Bitmap bitmap);

        void onError(Exception e);
    }

    /**
     * Parses the value's text; null or text that is no number gives 0.
     */
    public static int objectToInt(Object o) {
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long objectToLong(Object o) {
        try {
            return Long.parseLong(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float objectToFloat(Object o) {
        try {
            return Float.parseFloat(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double objectToDouble(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The value rounded half up to two decimals, as text ("12.50").
     */
    public static String getDoubleNum(Object o) {
        return BigDecimal.valueOf(objectToDouble(o)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd".
     */
    public static String stampToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * Seconds since the epoch of a "yyyy-MM-dd HH-mm-ss" text; 0 if it does not parse.
     */
    public static long getSecondsFromDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").parse(date).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Milliseconds since the epoch of a "yyyy-M-d" day at 00:00, as text for a request field;
     * "0" if it does not parse.
     */
    public static String getTimeLong(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime());
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * A unique object name for an upload: images end in .jpg, videos in .mp4.
     */
    public static String getFileName(boolean isImage) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String name = UUID.randomUUID().toString().replace("-", "");
        return isImage ? "image/" + day + "/" + name + ".jpg" : "video/" + day + "/" + name + ".mp4";
    }

    /**
     * Starts uploading the local file under objectName; the caller sets its progress callback on
     * the returned service.
     */
    public static OssService upFileOSS(Context context, String path, String objectName) {
        OssService ossService = new OssService(context);
        ossService.asyncPutFile(objectName, path);
        return ossService;
    }

    /**
     * Fetches the picture at url on a new thread and hands the bitmap (or the failure) to
     * listener there.
     */
    public static void getImage(final String url, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    InputStream in = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (listener != null) {
                        listener.onFinish(bitmap);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Blocking; null if the picture cannot be fetched.
     */
    public static Drawable loadImageFromNetwork(String url) {
        try {
            InputStream in = new URL(url).openStream();
            Drawable drawable = Drawable.createFromStream(in, "image.jpg");
            in.close();
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unique transaction tag of a WeChat request.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered step by step until they fit in maxSizeKb
     * (or quality reaches 0). Recycles the bitmap when asked.
     */
    public static byte[] compressByQuality(Bitmap bitmap, int maxSizeKb, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKb * 1024 && quality > 0) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * File uri of a local video; Glide 3 draws its first frame.
     */
    public static Uri getVideoFilePath(String videoPath) {
        return Uri.fromFile(new File(videoPath));
    }

    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps spaces, line breaks and emoji out of the field.
     */
    public static void setEditTextInputChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    if (Character.isWhitespace(c) || type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        continue;
                    }
                    kept.append(c);
                }
                return kept.length() == end - start ? null : kept.toString();
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * True when a horizontal list shows its last column.
     */
    public static boolean isSlideToRight(RecyclerView recyclerView) {
        return recyclerView != null
                && recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset()
                >= recyclerView.computeHorizontalScrollRange();
    }

    private static long lastClickTime;

    /**
     * True for a call within 500 ms of the last accepted one.
     */
    public static boolean fastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * An intent that opens the system "new contact" screen filled with the card's details: name,
     * company, address, phone, QQ and WeChat as chat accounts, and the logo address as website.
     */
    public static Intent saveInfo(String name, String company, String address, String phone, String qq, String weixin, String logoUrl) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company);
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        ArrayList<ContentValues> data = new ArrayList<>();
        if (qq != null && !qq.isEmpty()) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Im.PROTOCOL, ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ);
            row.put(ContactsContract.CommonDataKinds.Im.DATA, qq);
            data.add(row);
        }
        if (weixin != null && !weixin.isEmpty()) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Im.PROTOCOL, ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM);
            row.put(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, "微信");
            row.put(ContactsContract.CommonDataKinds.Im.DATA, weixin);
            data.add(row);
        }
        if (logoUrl != null && !logoUrl.isEmpty()) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Website.URL, logoUrl);
            data.add(row);
        }
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        return intent;
    }

    /**
     * Shows count on the launcher icon through the badge broadcast that launchers listen for;
     * the component is packageName/launcherName, or cls when no name is given.
     */
    public static void setJiaoBiao(Context context, String packageName, String launcherName, int count, Class<?> cls) {
        String className = launcherName == null || launcherName.isEmpty() ? cls.getName() : launcherName;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", className);
        context.sendBroadcast(intent);
    }

    /**
     * Size of the app's caches, e.g. "1.5MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        return DataCleanManager.getTotalCacheSize(context);
    }
}
