/*
 * Lists markers loaded from MarkerManagerDO and passes each loaded list to an IViewMarkerManager
 * held weakly. Two hand-made Observables emit the adapter and the click listener only if those
 * fields are already set when subscribed. combineLatest in initInOnCreate attaches the listener to
 * the adapter when both have emitted. showList runs on every start and refreshes the adapter on
 * the main thread.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;

import java.lang.ref.WeakReference;
import java.util.List;

public class MarkerListFragment extends BaseListFragment<SolrotraMarker> implements IMarkerListFragment {
    @Override
    public IBaseVM setVM() {
        return null;
    }

    MarkerListAdapter adapter;
    /**
     * Held weakly so this fragment does not keep the manager alive; release() drops it.
     */
    WeakReference<IViewMarkerManager> iViewMarkerManager;
    MyItemClickListener<SolrotraMarker> myItemClickListener;

    public void setiViewMarkerManager(IViewMarkerManager iViewMarkerManager) {
        this.iViewMarkerManager = new WeakReference<>(iViewMarkerManager);
    }

    public void setMyItemClickListener(MyItemClickListener<SolrotraMarker> myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
        observableItemClickListenerOnCreate.subscribe();
    }

    Observable<MarkerListAdapter> observableAdapterOncreate = new Observable<MarkerListAdapter>() {
        @Override
        protected void subscribeActual(Observer<? super MarkerListAdapter> observer) {
            // Emits and completes only when the field is non-null at subscribe time; otherwise it
            // emits nothing and never completes, so combineLatest keeps waiting.
            if(adapter!=null) {
                observer.onNext(adapter);
                observer.onComplete();
            }
        }
    };

    Observable<MyItemClickListener<SolrotraMarker>> observableItemClickListenerOnCreate= new Observable<MyItemClickListener<SolrotraMarker>>() {
        @Override
        protected void subscribeActual(Observer<? super MyItemClickListener<SolrotraMarker>> observer) {
            if(myItemClickListener!=null){
                observer.onNext(myItemClickListener);
                observer.onComplete();
            }
        }
    };

    @Override
    public BaseBindingAdapter setAdapter() {
        adapter = new MarkerListAdapter(getContext());
        observableAdapterOncreate.subscribe();
        return adapter;
    }

    IMarkerManagerDO markerManagerDO;

    @Override
    public void initInOnCreate() {
        // Must exist before showList, which onStart calls and which reads markerManagerDO.
        markerManagerDO = new MarkerManagerDO(getContext());
        // combineLatest subscribes to each source once, here. It calls the BiFunction only if
        // adapter and myItemClickListener are both non-null at this moment, since a null field
        // keeps its source silent.
        Observable.combineLatest(
                observableAdapterOncreate,
                observableItemClickListenerOnCreate,
                new BiFunction<MarkerListAdapter, MyItemClickListener<SolrotraMarker>, Boolean>() {
                    @Override
                    public Boolean apply(MarkerListAdapter markerListAdapter, MyItemClickListener<SolrotraMarker> myListener) throws Exception {
                        markerListAdapter.setMyItemClickListener(myListener);
                        return true;
                    }
                }
        ).subscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        showList();
    }

    public static MarkerListFragment newInstance() {
        return new MarkerListFragment();
    }

    @Override
    public void showList(){
        markerManagerDO.getMarkers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraMarker>>(getContext()) {
                    @Override
                    public void onNext1(List<SolrotraMarker> solrotraMarkers) {
                        adapter.onRefreshData(solrotraMarkers);
                        // The manager is read when the result arrives; a cleared or collected
                        // reference skips the forward, and only the list updates.
                        IViewMarkerManager manager = iViewMarkerManager != null ? iViewMarkerManager.get() : null;
                        if(manager!=null){
                            manager.showMarkerList(solrotraMarkers);
                        }
                    }
                });
    }

    public void release(){
        if(iViewMarkerManager!=null){
            // After this, later loads still refresh the list but no longer reach the manager.
            iViewMarkerManager.clear();
            iViewMarkerManager = null;
        }
    }
}
