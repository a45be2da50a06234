/*
 * Drives the countdown on a verification-code button. While the timer runs, each tick disables the
 * button and shows the seconds left. When it ends, the button gets its label back and becomes
 * clickable again. type picks one of two styles, which every callback applies.
 */
package com.evnorix.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.evnorix.huatuojiaoyu.R;

public class TimeCount extends CountDownTimer {
TextView button;
Context context;
    int type;
/**
 * type 1 and 0 select the two styles; any other value leaves the background and text color
 * untouched.
 */
public TimeCount(long millisInFuture, long countDownInterval, TextView bt, Context context, int type) {
    super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
    this.button = bt;
    this.context=context;
    this.type = type;
        }

@Override
public void onFinish() {// 计时完毕时触发
        button.setText("获取验证码");
        button.setClickable(true);
    if (type == 1) {
        button.setBackgroundResource(R.drawable.yzmkuangs);

        button.setTextColor(context.getResources().getColor(R.color.white));
    }
    if (type == 0) {
        button.setBackgroundResource(R.drawable.yzmkuang);

        button.setTextColor(context.getResources().getColor(R.color.main));
    }
        }

@Override
public void onTick(long millisUntilFinished) {// 计时过程显示
        button.setClickable(false);
    if (type == 1) {
        button.setBackgroundResource(R.drawable.yzmkuangs);

        button.setTextColor(context.getResources().getColor(R.color.white));
    }
    if (type == 0) {
        button.setBackgroundResource(R.drawable.yzmkuang);

        button.setTextColor(context.getResources().getColor(R.color.main));
    }
        // Integer division floors the seconds: 59400 ms left shows "59 秒后重发".
        button.setText(millisUntilFinished / 1000 + " 秒后重发");
        }
}
