/*
 * Bottom panel with three tabs, in order: line list, add-line coordinates, line types. The getters
 * create each child on first use and return the same instance afterwards. LineManagerFragment
 * therefore works on the very fragments shown in the tabs. Page selection is passed to the
 * listener by position, and onDetach drops the listener and releases the list fragment.
 */
package com.lanbero.operator.element.line;

import androidx.viewpager.widget.ViewPager;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.BaseMapTabFragment;

import java.lang.ref.WeakReference;

/**
 * 路线管理
 */
public class LineManagerTabFragment extends BaseMapTabFragment {

    private LineListFragment fenceListFragment;
    private CoordinatesListOfAddLineFragment addLineFragment;
    private LineTypeListFragment fenceTypeListFragment;
    /**
     * A weak reference keeps this panel from holding its host map fragment alive.
     */
    private WeakReference<IViewLineManager> iViewLineManager;


    @Override
    public void initContent() {
        // Tab order must stay as is, because onPageSelected maps positions 0, 1 and 2 to these
        // three tabs.
        addTab("管理路线",getLineListFragment());
        addTab("新增路线",getAddLineFragment());
        addTab("路线类型",getLineTypeListFragment());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Nothing is called before setiViewLineManager has stored a listener.
                if (iViewLineManager != null) {
                    if (position == 0) {
                        iViewLineManager.get().onLineListFragmentShow();
                    } else if (position == 1) {
                        iViewLineManager.get().onAddLineFragmentShow();
                    } else if (position == 2) {
                        iViewLineManager.get().onLineTypeListtFragmentShow();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public int setDefaultNormalColor() {
        return getResources().getColor(R.color.common_content);
    }

    @Override
    public int setDefaultSelectedColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public int setDefaultTabIconPosition() {
        return 1;
    }

    public static LineManagerTabFragment newInstance() {
        LineManagerTabFragment fragment = new LineManagerTabFragment();
        return fragment;
    }

    public LineListFragment getLineListFragment() {
        // Lazy creation lets setiViewLineManager reach the list fragment before initContent has
        // added the tabs.
        if (fenceListFragment == null) {
            fenceListFragment = LineListFragment.newInstance();
        }
        return fenceListFragment;
    }

    public CoordinatesListOfAddLineFragment getAddLineFragment() {
        if (addLineFragment == null) {
            addLineFragment = CoordinatesListOfAddLineFragment.newInstance();
        }
        return addLineFragment;
    }

    public LineTypeListFragment getLineTypeListFragment() {
        if (fenceTypeListFragment == null) {
            fenceTypeListFragment = LineTypeListFragment.newInstance();
        }
        return fenceTypeListFragment;
    }


    public void setiViewLineManager(IViewLineManager iViewLineManager) {
        this.iViewLineManager = new WeakReference<>(iViewLineManager);
        // The list fragment gets the listener directly, not through the weak reference.
        getLineListFragment().setiViewLineManager(iViewLineManager);
    }

    @Override
    public void onDetach() {
        // Clearing and nulling the reference stops any later page change from calling the host.
        if (iViewLineManager != null) {
            iViewLineManager.clear();
            iViewLineManager = null;
        }
        // If the list fragment was never created, the getter creates one here just so release can
        // be called.
        getLineListFragment().release();
        super.onDetach();
    }
}
