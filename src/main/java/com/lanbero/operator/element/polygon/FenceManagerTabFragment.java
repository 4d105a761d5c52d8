/*
 * Hosts three pages in the base tab fragment's pager: a fence list, a coordinate list for adding a
 * fence, and a fence-type list. It reports each page switch to an IViewFenceManager listener. Each
 * page fragment is created lazily by its getter and then reused, so initContent and
 * setiViewFenceManager work on the same instances. The listener is held only through a
 * WeakReference and is also passed on to the fence list page. onDetach clears the listener and
 * releases the list page, and page switches are reported only after setiViewFenceManager has been
 * called.
 */
package com.lanbero.operator.element.polygon;

import androidx.viewpager.widget.ViewPager;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.BaseMapTabFragment;

import java.lang.ref.WeakReference;

public class FenceManagerTabFragment extends BaseMapTabFragment {

    /**
     * Cached page fragments, each created on first request by the matching getter so every caller
     * gets the same instance.
     */
    private FenceListFragment fenceListFragment;
    private CoordinatesListOfAddFenceFragment addFenceFragment;
    private FenceTypeListFragment fenceTypeListFragment;

    /**
     * Held weakly so this fragment does not keep the listener alive; it is cleared and nulled in
     * onDetach.
     */
    private WeakReference<IViewFenceManager> iViewFenceManager;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void initContent() {
        // The order of these calls fixes the page positions 0, 1 and 2 that onPageSelected maps
        // back to listener callbacks.
        addTab("管理区域", getFenceListFragment());
        addTab("新增区域", getAddFenceFragment());
        addTab("区域类型", getFenceTypeListFragment());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Null until setiViewFenceManager runs and again after onDetach; in those states
                // page switches are not reported.
                if (iViewFenceManager != null) {
                    if (position == 0) {
                        iViewFenceManager.get().onFenceListFragmentShow();
                    } else if (position == 1) {
                        iViewFenceManager.get().onAddFenceFragmentShow();
                    } else if (position == 2) {
                        iViewFenceManager.get().onFenceTypeListtFragmentShow();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int setDefaultNormalColor() {
        return getContext().getColor(R.color.common_content);
    }

    @Override
    public int setDefaultSelectedColor() {
        return getContext().getColor(R.color.colorPrimary);
    }

    @Override
    public int setDefaultTabIconPosition() {
        return 1;
    }


    public static FenceManagerTabFragment newInstance() {
        FenceManagerTabFragment fragment = new FenceManagerTabFragment();
        return fragment;
    }

    public FenceListFragment getFenceListFragment() {
        if (fenceListFragment == null) {
            fenceListFragment = FenceListFragment.newInstance();
        }

        return fenceListFragment;
    }

    public CoordinatesListOfAddFenceFragment getAddFenceFragment() {
        if (addFenceFragment == null) {
            addFenceFragment = CoordinatesListOfAddFenceFragment.newInstance();
        }

        return addFenceFragment;
    }

    public FenceTypeListFragment getFenceTypeListFragment() {
        if (fenceTypeListFragment == null) {
            fenceTypeListFragment = FenceTypeListFragment.newInstance();
        }

        return fenceTypeListFragment;
    }

    /**
     * Stores the listener weakly and forwards it to the fence list page, creating that page first
     * if needed.
     */
    public void setiViewFenceManager(IViewFenceManager iViewFenceManager) {
        this.iViewFenceManager = new WeakReference<>(iViewFenceManager);
        getFenceListFragment().setiViewFenceManager(iViewFenceManager);
    }

    @Override
    public void onDetach() {
        if (iViewFenceManager != null) {
            iViewFenceManager.clear();
            iViewFenceManager = null;
        }

        // Goes through the getter, so if the list page was never created, one is made here only to
        // be released.
        getFenceListFragment().release();
        super.onDetach();
    }
}
