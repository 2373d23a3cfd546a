package com.lc.card.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;

/**
 * Shows one page in a WebView under the "title" extra. The "url" extra is loaded as an address
 * when "type" is "url". With "html" it holds either page text (the agreements and rules fetched
 * from the server) or an address (the app detail page), so an http(s) address is loaded as one
 * and anything else is shown as HTML text.
 */
public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.content_web_view)
    WebView contentWebView;

    private String title = "";
    private String type = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        titleTv.setText(title);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Links open inside this page instead of handing over to a browser.
        contentWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        if ("html".equals(type) && !isAddress(url)) {
            contentWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            contentWebView.loadUrl(url);
        }
    }

    @Override
    public void bindEvent() {

    }

    private boolean isAddress(String text) {
        String s = text.trim().toLowerCase();
        return s.startsWith("http://") || s.startsWith("https://");
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
