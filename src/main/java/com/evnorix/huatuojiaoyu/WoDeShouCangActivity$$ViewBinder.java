/*
 * Connects WoDeShouCangActivity's layout to its fields and clicks. bind finds each required view
 * by id and casts it into mrecycle, llScwu or srlShoucang. It gives the rb_shipin and
 * rb_chanpincanshu buttons debounced listeners that both forward to the activity's onClick. unbind
 * nulls the three fields.
 */
package com.evnorix.huatuojiaoyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WoDeShouCangActivity$$ViewBinder<T extends WoDeShouCangActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind( final ButterKnife.Finder finder, final T target, Object source )
	{

		View view;
		view = finder.findRequiredView( source, R.id.lv_gonggao, "field 'mrecycle'" );
		target.mrecycle = finder.castView( view, R.id.lv_gonggao, "field 'mrecycle'" );
		view = finder.findRequiredView( source, R.id.ll_scwu, "field 'llScwu'" );
		target.llScwu = finder.castView( view, R.id.ll_scwu, "field 'llScwu'" );
		view = finder.findRequiredView( source, R.id.srl_gongao, "field 'srlShoucang'" );
		target.srlShoucang = finder.castView( view, R.id.srl_gongao, "field 'srlShoucang'" );
		// Each button gets its own listener instance, but both call the same target.onClick, which
		// tells them apart by view id.
		view = finder.findRequiredView( source, R.id.rb_shipin, "method 'onClick'" );
		view.setOnClickListener( new DebouncingOnClickListener()
		{

			@Override
			public void doClick( View p0 )
			{
				target.onClick( p0 );
			}
		} );
		view = finder.findRequiredView( source, R.id.rb_chanpincanshu, "method 'onClick'" );
		view.setOnClickListener( new DebouncingOnClickListener()
		{

			@Override
			public void doClick( View p0 )
			{
				target.onClick( p0 );
			}
		} );
	}

	@Override
	public void unbind( T target )
	{
		// Only the fields are cleared; the click listeners stay set on their views.
		target.mrecycle = null;
		target.llScwu = null;
		target.srlShoucang = null;
	}
}
