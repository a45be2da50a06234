/*
 * Connects MainActivity's annotated fields to its layout views for ButterKnife. bind looks up each
 * id as a required view, casts it to the field's type and stores it on the target. unbind sets the
 * same four fields back to null. A missing id makes the lookup fail with the quoted field
 * description.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.evnorix.huatuojiaoyu.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main_fragment, "field 'flMainFragment'");
    target.flMainFragment = finder.castView(view, R.id.fl_main_fragment, "field 'flMainFragment'");
    view = finder.findRequiredView(source, R.id.rb_main_check_1, "field 'rbMainCheck1'");
    target.rbMainCheck1 = finder.castView(view, R.id.rb_main_check_1, "field 'rbMainCheck1'");
    view = finder.findRequiredView(source, R.id.rb_main_check_4, "field 'rbMainCheck4'");
    target.rbMainCheck4 = finder.castView(view, R.id.rb_main_check_4, "field 'rbMainCheck4'");
    view = finder.findRequiredView(source, R.id.rg_main_check, "field 'rgMainCheck'");
    target.rgMainCheck = finder.castView(view, R.id.rg_main_check, "field 'rgMainCheck'");
  }

  @Override public void unbind(T target) {
    target.flMainFragment = null;
    target.rbMainCheck1 = null;
    target.rbMainCheck4 = null;
    target.rgMainCheck = null;
  }
}
