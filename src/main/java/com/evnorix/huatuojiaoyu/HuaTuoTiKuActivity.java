/*
 * Shows the question-bank menu as a grid of six labelled icons and opens a screen for the tapped
 * tile. The menu list is filled in a fixed order, the grid adapter draws each entry's icon and
 * name, and the click handler maps the tapped position to a target. Four tiles open
 * LiNianZhenTiActivity with a tag and title, and two open their own screens.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.model.JiFen;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class HuaTuoTiKuActivity extends BaseActivity {
    @Bind(R.id.gv_fenlei)
    GridView gvFenlei;
    private ArrayList<JiFen> menuItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hua_tuo_ti_ku);
        ButterKnife.bind(this);
        changeTitle("华佗题库");
        // A tile's position in this list is its position in the click switch below, so reordering
        // entries means reordering the cases too.
        menuItems.add(new JiFen("历年真题", R.drawable.ic_action059));
        menuItems.add(new JiFen("专项练习", R.drawable.ic_action060));
        menuItems.add(new JiFen("章节练习", R.drawable.ic_action061));
        menuItems.add(new JiFen("模拟试题", R.drawable.ic_action062));
        menuItems.add(new JiFen("中药材识别", R.drawable.ic_action064));
        menuItems.add(new JiFen("技能操作", R.drawable.ic_action065));
        // Each tile shows its JiFen entry's drawable from getResultid in the round image and its
        // name below.
        gvFenlei.setAdapter(new CommonAdapter<JiFen>(baseContext,R.layout.item_fenlei,menuItems) {
            @Override
            public void convert(ViewHolder holder, JiFen item, int position) {
                TextView name = holder.getView(R.id.tv_mokuainame);
                CircleImageView img_gv = holder.getView(R.id.img_gv);
                img_gv.setImageResource(item.getResultid());
                name.setText(item.getName());
            }
        });
        gvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        //历年真题
                        startActivity(new Intent(baseContext,LiNianZhenTiActivity.class).putExtra("tag","1").putExtra("title","历年真题"));
                        break;
                    case 1:
                        //专项练习
                        StartActivity(ZuanXiangLianXiShaiXuanActivity.class);
                        break;
                    case 2:
                        //章节练习
                        StartActivity(ZhangJieLianXiActivity.class);
                        break;
                    case 3:
                        //模拟试题
                        startActivity(new Intent(baseContext, LiNianZhenTiActivity.class).putExtra("tag", "2").putExtra("title", "模拟试题"));
                        break;
                    case 4:
                        //中药材识别
                        startActivity(new Intent(baseContext, LiNianZhenTiActivity.class).putExtra("tag", "4").putExtra("title", "中药材识别"));
                        break;
                    case 5:
                        //技能操作
                        startActivity(new Intent(baseContext, LiNianZhenTiActivity.class).putExtra("tag", "5").putExtra("title", "技能操作"));
                        break;
                }
            }
        });
    }
}
