/*
 * Connects the views of the fragment's inflated layout to its fields, routes clicks from several
 * views to its single onClick handler, and later clears those fields. bind finds each required
 * view in source by resource id, casts it and stores it on target. The tv_city view both fills a
 * field and gets a click listener, while seven other ids only get listeners. unbind clears the
 * nine field references that bind set. The fragment's response callbacks test one of those
 * references for null to tell that the view is gone.
 */
package com.evnorix.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.MyView.MyListView;
import com.evnorix.MyView.VpSwipeRefreshLayout;
import com.evnorix.huatuojiaoyu.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class Fram1Fragment$$ViewBinder<T extends Fram1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for each lookup, so each listener set right after a castView
    // goes on the view that was just stored in the field.
    View view;
    // The third argument names the field and method that need this id, for the error the finder
    // raises when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    // DebouncingOnClickListener turns rapid repeat taps into one doClick, so a fast double tap
    // does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the clicked view is passed on,
        // and onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slider_shouye_lunbo, "field 'sliderShouyeLunbo'");
    target.sliderShouyeLunbo = finder.castView(view, R.id.slider_shouye_lunbo, "field 'sliderShouyeLunbo'");
    view = finder.findRequiredView(source, R.id.gv_fenlei, "field 'gvFenlei'");
    target.gvFenlei = finder.castView(view, R.id.gv_fenlei, "field 'gvFenlei'");
    view = finder.findRequiredView(source, R.id.marqueeView_fragment1, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView_fragment1, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.srl_shoucang, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_shoucang, "field 'srlShoucang'");
    view = finder.findRequiredView(source, R.id.list_shipin, "field 'listShipin'");
    target.listShipin = finder.castView(view, R.id.list_shipin, "field 'listShipin'");
    view = finder.findRequiredView(source, R.id.list_shiti, "field 'listShiti'");
    target.listShiti = finder.castView(view, R.id.list_shiti, "field 'listShiti'");
    view = finder.findRequiredView(source, R.id.list_tushu, "field 'listTushu'");
    target.listTushu = finder.castView(view, R.id.list_tushu, "field 'listTushu'");
    // These ids have no field, only a listener, but the lookup is still required and fails if the
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_ss, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_erweima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jingxuanshipin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huoreshiti, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remaitushu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvCity = null;
    target.sliderShouyeLunbo = null;
    target.gvFenlei = null;
    target.marqueeView = null;
    target.sc = null;
    target.srlShoucang = null;
    target.listShipin = null;
    target.listShiti = null;
    target.listTushu = null;
  }
}
