/*
 * Connects JiFenActivity's views once its layout is inflated. bind finds each required view by id
 * and casts it into the matching field. It then attaches debounced click listeners to the back
 * icon and the records link, and both forward to the activity's onClick. unbind later clears the
 * five view fields. JiFenActivity calls ButterKnife.bind right after setContentView, so these
 * fields are set before init reads them.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnorix.MyView.MyListView;

public class JiFenActivity$$ViewBinder<T extends JiFenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the layout lacks this
    // id, so a layout change fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_jifen_num, "field 'tvJifenNum'");
    target.tvJifenNum = finder.castView(view, R.id.tv_jifen_num, "field 'tvJifenNum'");
    view = finder.findRequiredView(source, R.id.tv_jifen_getnum, "field 'tvJifenGetnum'");
    target.tvJifenGetnum = finder.castView(view, R.id.tv_jifen_getnum, "field 'tvJifenGetnum'");
    view = finder.findRequiredView(source, R.id.list_meirirenwu, "field 'meirilist'");
    target.meirilist = finder.castView(view, R.id.list_meirirenwu, "field 'meirilist'");
    view = finder.findRequiredView(source, R.id.list_chengzhangrenwu, "field 'chengzlist'");
    target.chengzlist = finder.castView(view, R.id.list_chengzhangrenwu, "field 'chengzlist'");
    view = finder.findRequiredView(source, R.id.list_xinshourenwu, "field 'xinshoulist'");
    target.xinshoulist = finder.castView(view, R.id.list_xinshourenwu, "field 'xinshoulist'");
    view = finder.findRequiredView(source, R.id.img_jifenback, "method 'onClick'");
    // Both listeners call the same onClick, which tells the two views apart by id. The debouncing
    // wrapper ignores a repeat tap that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jifenjilu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five field references are nulled here.
   */
  @Override public void unbind(T target) {
    target.tvJifenNum = null;
    target.tvJifenGetnum = null;
    target.meirilist = null;
    target.chengzlist = null;
    target.xinshoulist = null;
  }
}
