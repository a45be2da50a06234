/*
 * Connects the cart screen's layout to its fields. bind looks up nine views by id and casts each
 * into the matching GouWuCheActivity field. It gives three of them (the title button, the
 * select-all box and the checkout button) click listeners that all forward to the single
 * target.onClick, which tells them apart by view id. unbind nulls the same nine fields so the
 * activity no longer holds the views.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GouWuCheActivity$$ViewBinder <T extends GouWuCheActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given field description when the id is absent from the
    // layout, so every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.vis, "field 'vis'");
    // vis is declared as a plain View, so it is stored without a cast.
    target.vis = view;
    view = finder.findRequiredView(source, R.id.ll_bommt, "field 'llbommt'");
    target.llbommt = finder.castView(view, R.id.ll_bommt, "field 'llbommt'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
    view = finder.findRequiredView(source, R.id.cb_quanxuan, "field 'cbQuanxuan' and method 'onClick'");
    target.cbQuanxuan = finder.castView(view, R.id.cb_quanxuan, "field 'cbQuanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
    target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
    view = finder.findRequiredView(source, R.id.tv_lijigoumai, "field 'tvLijigoumai' and method 'onClick'");
    target.tvLijigoumai = finder.castView(view, R.id.tv_lijigoumai, "field 'tvLijigoumai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tvTitleRight = null;
    target.mrecycle = null;
    target.llScwu = null;
    target.vis = null;
    target.llbommt = null;
    target.srlShoucang = null;
    target.cbQuanxuan = null;
    target.tvHeji = null;
    target.tvLijigoumai = null;
  }
}
