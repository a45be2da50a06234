/*
 * Hosts three child fragments under a TabLayout. Each one is created on its first selection and
 * after that is only hidden and shown, so it keeps its state while another tab is visible. The
 * first tab is shown as soon as the view exists.
 */
package com.evnorix.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.utils.Nonce;

/**
 * Study tab: my courses, learning record and practice record, kept and shown/hidden like
 * MainActivity's tabs.
 */
public class Fram2Fragment extends Fragment {
    /**
     * Slot i holds the fragment for tab i and stays null until that tab is first chosen.
     */
    private final Fragment[] frs = new Fragment[3];
    /**
     * The fragment now visible; it is hidden before the next one is shown.
     */
    private Fragment current;

    public static Fram2Fragment instantiation() {
        return new Fram2Fragment();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Before onCreateView there is no view, so the call only reaches super; afterwards the
        // root view's visibility follows the flag.
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tab = (TabLayout) view.findViewById(R.id.tab_fram2);
        Nonce.settab(tab, "我的课程", "学习记录", "做题记录");
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                show(t.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        show(0);
    }

    private void show(int i) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (frs[i] == null) {
            // Tabs 0 and 1 map to their own fragments, and any other index gives the third.
            frs[i] = i == 0 ? kejianFragment.instantiation() : i == 1 ? xuexijiluFragment.instantiation() : zuotijiluFragment.instantiation();
            transaction.add(R.id.fl_fram2, frs[i]);
        }
        current = frs[i];
        transaction.show(current);
        // commitAllowingStateLoss does not throw if the host's state is already saved, but a
        // change made then may not survive a restore.
        transaction.commitAllowingStateLoss();
    }
}
