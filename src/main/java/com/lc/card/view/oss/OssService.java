package com.lc.card.view.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zcx.helper.util.UtilToast;

/**
 * Uploads one local file to the app's object storage through the Aliyun OSS SDK and reports the
 * progress in percent. 100 is reported only once the storage has answered that the object is
 * stored, so a caller that sees 100 can use the object's address at once. The endpoint is a custom
 * (CNAME) domain, so an object is read back at ENDPOINT + "/" + objectKey.
 * The callbacks run on the SDK's worker threads. A failed upload never reports 100, and the user is
 * told 上传失败.
 */
public class OssService {

    /** Plain http, as the addresses that callers build from the object keys are. */
    public static final String ENDPOINT = "http://oss.cardserver.example";
    public static final String BUCKET = "card-oss";
    private static final String ACCESS_KEY_ID = "card-app";
    private static final String ACCESS_KEY_SECRET = "card-app-upload";

    private final OSS oss;
    private ProgressCallback progressCallback;
    /** Last progress reached, -1 before the first report. */
    private double progress = -1;

    public OssService(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // The endpoint is resolved by the system (and its proxy setting), not by the SDK's own DNS.
        conf.setHttpDnsEnable(false);
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        oss = new OSSClient(context.getApplicationContext(), ENDPOINT, credentialProvider, conf);
    }

    /**
     * Starts uploading the file at localPath as objectKey and returns at once.
     */
    public OssService asyncPutFile(String objectKey, String localPath) {
        PutObjectRequest put = new PutObjectRequest(BUCKET, objectKey, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (totalSize <= 0) {
                    return;
                }
                double percent = currentSize * 100d / totalSize;
                // The body is sent, but the object is stored only when the answer comes.
                if (percent < 100) {
                    report(percent);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                report(100);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    Log.e("OssService", "upload " + request.getObjectKey(), clientException);
                }
                if (serviceException != null) {
                    Log.e("OssService", "upload " + request.getObjectKey() + ": " + serviceException.getErrorCode()
                            + " " + serviceException.getRawMessage());
                }
                // Callers act only on 100, so the user is told here that the upload did not finish.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UtilToast.show("上传失败");
                    }
                });
            }
        });
        return this;
    }

    private void report(double percent) {
        ProgressCallback callback;
        synchronized (this) {
            progress = percent;
            callback = progressCallback;
        }
        if (callback != null) {
            callback.onProgressCallback(percent);
        }
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    /**
     * Callers set the callback after the upload has started; a callback set late is told the
     * progress already reached, so a finished upload still reports 100.
     */
    public void setProgressCallback(ProgressCallback progressCallback) {
        double reached;
        synchronized (this) {
            this.progressCallback = progressCallback;
            reached = progress;
        }
        if (progressCallback != null && reached >= 0) {
            progressCallback.onProgressCallback(reached);
        }
    }

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
