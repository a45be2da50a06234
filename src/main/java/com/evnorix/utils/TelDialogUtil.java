/*
 * Asks the user to confirm a phone number before handing it to the dialer. A two-button
 * NormalDialog shows the number; the left button closes it, and the right button closes it and
 * opens the dialer.
 */
package com.evnorix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.huatuojiaoyu.R;

/**拨打电话弹窗工具
 */
public class TelDialogUtil {
    /**
     * tel is shown exactly as given and appended unchanged after "tel:", so it must already be a
     * dialable number string.
     */
    public static  void  showTelDialog(final Context context,final  String tel){
        final NormalDialog dialog = new NormalDialog(context);
        dialog.title("拨打电话")//
                .titleTextColor(context.getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content(tel)//
                .contentTextSize(15)
                .contentTextColor(context.getResources().getColor(R.color.txthui))
                .btnText("取消", "确定")//
                .btnNum(2)
                .style(1)
                .btnTextColor(context.getResources().getColor(R.color.main),context.getResources().getColor(R.color.black))//
                .btnTextSize(15, 15)//
                .widthScale(0.8f)//
                .showAnim(new BounceTopEnter())//
                .dismissAnim(null)
                .cornerRadius(7)//
                .show();
        // Lets the back key close the dialog without either button, in which case nothing is
        // dialed.
        dialog.setCancelable(true);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        context.startActivity
                                (new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                    }
                });
    }

}
