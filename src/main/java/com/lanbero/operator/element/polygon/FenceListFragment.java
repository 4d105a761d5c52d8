/*
 * Lists saved fences and reports them to a host that implements IViewFenceManager, held only
 * through a weak reference. The first onStart loads every polygon through FenceManagerDO,
 * refreshes the adapter on the main thread and then asks the host to draw the list. Later onStart
 * calls skip loading because hasLoadData is already true. Row clicks go to the host's
 * onFenceClick. After release, neither clicks nor load results reach the host.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class FenceListFragment extends BaseListFragment<SolrotraPolygon> {


    /**
     * A weak reference lets the host be collected, so every use checks both the reference and the
     * result of get() for null.
     */
    WeakReference<IViewFenceManager> iViewFenceManager;

    public void setiViewFenceManager(IViewFenceManager iViewFenceManager) {
        this.iViewFenceManager = new WeakReference<>(iViewFenceManager);
    }

    FenceListAdapter adapter;

    /**
     * This flag is set at the start of load, before any result arrives, so a failed query is not
     * retried on a later onStart.
     */
    boolean hasLoadData = false;

    @Override
    public BaseBindingAdapter setAdapter() {
        adapter = new FenceListAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<SolrotraPolygon>() {
            @Override
            public void onItemClick(SolrotraPolygon data, int position) {
                IViewFenceManager manager = iViewFenceManager != null ? iViewFenceManager.get() : null;
                if (manager != null) {
                    manager.onFenceClick(data);
                }
            }
        });
        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasLoadData) {
            load();
        }
    }

    private void load() {
        hasLoadData = true;
        // Each load builds a fresh FenceManagerDO, and results are switched to the main thread
        // before the adapter is touched.
        new FenceManagerDO(getContext()).queryPolygons().observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CommonViewObserver<List<SolrotraPolygon>>(getContext()) {
                    @Override
                    public void onNext1(List<SolrotraPolygon> polygons) {
                        adapter.onRefreshData(polygons);
                        IViewFenceManager manager = iViewFenceManager != null ? iViewFenceManager.get() : null;
                        if (manager != null) {
                            // The host is told only after the adapter refresh, so it receives the
                            // list just loaded.
                            manager.showAllFence(getList());
                        }
                    }

                });
    }


    public static FenceListFragment newInstance() {
        return new FenceListFragment();
    }

    /**
     * Drops the host reference, after which the click and load callbacks find no manager and do
     * nothing.
     */
    public void release() {
        if (iViewFenceManager != null) {
            iViewFenceManager.clear();
            iViewFenceManager = null;
        }
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void initInOnCreate() {

    }
}
