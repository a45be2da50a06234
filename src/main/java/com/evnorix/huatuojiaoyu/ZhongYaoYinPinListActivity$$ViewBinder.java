/*
 * Finds ZhongYaoYinPinListActivity's search field and list by id and assigns them to its fields;
 * unbind clears both. Neither view gets a listener here, because the activity attaches its own.
 */
package com.evnorix.huatuojiaoyu;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ZhongYaoYinPinListActivity$$ViewBinder<T extends ZhongYaoYinPinListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.list_yinp, "field 'listYinp'");
    target.listYinp = finder.castView(view, R.id.list_yinp, "field 'listYinp'");
  }

  @Override public void unbind(T target) {
    target.etSs = null;
    target.listYinp = null;
  }
}
