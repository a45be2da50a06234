/*
 * Opens a bottom sheet of share targets for one web link. The link card is built once from the
 * title, description and thumbnail. Each of the four platform buttons closes the sheet and sends
 * that same card to its platform through the Umeng ShareAction API. The cancel button only closes
 * the sheet.
 */
package com.evnorix.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.evnorix.huatuojiaoyu.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class PopuShowShare {

    public static void share(final Activity baseContext,String title,String content,String url,String logo){
    final UMWeb umWeb=new UMWeb(url);
    umWeb.setTitle(title);//标题
        // An empty or null logo falls back to the bundled tfx drawable; otherwise the logo string
        // is handed to UMImage as its image source.
        if (TextUtils.isEmpty(logo)){
            umWeb.setThumb(new UMImage(baseContext, R.drawable.tfx));
        }else {
            umWeb.setThumb(new UMImage(baseContext, logo));
        }

    // With no content, the title doubles as the description, so the card always carries one.
    if (TextUtils.isEmpty(content)){
        umWeb.setDescription(title);//描述
    }else {
        umWeb.setDescription(content);//描述
    }
    final View view = View.inflate(baseContext, R.layout.popu_share, null);
    TextView qq = view.findViewById(R.id.tv_qq);
    TextView weixin = view.findViewById(R.id.tv_weixin);
    TextView pengyouquan = view.findViewById(R.id.tv_pengyouquan);
    TextView kongjian= view.findViewById(R.id.tv_kongjan);
    Button quxiao = view.findViewById(R.id.bt_sharequxiao);

    // The dialog only returns the view inflated above, so the buttons found on that view are the
    // ones the user sees.
    final BottomBaseDialog dialog = new BottomBaseDialog(baseContext) {

        @Override
        public View onCreateView() {
            return view;
        }

        @Override
        public void setUiBeforShow() {

        }
    };

    dialog.show();
    qq.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each share button dismisses the sheet first, then builds a fresh ShareAction bound
            // to the activity for its own platform.
            dialog.dismiss();
            new ShareAction(baseContext).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(umWeb)
                    .share();
        }
    });
    weixin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
            new ShareAction(baseContext).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umWeb)
                    .share();

        }
    });
    pengyouquan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
            new ShareAction(baseContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(umWeb)
                    .share();
        }
    });
        kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new ShareAction(baseContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(umWeb)
                        .share();
            }
        });
    quxiao.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    });

    }
}
