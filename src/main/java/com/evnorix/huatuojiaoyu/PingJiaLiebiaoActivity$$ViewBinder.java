/*
 * Binds PingJiaLiebiaoActivity's title-bar action, list, empty-state layout and swipe-refresh
 * container by id, and routes taps on the title-bar action to onClick; unbind clears the four
 * fields.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class PingJiaLiebiaoActivity$$ViewBinder<T extends PingJiaLiebiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view is both stored in tvTitleRight and given the debounced click listener, so a
    // single lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // Field names differ from the ids they bind: lv_gonggao goes to mrecycle and srl_gongao to
    // srlShoucang. Binding follows the ids, so the layout must define these ids whatever the
    // fields are called.
    view = finder.findRequiredView(source, R.id.lv_gonggao, "field 'mrecycle'");
    target.mrecycle = finder.castView(view, R.id.lv_gonggao, "field 'mrecycle'");
    view = finder.findRequiredView(source, R.id.ll_scwu, "field 'llScwu'");
    target.llScwu = finder.castView(view, R.id.ll_scwu, "field 'llScwu'");
    view = finder.findRequiredView(source, R.id.srl_gongao, "field 'srlShoucang'");
    target.srlShoucang = finder.castView(view, R.id.srl_gongao, "field 'srlShoucang'");
  }

  @Override public void unbind(T target) {
    target.tvTitleRight = null;
    target.mrecycle = null;
    target.llScwu = null;
    target.srlShoucang = null;
  }
}
