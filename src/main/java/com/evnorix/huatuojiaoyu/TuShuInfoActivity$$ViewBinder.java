/*
 * Connects TuShuInfoActivity's fields and click handler to the views of an inflated layout, and
 * disconnects the fields again. bind looks up each id in the source with findRequiredView, casts
 * the result to the field's type and stores it on the target. For ids that also take clicks, it
 * attaches a DebouncingOnClickListener that forwards to target.onClick; seven ids get only a
 * listener and no field. unbind nulls exactly the fields bind assigned, so bind must run before
 * the target reads them and unbind only after it stops.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TuShuInfoActivity$$ViewBinder<T extends TuShuInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string goes into the error findRequiredView raises when an id is absent from
   * the source, so a layout missing any of these ids fails here at bind time instead of leaving a
   * null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each setOnClickListener must come right
    // after its own findRequiredView; moving a listener would attach it to the wrong view.
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc' and method 'onClick'");
    target.tv_sc = finder.castView(view, R.id.tv_sc, "field 'tv_sc'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the sources apart by
        // view id.
        target.onClick(p0);
      }
    });
    // Ids bound here without a listener are only stored as fields, so taps on them are not routed
    // to onClick by this binder.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.slider_lunbo, "field 'sliderShouyeLunbo'");
    target.sliderShouyeLunbo = finder.castView(view, R.id.slider_lunbo, "field 'sliderShouyeLunbo'");
    view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'tvGoodsname'");
    target.tvGoodsname = finder.castView(view, R.id.tv_goodsname, "field 'tvGoodsname'");
    view = finder.findRequiredView(source, R.id.tv_goodsprice, "field 'tvGoodsprice'");
    target.tvGoodsprice = finder.castView(view, R.id.tv_goodsprice, "field 'tvGoodsprice'");
    view = finder.findRequiredView(source, R.id.tv_goodsyuanjia, "field 'tvGoodsyuanjia'");
    target.tvGoodsyuanjia = finder.castView(view, R.id.tv_goodsyuanjia, "field 'tvGoodsyuanjia'");
    view = finder.findRequiredView(source, R.id.img_star1, "field 'imgStar1'");
    target.imgStar1 = finder.castView(view, R.id.img_star1, "field 'imgStar1'");
    view = finder.findRequiredView(source, R.id.img_star2, "field 'imgStar2'");
    target.imgStar2 = finder.castView(view, R.id.img_star2, "field 'imgStar2'");
    view = finder.findRequiredView(source, R.id.img_star3, "field 'imgStar3'");
    target.imgStar3 = finder.castView(view, R.id.img_star3, "field 'imgStar3'");
    view = finder.findRequiredView(source, R.id.img_star4, "field 'imgStar4'");
    target.imgStar4 = finder.castView(view, R.id.img_star4, "field 'imgStar4'");
    view = finder.findRequiredView(source, R.id.img_star5, "field 'imgStar5'");
    target.imgStar5 = finder.castView(view, R.id.img_star5, "field 'imgStar5'");
    view = finder.findRequiredView(source, R.id.tv_tushufenshu, "field 'tvTushufenshu'");
    target.tvTushufenshu = finder.castView(view, R.id.tv_tushufenshu, "field 'tvTushufenshu'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tvYunfei'");
    target.tvYunfei = finder.castView(view, R.id.tv_yunfei, "field 'tvYunfei'");
    view = finder.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    target.tvXiaoliang = finder.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'");
    target.tvKucun = finder.castView(view, R.id.tv_kucun, "field 'tvKucun'");
    view = finder.findRequiredView(source, R.id.tv_manyunfei, "field 'tvManyunfei'");
    target.tvManyunfei = finder.castView(view, R.id.tv_manyunfei, "field 'tvManyunfei'");
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'llGoods'");
    target.llGoods = finder.castView(view, R.id.ll_goods, "field 'llGoods'");
    view = finder.findRequiredView(source, R.id.web_info, "field 'webInfo'");
    target.webInfo = finder.castView(view, R.id.web_info, "field 'webInfo'");
    view = finder.findRequiredView(source, R.id.web_canpin, "field 'webCanpin'");
    target.webCanpin = finder.castView(view, R.id.web_canpin, "field 'webCanpin'");
    view = finder.findRequiredView(source, R.id.list_pingjia, "field 'listPingjia'");
    target.listPingjia = finder.castView(view, R.id.list_pingjia, "field 'listPingjia'");
    // tvMore is both kept as a field and routed to onClick, like tv_sc, tvJiarugwc and rb_pingjia.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia'");
    target.llPingjia = finder.castView(view, R.id.ll_pingjia, "field 'llPingjia'");
    view = finder.findRequiredView(source, R.id.tv_jiarugwc, "field 'tvJiarugwc' and method 'onClick'");
    target.tvJiarugwc = finder.castView(view, R.id.tv_jiarugwc, "field 'tvJiarugwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_pingjia, "field 'rb_pingjia' and method 'onClick'");
    target.rb_pingjia = finder.castView(view, R.id.rb_pingjia, "field 'rb_pingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    // From here on the ids get only a listener; the activity keeps no field for them, so these
    // lookups are their only reference in the binder.
    view = finder.findRequiredView(source, R.id.img_tushu_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gouwuche, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tuweninfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_chanpincanshu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zixun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goumai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 25 fields set in bind, in the same order; listener-only ids have no field to clear,
   * and the listeners themselves stay attached to their views. Any activity code that reads these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tv_sc = null;
    target.tvNum = null;
    target.sliderShouyeLunbo = null;
    target.tvGoodsname = null;
    target.tvGoodsprice = null;
    target.tvGoodsyuanjia = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.tvTushufenshu = null;
    target.tvYunfei = null;
    target.tvXiaoliang = null;
    target.tvKucun = null;
    target.tvManyunfei = null;
    target.llGoods = null;
    target.webInfo = null;
    target.webCanpin = null;
    target.listPingjia = null;
    target.tvMore = null;
    target.llPingjia = null;
    target.tvJiarugwc = null;
    target.rb_pingjia = null;
    target.llScwu = null;
  }
}
