/*
 * Connects DaAnJieXiActivity to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, and wires both navigation buttons to
 * the target's onClick(View). unbind clears the stored fields again. bind must run after the
 * content view exists, and the fields hold views only between bind and unbind.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DaAnJieXiActivity$$ViewBinder<T extends DaAnJieXiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id below must exist in the layout set before binding. castView reports the same description
   * when the view's class does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_st, "field 'imgst'");
    target.imgst = finder.castView(view, R.id.img_st, "field 'imgst'");
    view = finder.findRequiredView(source, R.id.tv_timu, "field 'tvTimu'");
    target.tvTimu = finder.castView(view, R.id.tv_timu, "field 'tvTimu'");
    view = finder.findRequiredView(source, R.id.et_daan, "field 'etDaan'");
    target.etDaan = finder.castView(view, R.id.et_daan, "field 'etDaan'");
    view = finder.findRequiredView(source, R.id.list_xuanxiang, "field 'listXuanxiang'");
    target.listXuanxiang = finder.castView(view, R.id.list_xuanxiang, "field 'listXuanxiang'");
    view = finder.findRequiredView(source, R.id.tv_nidedaan, "field 'tvNidedaan'");
    target.tvNidedaan = finder.castView(view, R.id.tv_nidedaan, "field 'tvNidedaan'");
    view = finder.findRequiredView(source, R.id.tv_zhengquedaan, "field 'tvzhengquedaan'");
    target.tvzhengquedaan = finder.castView(view, R.id.tv_zhengquedaan, "field 'tvzhengquedaan'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tvJiexi'");
    target.tvJiexi = finder.castView(view, R.id.tv_jiexi, "field 'tvJiexi'");
    view = finder.findRequiredView(source, R.id.bt_xiayiti, "field 'btXiayiti' and method 'onClick'");
    target.btXiayiti = finder.castView(view, R.id.bt_xiayiti, "field 'btXiayiti'");
    // Both buttons share target.onClick, which tells them apart by view id. The debouncing wrapper
    // drops a repeated tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing'");
    target.tvTixing = finder.castView(view, R.id.tv_tixing, "field 'tvTixing'");
    view = finder.findRequiredView(source, R.id.ll_j, "field 'll_j'");
    target.ll_j = finder.castView(view, R.id.ll_j, "field 'll_j'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_jiexititle, "field 'tvJiexititle'");
    target.tvJiexititle = finder.castView(view, R.id.tv_jiexititle, "field 'tvJiexititle'");
    view = finder.findRequiredView(source, R.id.ll_jiexi, "field 'llJiexi'");
    target.llJiexi = finder.castView(view, R.id.ll_jiexi, "field 'llJiexi'");
    // The previous-question button gets only a listener. It has no field on the target, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_shangyiti, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every view field set in bind, so the activity keeps no view references afterwards. The
   * click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgst = null;
    target.tvTimu = null;
    target.etDaan = null;
    target.listXuanxiang = null;
    target.tvNidedaan = null;
    target.tvzhengquedaan = null;
    target.tvJiexi = null;
    target.btXiayiti = null;
    target.tvTixing = null;
    target.ll_j = null;
    target.tvTime = null;
    target.tvJiexititle = null;
    target.llJiexi = null;
  }
}
