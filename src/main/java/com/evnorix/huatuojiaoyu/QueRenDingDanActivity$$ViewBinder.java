/*
 * Connects the views of the order confirmation screen to the activity's fields, looking each one
 * up by id. Clicks on three of those views go to the activity's single onClick(View). bind looks
 * up each required view in source, casts it to the field's type and stores it. unbind later nulls
 * those same fields.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QueRenDingDanActivity$$ViewBinder<T extends QueRenDingDanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names the field and, where there is one, the click method. It appears in
    // the error raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tv_sjr, "field 'tvSjr'");
    target.tvSjr = finder.castView(view, R.id.tv_sjr, "field 'tvSjr'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    // The address row is both stored and made clickable, so its description mentions both the
    // field and onClick.
    view = finder.findRequiredView(source, R.id.ll_xuanadd, "field 'llXuanadd' and method 'onClick'");
    target.llXuanadd = finder.castView(view, R.id.ll_xuanadd, "field 'llXuanadd'");
    // The debouncing wrapper collapses rapid repeat taps. It passes the tapped view through so the
    // activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
    // view_no is kept as a plain View, so it is assigned without a cast.
    target.viewNo = view;
    // The add-address button gets the same shared onClick as the address row.
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listgood, "field 'listgood'");
    target.listgood = finder.castView(view, R.id.listgood, "field 'listgood'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tvYunfei'");
    target.tvYunfei = finder.castView(view, R.id.tv_yunfei, "field 'tvYunfei'");
    view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia'");
    target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'");
    view = finder.findRequiredView(source, R.id.cb_jifen, "field 'cbJifen'");
    target.cbJifen = finder.castView(view, R.id.cb_jifen, "field 'cbJifen'");
    view = finder.findRequiredView(source, R.id.et_jifen, "field 'etJifen'");
    target.etJifen = finder.castView(view, R.id.et_jifen, "field 'etJifen'");
    view = finder.findRequiredView(source, R.id.tv_youhui, "field 'tvYouhui'");
    target.tvYouhui = finder.castView(view, R.id.tv_youhui, "field 'tvYouhui'");
    view = finder.findRequiredView(source, R.id.et_liuyab, "field 'etLiuyab'");
    target.etLiuyab = finder.castView(view, R.id.et_liuyab, "field 'etLiuyab'");
    view = finder.findRequiredView(source, R.id.tv_zongjine, "field 'tvZongjine'");
    target.tvZongjine = finder.castView(view, R.id.tv_zongjine, "field 'tvZongjine'");
    // The pay label is the third and last view that routes to onClick.
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
    target.tvZhifu = finder.castView(view, R.id.tv_zhifu, "field 'tvZhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_keyongjifen, "field 'tvkeyongjifen'");
    target.tvkeyongjifen = finder.castView(view, R.id.tv_keyongjifen, "field 'tvkeyongjifen'");
    view = finder.findRequiredView(source, R.id.ll_zhifu, "field 'llZhifu'");
    target.llZhifu = finder.castView(view, R.id.ll_zhifu, "field 'llZhifu'");
    view = finder.findRequiredView(source, R.id.ll_zizhi, "field 'llzizhi'");
    target.llzizhi = finder.castView(view, R.id.ll_zizhi, "field 'llzizhi'");
  }

  /**
   * Clears every field that bind set. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvSjr = null;
    target.tvAdd = null;
    target.llXuanadd = null;
    target.viewNo = null;
    target.btAdd = null;
    target.listgood = null;
    target.tvYunfei = null;
    target.tvZongjia = null;
    target.cbJifen = null;
    target.etJifen = null;
    target.tvYouhui = null;
    target.etLiuyab = null;
    target.tvZongjine = null;
    target.tvZhifu = null;
    target.tvkeyongjifen = null;
    target.llZhifu = null;
    target.llzizhi = null;
  }
}
