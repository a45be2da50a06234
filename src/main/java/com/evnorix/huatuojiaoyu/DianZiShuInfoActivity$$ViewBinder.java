/*
 * Connects DianZiShuInfoActivity to its layout. bind finds each required view by id and casts it
 * into the matching field, then attaches a debounced click listener to the read button that calls
 * the target's no-argument onClick. unbind nulls the fields again. A missing id or a wrong view
 * class fails inside bind with the quoted description.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DianZiShuInfoActivity$$ViewBinder<T extends DianZiShuInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_dianzishu, "field 'imgDianzishu'");
    target.imgDianzishu = finder.castView(view, R.id.img_dianzishu, "field 'imgDianzishu'");
    view = finder.findRequiredView(source, R.id.tv_dianzishu_name, "field 'tvDianzishuName'");
    target.tvDianzishuName = finder.castView(view, R.id.tv_dianzishu_name, "field 'tvDianzishuName'");
    view = finder.findRequiredView(source, R.id.tv_dianzis_zz, "field 'tvDianzisZz'");
    target.tvDianzisZz = finder.castView(view, R.id.tv_dianzis_zz, "field 'tvDianzisZz'");
    view = finder.findRequiredView(source, R.id.tv_dzs_infozhangjie, "field 'tvDzsInfozhangjie'");
    target.tvDzsInfozhangjie = finder.castView(view, R.id.tv_dzs_infozhangjie, "field 'tvDzsInfozhangjie'");
    view = finder.findRequiredView(source, R.id.tv_dzs_zi, "field 'tvDzsZi'");
    target.tvDzsZi = finder.castView(view, R.id.tv_dzs_zi, "field 'tvDzsZi'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvcontent'");
    target.tvcontent = finder.castView(view, R.id.tv_content, "field 'tvcontent'");
    view = finder.findRequiredView(source, R.id.bt_yuedu, "field 'btYuedu' and method 'onClick'");
    target.btYuedu = finder.castView(view, R.id.bt_yuedu, "field 'btYuedu'");
    // The clicked view is ignored, because the target's onClick takes no argument and reads the
    // button's own label to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears all seven view fields. The button's listener is not removed here.
   */
  @Override public void unbind(T target) {
    target.imgDianzishu = null;
    target.tvDianzishuName = null;
    target.tvDianzisZz = null;
    target.tvDzsInfozhangjie = null;
    target.tvDzsZi = null;
    target.tvcontent = null;
    target.btYuedu = null;
  }
}
