// Stand-in for the QR camera scanner (a device, not rebuilt): com.mylhyl.zxing.scanner.ScannerView.
// With no camera here, the code text is typed into a box and "识别" hands it to the listener.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScannerView extends LinearLayout {
    public interface OnScannerCompletionListener {
        void onScannerCompletion(String text);
    }

    private OnScannerCompletionListener listener;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final EditText et = new EditText(context);
        et.setHint("二维码内容");
        addView(et, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button bt = new Button(context);
        bt.setText("识别");
        addView(bt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScannerCompletion(et.getText().toString().trim());
                }
            }
        });
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener l) {
        listener = l;
    }
}
