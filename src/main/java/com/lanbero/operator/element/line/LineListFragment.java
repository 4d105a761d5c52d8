/*
 * Lists all saved lines and reports them to a line manager screen. On the first onStart it queries
 * lines through LineManagerDO, fills the adapter on the main thread and then passes the list to
 * the manager's showAllLine. Row taps go to the manager's onLineClick. The manager is held only
 * through a weak reference and can be dropped with release, after which both callbacks are
 * skipped.
 */
package com.lanbero.operator.element.line;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class LineListFragment extends BaseListFragment<SolrotraLine> {

    LineListAdapter adapter;
    /**
     * 弱引用，防止内存泄露
     */
    WeakReference<IViewLineManager> iViewLineManager;
    /**
     * Set on the first load so that later onStart calls, such as returning from another screen, do
     * not query again.
     */
    boolean hasLoadData=false;

    public void setiViewLineManager(IViewLineManager iViewLineManager) {
        this.iViewLineManager = new WeakReference<>(iViewLineManager);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }


    @SuppressWarnings("unchecked")
    @Override
    public BaseBindingAdapter setAdapter() {
        adapter=new LineListAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<SolrotraLine>() {
            @Override
            public void onItemClick(SolrotraLine solrotraLine, int position) {
                // The weak reference may already be cleared, or release may have nulled it, so
                // both cases fall through to doing nothing.
                IViewLineManager manager=iViewLineManager!=null?iViewLineManager.get():null;
                if (manager!=null){
                    manager.onLineClick(solrotraLine);
                }
            }
        });
        return adapter;
    }

    @Override
    public void initInOnCreate() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasLoadData){
            load();
        }
    }

    private void load() {
        // Set before the query starts, so a failed query is not retried on the next onStart.
        hasLoadData=true;
        LineManagerDO lineManagerDO=new LineManagerDO(getContext());
        lineManagerDO.queryLines().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SolrotraLine>>(getContext()) {
            @Override
            public void onNext1(List<SolrotraLine> solrotraMarkers) {
                // The adapter is refreshed before the manager is notified.
                adapter.onRefreshData(solrotraMarkers);
                IViewLineManager manager=iViewLineManager!=null?iViewLineManager.get():null;
                if (manager!=null){
                    manager.showAllLine(getList());
                }
            }
        });
    }

    public static LineListFragment newInstance() {
        return new LineListFragment();
    }

    /**
     * Drops the manager reference; later taps and load results then reach no manager.
     */
    public void release() {
        if (iViewLineManager!=null){
            iViewLineManager.clear();
            iViewLineManager=null;
        }
    }
}
