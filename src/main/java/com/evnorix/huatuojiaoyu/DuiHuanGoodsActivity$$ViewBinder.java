/*
 * Shows a DuiHuanGoodsActivity's views and handles its clicks. bind looks up each required view by
 * id in the source and casts it into the matching target field. It also routes clicks on the
 * minus, plus and confirm views to target.onClick, passing the clicked view. unbind clears the
 * four view fields but leaves the click listeners attached to the views.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DuiHuanGoodsActivity$$ViewBinder<T extends DuiHuanGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed or removed view is reported when bind runs rather than as a later null field.
    view = finder.findRequiredView(source, R.id.imv_duihuan_pic, "field 'imvDuihuanPic'");
    target.imvDuihuanPic = finder.castView(view, R.id.imv_duihuan_pic, "field 'imvDuihuanPic'");
    view = finder.findRequiredView(source, R.id.tv_jf_title, "field 'tvJfTitle'");
    target.tvJfTitle = finder.castView(view, R.id.tv_jf_title, "field 'tvJfTitle'");
    view = finder.findRequiredView(source, R.id.tv_gouwu_num, "field 'tvGouwuNum'");
    target.tvGouwuNum = finder.castView(view, R.id.tv_gouwu_num, "field 'tvGouwuNum'");
    view = finder.findRequiredView(source, R.id.tv_dh_jifen, "field 'tvDhJifen'");
    target.tvDhJifen = finder.castView(view, R.id.tv_dh_jifen, "field 'tvDhJifen'");
    view = finder.findRequiredView(source, R.id.tv_gw_jian, "method 'onClick'");
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap on minus,
    // plus or confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gw_jia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btu_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the three click-only views have no field to reset.
   */
  @Override
  public void unbind(T target) {
    target.imvDuihuanPic = null;
    target.tvJfTitle = null;
    target.tvGouwuNum = null;
    target.tvDhJifen = null;
  }
}
