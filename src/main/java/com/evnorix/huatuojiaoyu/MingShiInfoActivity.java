/*
 * Displays the teacher detail layout under the title 名师详情, with no data loading or view binding.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;

public class MingShiInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ming_shi_info);
        changeTitle("名师详情");
    }



}
