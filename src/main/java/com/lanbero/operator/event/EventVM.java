/*
 * View model for the event screens. loadEventList and loadEventType fetch through ResDataManager,
 * cache the domain objects in order and map each one to a Style3VO row. The cache and the rows are
 * filled in the same loop, so row i of an adapter refreshed with the result is cached object i.
 * getEvent and getEventType look that object up when subscribed. Each load clears its cache first,
 * so a reload replaces the data; a null result leaves both the cache and the rows empty.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.adapter.Style3VOFactory;
import com.lanbero.operator.common.data.ResDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EventVM implements IEventVM {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * The getters return these live lists, which every load clears and refills in place.
     */
    protected List<SolrotraEvent> solrotraEventList = new ArrayList<>();
    protected List<SolrotraEventType> solrotraEventTypeList = new ArrayList<>();

    public List<SolrotraEvent> getSolrotraEventList() {
        return solrotraEventList;
    }

    public List<SolrotraEventType> getSolrotraEventTypeList() {
        return solrotraEventTypeList;
    }

    @Override
    public Observable<List<Style3VO>> loadEventList() {
        return ResDataManager.GpEvent.Event.load()
                .map(new Function<List<SolrotraEvent>, List<Style3VO>>() {
                    @Override
                    public List<Style3VO> apply(List<SolrotraEvent> eventList) throws Exception {
                        // The clear runs when data arrives, not when load is called, so earlier
                        // items stay available for lookups until then.
                        solrotraEventList.clear();
                        List<Style3VO> style3VOList = new ArrayList<>();
                        if (eventList != null) {
                            for (SolrotraEvent solrotraEvent : eventList) {
                                solrotraEventList.add(solrotraEvent);
                                style3VOList.add(Style3VOFactory.createForEventList(solrotraEvent));
                            }
                        }
                        return style3VOList;
                    }
                });
    }

    @Override
    public Observable<List<Style3VO>> loadEventType() {
        return ResDataManager.GpEvent.EventType.load()
                .map(new Function<List<SolrotraEventType>, List<Style3VO>>() {
                    @Override
                    public List<Style3VO> apply(List<SolrotraEventType> solrotraEventTypeList) throws Exception {
                        // The parameter shadows the field, so the field is reached through
                        // EventVM.this; dropping the prefix would clear the incoming list instead.
                        EventVM.this.solrotraEventTypeList.clear();
                        List<Style3VO> style3VOList = new ArrayList<>();
                        if (solrotraEventTypeList != null) {
                            for (SolrotraEventType solrotraEventType : solrotraEventTypeList) {
                                EventVM.this.solrotraEventTypeList.add(solrotraEventType);
                                style3VOList.add(Style3VOFactory.createForEventTypeList(solrotraEventType));
                            }
                        }
                        return style3VOList;
                    }
                });
    }

    @Override
    public Observable<SolrotraEvent> getEvent(final int position) {
        // Observable.create delays the lookup until subscription, so it uses the cache as it is
        // then. With 3 cached events, position 3 throws IndexOutOfBoundsException, which goes to
        // onError instead of the caller.
        return Observable.create(new ObservableOnSubscribe<SolrotraEvent>() {
            @Override
            public void subscribe(ObservableEmitter<SolrotraEvent> emitter) throws Exception {
                try {
                    emitter.onNext(solrotraEventList.get(position));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<SolrotraEventType> getEventType(final int position) {
        return Observable.create(new ObservableOnSubscribe<SolrotraEventType>() {
            @Override
            public void subscribe(ObservableEmitter<SolrotraEventType> emitter) throws Exception {
                try {
                    emitter.onNext(solrotraEventTypeList.get(position));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
