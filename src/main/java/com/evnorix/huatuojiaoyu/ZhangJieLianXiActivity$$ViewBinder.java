/*
 * Binds the chapter-practice screen's list, refresh layout, empty-state container and tab views
 * into the activity's fields. It also routes clicks on the three tab containers to the activity's
 * single onClick. bind must run before the activity touches any of these fields. unbind clears the
 * fields again but leaves the click listeners on the views.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZhangJieLianXiActivity$$ViewBinder<T extends ZhangJieLianXiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up an id in source and fails, naming the quoted field or method,
   * if the layout lacks it. castView then converts the view to the field's declared type. The
   * field names do not track the ids: mrecycle takes lv_gonggao and srlShoucang takes srl_gongao.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    // viewTab1, viewxain, viewTab2 and viewTab3 are plain View fields, so the found view is
    // assigned without a cast.
    target.viewTab1 = view;
    view = finder.findRequiredView(source, R.id.view_xain, "field 'viewxain'");
    target.viewxain = view;
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
    target.viewTab2 = view;
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.view_tab3, "field 'viewTab3'");
    target.viewTab3 = view;
    // The three tab containers get no field, only a listener. Every listener calls the same
    // target.onClick, which tells the tabs apart by view id.
    view = finder.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields set in bind. The tab containers had no field, so there is nothing
   * to clear for them.
   */
  @Override public void unbind(T target) {
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
    target.tvTab1 = null;
    target.viewTab1 = null;
    target.viewxain = null;
    target.tvTab2 = null;
    target.viewTab2 = null;
    target.tvTab3 = null;
    target.viewTab3 = null;
  }
}
