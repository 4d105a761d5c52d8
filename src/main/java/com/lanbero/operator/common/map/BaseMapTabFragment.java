/*
 * Abstract fragment that shows a QMUI tab bar linked to a pager of child fragments that cannot be
 * swiped. Subclasses add pages in initContent by calling addTab, which appends the tab and its
 * fragment in step, so a tab's index equals its page index. Text colours and icon position come
 * from the three abstract getters and are applied each time a tab is added. The layout is inflated
 * on every onCreateView, while fragmentList is created only when it is null.
 */
package com.lanbero.operator.common.map;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanbero.base.BaseFragment;
import com.lanbero.operator.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapTabFragment extends BaseFragment implements IBaseMapTabFragment {

    QMUITabSegment tabs;
    protected QMUIViewPager pager;

    /**
     * 正常状态文字的颜色
     */
    public abstract int setDefaultNormalColor();

    /**
     * 选中状态文字的颜色
     */
    public abstract int setDefaultSelectedColor();

    /**
     * 设置图标位置
     */
    public abstract int setDefaultTabIconPosition();

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.fragment_base_map_tab, null);
        initView(mView);
        return mView;
    }

    /**
     * The adapter reads pages from this list by position, so its order must match the order in
     * which tabs were added.
     */
    List<Fragment> fragmentList;

    private void initView(View mView) {
        tabs = mView.findViewById(R.id.tabs);
        pager = mView.findViewById(R.id.pager);
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Tabs and fragments are filled in before the adapter is attached and the tabs are linked,
        // so the adapter's count already includes them.
        initContent();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // The child fragment manager nests the pages inside this fragment's lifecycle.
        pager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        // With swiping off, pages change only when a tab is selected.
        pager.setSwipeable(false);
        // Passing false keeps the tabs added through addTab instead of building tabs from the
        // adapter's page titles.
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * 添加tabpage
     */
    @Override
    public void addTab(String title, Fragment fragment) {
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(title);
        addTab(tab, fragment);
    }

    public void addTab(String title, int iconNormalId, int iconSelectedId, Fragment fragment) {
        // getContext() is used here, so this overload must be called while the fragment is
        // attached, for example from initContent.
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(
                getContext().getDrawable(iconNormalId),
                getContext().getDrawable(iconSelectedId),
                title, true, true);
        addTab(tab, fragment);
    }

    public void addTab(QMUITabSegment.Tab tab, Fragment fragment) {
        // The defaults are reapplied before each tab is added, so every tab uses the subclass
        // values.
        tabs.setDefaultNormalColor(setDefaultNormalColor());
        tabs.setDefaultSelectedColor(setDefaultSelectedColor());
        tabs.setDefaultTabIconPosition(setDefaultTabIconPosition());
        tabs.addTab(tab);
        fragmentList.add(fragment);
    }

    /**
     * 初始化原数据
     */
    public abstract void initContent();

}
