/*
 * Builds the app's list pickers and a two-button confirm dialog. Each picker inflates its own
 * layout into a full-screen PopupWindow, fills a ListView from the caller's list and reports the
 * choice through PopupWindowCallBack. popushaixuan and popu_leve keep the selection in each item's
 * check flag, which changes the caller's list in place. All three pickers share one placement
 * step. On Android N and above the popup is placed by hand just under the anchor, which needs an
 * Activity as context. Below N it is shown as a drop-down of the anchor. popu_leve also writes the
 * static position field.
 */
package com.evnorix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.evnorix.adapter.LeveAdapter;
import com.evnorix.adapter.ShaiXuanAdapter;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.LeveM;
import com.evnorix.model.TypeM;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class PopuWindowUtils {

    // 方式1--筛选
    public static void popushaixuan(final Context context, final View anchor, final ArrayList<LeveM.DataBean.ListBean>data, final PopupWindowCallBack callBack){
        // Single-choice filter: taps only move the check flag, and nothing is reported until the
        // confirm button is pressed.
        View view = LayoutInflater.from(context).inflate(R.layout.popu_shaixuan, null);
        // FILL_PARENT in both directions makes the popup cover the window; the last argument makes
        // it focusable.
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ListView listview = view.findViewById(R.id.list_shaixuan);
        Button bt = view.findViewById(R.id.bt_queding);
        final ShaiXuanAdapter adapter=new ShaiXuanAdapter(context,R.layout.item_shaixuan, data);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clears every flag before setting the tapped one, so exactly one item is checked
            // after a tap. notifyDataSetChanged then redraws the rows from the flags.
            for (int j=0;j<data.size();j++){
                data.get(j).setCheck(0);
            }
                data.get(position).setCheck(1);
                adapter.notifyDataSetChanged();
            }
        });
bt.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        // Reports each item whose flag is 1, and after any tap that is exactly one. If the list
        // arrived with none checked and no row was tapped, the callback never fires. If several
        // arrived checked, it fires once per checked item.
        for (int j=0;j<data.size();j++){
            if (data.get(j).getCheck()==1){
                callBack.doWork(data.get(j).getId(),data.get(j).getLabel_name());
            }
        }
    }
});

        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        // A drawable with no bitmap gives the window a non-null background that draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // From API 24 the y position is computed by hand as the anchor's top in window coordinates
        // plus its height: a top of 300 and a height of 48 put the popup at y 348 against the
        // decor view. The Activity cast throws if context is not an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (popupWindow != null) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            }
        } else {
            // Below API 24 the platform places the popup under the anchor.
            popupWindow.showAsDropDown(anchor);
        }
    }

    public interface HintCallBack {
        void doWork();
    }
    /**
     * Shows a two-button MaterialDialog. The first button only closes it; the second closes it and
     * then runs msgCallBack, so the callback runs only from that second button.
     */
    public static void showDialog(Context context, String title, String conten, String but1, String but2, final HintCallBack msgCallBack) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content(conten)//
                .title(title)//
                .btnText(but1, but2)//
                .btnTextColor(context.getResources().getColor(R.color.black),context.getResources().getColor(R.color.blue))//
                .showAnim(new BounceTopEnter())//
                .dismissAnim(new SlideBottomExit())//
                .show();

        // The listeners match, in order, the two texts given to btnText: but1 gets the plain
        // dismiss and but2 gets the confirm.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                msgCallBack.doWork();
            }
        });
    }

    /**
     * Popuwindow 回调
     */
    public interface PopupWindowCallBack {

        /**
         * Called by popushaixuan and popu_type with the chosen item's id and label name.
         */
        void doWork(String id, String content);
        /**
         * Called by popu_leve, which always passes type 2 along with the id and label name.
         */
        void doWorks(int type, String id, String content);
    }
    /**
     * Shared across calls and written only by popu_leve: it holds the index that popu_leve last
     * found checked or saw tapped.
     */
    public static  int  position=0;
    /** 选择分类
     */
    public static void popu_type(Context context, View anchor, final ArrayList<TypeM.DataBean.ListBean> data, final PopupWindowCallBack callBack) {
        // Category picker with no stored selection: a tap closes the popup and reports that row at
        // once. Tapping the view_no area closes it without reporting anything.
        View view = LayoutInflater.from(context).inflate(R.layout.popu_fenlei, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ListView listview = view.findViewById(R.id.list_fenlei);
        View viewn= view.findViewById(R.id.view_no);
        viewn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        CommonAdapter<TypeM.DataBean.ListBean>adapter=new CommonAdapter<TypeM.DataBean.ListBean>(context,R.layout.item_type, data) {
            @Override
            protected void convert(ViewHolder viewHolder, TypeM.DataBean.ListBean item, int position) {
                TextView name = viewHolder.getView(R.id.tv_typename);
                name.setText(item.getLabel_name());
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                callBack.doWork(data.get(position).getId(),data.get(position).getLabel_name());
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (popupWindow != null) {
                int[] location = new int[2];
                anchor.getLocationInWindow( location);
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            }
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }
    /** 选择级别
     */
    public static void popu_leve(Context context, View anchor, final ArrayList<LeveM.DataBean.ListBean> data, final PopupWindowCallBack callBack) {
       // Reset before the scan so that, when no item is checked, position is 0 rather than a value
       // left from an earlier call.
       position=0;
      final ArrayList<LeveM.DataBean.ListBean>  datas=new ArrayList<>();
        // Finds the checked item. If several are checked, the last one wins for position, while
        // datas collects the sub-lists of all of them.
        for (int j=0;j<data.size();j++){
            if (data.get(j).getCheck()==1){
                position=j;
                datas.addAll(data.get(j).getList());
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popu_leve, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ListView listview = view.findViewById(R.id.list_fenlei);
        View viewn= view.findViewById(R.id.view_no);
        viewn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final LeveAdapter adapter=new LeveAdapter(context,R.layout.item_type, data,1);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-check rule as popushaixuan, but here the choice is reported and the
                // popup closed on the tap itself.
                for (int j=0;j<data.size();j++){
                    data.get(j).setCheck(0);
                }
                // The parameter position hides the static field, hence the class-qualified name.
                // The callback below reads the field, which now equals the tapped row.
                PopuWindowUtils.position=position;
                data.get(position).setCheck(1);
                adapter.notifyDataSetChanged();
                callBack.doWorks(2,data.get(PopuWindowUtils.position).getId(),data.get(PopuWindowUtils.position).getLabel_name());
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (popupWindow != null) {
                int[] location = new int[2];
                anchor.getLocationInWindow( location);
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            }
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }
}
