/*
 * Shows the apps from AppListVM in a padded list and opens AppActivity for a tapped app. setVM and
 * setAdapter create the view model and adapter that the click listener and onStart rely on. Every
 * onStart reloads the apps and replaces the adapter's data on the main thread.
 */
package com.lanbero.operator.app;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MoreAppListFragment extends BaseListFragment<AppItemVO> {

    AppListVM vm;

    AppAdapter adapter;

    @Override
    public void initInOnCreate() {
    }

    @Override
    public BaseBindingAdapter<AppItemVO, BaseBindViewHolder> setAdapter() {
        adapter = new AppAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<AppItemVO>() {
            @Override
            public void onItemClick(AppItemVO appItemVO, int i) {
                // The click position indexes vm.getSolrotraApps(), so the adapter's items must stay
                // in the same order as that list.
                SolrotraApp solrotraApp = vm.getSolrotraApps().get(i);
                AppActivity.startActivity(getContext(), solrotraApp);
            }
        });
        // Each item gets interval_m below it; with the top and side padding set next, items are
        // spaced evenly, and the bottom padding is 0 because the last item's offset already leaves
        // that gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = getPaddingDiemn();
            }
        });
        recyclerView.setPadding(getPaddingDiemn(), getPaddingDiemn(), getPaddingDiemn(), 0);
        return adapter;
    }

    /**
     * Resolved from resources on each call, so the fragment must be attached to a context.
     */
    private int getPaddingDiemn() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.interval_m);
    }

    @Override
    public IBaseVM setVM() {
        vm = new AppListVM();
        return vm;
    }

    public static MoreAppListFragment newInstance() {

        Bundle args = new Bundle();

        MoreAppListFragment fragment = new MoreAppListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloading on every start refreshes the list when the user returns from AppActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        vm.loadApp().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<AppItemVO>>(getContext()) {
            @Override
            public void onNext1(List<AppItemVO> appItemVOS) {
                adapter.onRefreshData(appItemVOS);
            }
        });
    }
}
