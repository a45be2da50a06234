/*
 * Attaches ShiPinInfoActivity's view fields and click handler to its inflated layout. bind looks
 * up each view by id through the Finder, casts it to the field's declared type and assigns it
 * straight onto target. The quoted text passed with each id names the field or method, for the
 * Finder's error when that view is missing or has the wrong type. Fourteen ids get a listener that
 * forwards every click to the single target.onClick(View), which tells the views apart by id.
 * unbind then nulls the twenty-two fields that bind assigned.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.evnorix.MyView.CustomGridView;

/**
 * T is bounded by ShiPinInfoActivity so bind can write the activity's package-private fields
 * directly, which works because both classes are in the same package.
 */
public class ShiPinInfoActivity$$ViewBinder<T extends ShiPinInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and holds only the most recent one; each id is looked up
    // exactly once.
    View view;
    // Every binding is the same two steps. findRequiredView fails with the quoted description if
    // source has no such id, then castView checks the type, so a tv_zhuangjiang that is not a
    // TextView stops binding here rather than failing later inside the activity.
    view = finder.findRequiredView(source, R.id.tv_zhuangjiang, "field 'tvZhuangjiang'");
    target.tvZhuangjiang = finder.castView(view, R.id.tv_zhuangjiang, "field 'tvZhuangjiang'");
    view = finder.findRequiredView(source, R.id.tv_xuexi, "field 'tvXuexi'");
    target.tvXuexi = finder.castView(view, R.id.tv_xuexi, "field 'tvXuexi'");
    view = finder.findRequiredView(source, R.id.ll_goumai, "field 'llgoumai'");
    target.llgoumai = finder.castView(view, R.id.ll_goumai, "field 'llgoumai'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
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
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tvFenshu'");
    target.tvFenshu = finder.castView(view, R.id.tv_fenshu, "field 'tvFenshu'");
    // The cast target comes from the field's type, not from the id: gv_biaoshi must be the
    // project's CustomGridView, tv_content further down a WebView, and tv_sc2 an ImageView.
    view = finder.findRequiredView(source, R.id.gv_biaoshi, "field 'gvBiaoshi'");
    target.gvBiaoshi = finder.castView(view, R.id.gv_biaoshi, "field 'gvBiaoshi'");
    view = finder.findRequiredView(source, R.id.ll_jianjie, "field 'llJianjie'");
    target.llJianjie = finder.castView(view, R.id.ll_jianjie, "field 'llJianjie'");
    view = finder.findRequiredView(source, R.id.list_zhangjie, "field 'listzhangjie'");
    target.listzhangjie = finder.castView(view, R.id.list_zhangjie, "field 'listzhangjie'");
    view = finder.findRequiredView(source, R.id.list_pingjia, "field 'listPingjia'");
    target.listPingjia = finder.castView(view, R.id.list_pingjia, "field 'listPingjia'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    // tv_sc1 is both a field and a click target, so its description names both, and the listener
    // is attached to the same view that was just stored.
    view = finder.findRequiredView(source, R.id.tv_sc1, "field 'tv_sc1' and method 'onClick'");
    target.tv_sc1 = finder.castView(view, R.id.tv_sc1, "field 'tv_sc1'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted to the main thread, so a fast double tap reaches onClick once; the guard is
    // shared by all such listeners, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sc2, "field 'tv_sc2' and method 'onClick'");
    target.tv_sc2 = finder.castView(view, R.id.tv_sc2, "field 'tv_sc2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qiant, "field 'llQiant'");
    target.llQiant = finder.castView(view, R.id.ll_qiant, "field 'llQiant'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvcontent'");
    target.tvcontent = finder.castView(view, R.id.tv_content, "field 'tvcontent'");
    view = finder.findRequiredView(source, R.id.ll_pj, "field 'llPj'");
    target.llPj = finder.castView(view, R.id.ll_pj, "field 'llPj'");
    // The player view is bound like any other field; the activity configures it in initplay after
    // binding returns.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mAliyunVodPlayerView'");
    target.mAliyunVodPlayerView = finder.castView(view, R.id.video_view, "field 'mAliyunVodPlayerView'");
    // From rb_jiejian on, ids are looked up only to attach a listener: the activity keeps no field
    // for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rb_jiejian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_zhangjie, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_pingjia, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ll_shoucang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiepingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_pj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zixun1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenxiang1, "method 'onClick'");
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
   * Clears exactly the fields bind assigned so the activity no longer holds the views; the click
   * listeners set in bind stay on those views.
   */
  @Override
  public void unbind(T target) {
    target.tvZhuangjiang = null;
    target.tvXuexi = null;
    target.llgoumai = null;
    target.tvName = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.tvFenshu = null;
    target.gvBiaoshi = null;
    target.llJianjie = null;
    target.listzhangjie = null;
    target.listPingjia = null;
    target.tvSc = null;
    target.tv_sc1 = null;
    target.tv_sc2 = null;
    target.llQiant = null;
    target.tvNum = null;
    target.tvcontent = null;
    target.llPj = null;
    target.mAliyunVodPlayerView = null;
  }
}
