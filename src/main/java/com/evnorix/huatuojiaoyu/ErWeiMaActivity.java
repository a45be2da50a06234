/*
 * Waits for the scanner view to report a result. An empty result shows a toast and leaves the
 * screen open; any other text goes unchanged as url to WebViewActivity with tag 6, and this screen
 * closes.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mylhyl.zxing.scanner.ScannerView;

/** Scans a QR code and opens the scanned URL in WebViewActivity (tag "6"). */
public class ErWeiMaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wei_ma);
        changeTitle("扫一扫");
        ((ScannerView) findViewById(R.id.scanner_view)).setOnScannerCompletionListener(new ScannerView.OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(String text) {
                if (TextUtils.isEmpty(text)) {
                    showtoa("未识别到二维码");
                    return;
                }
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "6").putExtra("url", text));
                finish();
            }
        });
    }
}
