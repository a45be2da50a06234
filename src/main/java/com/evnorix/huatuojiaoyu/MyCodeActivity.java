/*
 * Shows a card for the current user: avatar, a "我是" greeting with the nickname, and a QR code, all
 * read from saved preferences. Everything is built once in onCreate, so values saved later appear
 * only when the activity is created again.
 */
package com.evnorix.huatuojiaoyu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.client.result.ParsedResultType;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.utils.PreferencesUtils;
import com.mylhyl.zxing.scanner.encode.QREncode;

import io.rong.imageloader.core.ImageLoader;

public class MyCodeActivity extends BaseActivity {

    @Bind(R.id.ci_personal_head_mine)
    CircleImageView ciPersonalHeadMine;
    @Bind(R.id.tv_erweima_name)
    TextView tvErweimaName;
    @Bind(R.id.img_erweima)
    ImageView imgErweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        ButterKnife.bind(this);
        initSystemBar();
        // The avatar is loaded only when a logo URL is stored; otherwise the view is left
        // unchanged.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "user_logo"))) {
            ImageLoader.getInstance().displayImage(PreferencesUtils.getString(baseContext, "user_logo"), ciPersonalHeadMine);
        }
        tvErweimaName.setText("我是" + PreferencesUtils.getString(baseContext, "user_nickname"));
        // Encodes the stored register_url as a URI-type QR code drawn in black with zero margin
        // around it.
        Bitmap qrcodeBitmap = new QREncode.Builder(this)
                .setColor(getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.URI)
                .setMargin(0)
                .setContents(PreferencesUtils.getString(baseContext, "register_url")).build()
                .encodeAsBitmap();

        imgErweima.setImageBitmap(qrcodeBitmap);
    }
}
