/*
 * Hands out push clients, caching one client per server record and resolving requests on a
 * background worker thread. loadPushClient queues a request and starts a LoadClientThread when no
 * live worker exists. The worker maps the topic type to a broker and looks up a cached
 * SolrotraPush server record for that broker and client type, or fetches one with a synchronous
 * query and caches it. It then reuses the client cached for that record or creates a
 * PushMqttClient. Callbacks therefore run on the worker thread, not on the caller's thread.
 */
package com.lanbero.solrotra_rx.push;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraPush;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.exception.SolrotraPushException;
import com.lanbero.util.log.LogUtil;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryResult;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

class PushClientManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PushClientManager instance;
    public PushClientManager(){

    }

    static PushClientManager getInstance(){
        if(instance == null){
            synchronized (PushClientManager.class){
                if(instance == null){
                    instance = new PushClientManager();
                }
            }
        }

        return instance;
    }
    /**
     * Server records keyed first by broker and then by client type. This map is filled only after
     * a successful query.
     */
    Map<BrokerType,Map<PushClientType,SolrotraPush>> solrotraPushMaps = new HashMap<>();
    /**
     * Holds one client per server record. Lookups depend on SolrotraPush's equals and hashCode.
     */
    Map<SolrotraPush,PushClient> pushClientMaps = new HashMap<>();

    /**
     * One queued request, carrying the caller's arguments and callback to the worker thread.
     */
    class LoadClientTask{
        IObjectCallBack<PushClient> callBack;
        Context context;
        TopicType topicType;
        PushClientType pushClientType;
        LoadClientTask(Context context,TopicType topicType,PushClientType pushClientType,IObjectCallBack<PushClient> callBack){
            this.callBack = callBack;
            this.context = context;
            this.topicType = topicType;
            this.pushClientType = pushClientType;
        }
    }

    /**
     * Created without a capacity, so put effectively never blocks.
     */
    LinkedBlockingQueue<LoadClientTask> taskQueue = new LinkedBlockingQueue<>();

    /**
     * Current worker. When it is null or dead, loadPushClient starts a new one, and hasPendingTask
     * resets it under the manager's lock.
     */
    LoadClientThread loadTask;

    // Works through the queued load requests and ends once the queue is empty
    class LoadClientThread extends Thread{
        /**
         * Counts loop iterations and is used only to label log lines.
         */
        int count = 0  ;
        public synchronized void run() {
            super.run();
            // hasPendingTask and loadPushClient share the manager's lock. A request queued after
            // the queue looked empty therefore finds loadTask null and starts a new worker, so no
            // request is left without one.
            while (hasPendingTask(this)){
                count ++ ;
                try {
                    LogUtil.d("solrotra.push.loadClient","count->"+count+" :taskQueue.size() = "+taskQueue.size());
                    LogUtil.d("solrotra.push.loadClient","count->"+count+" :taskQueue.take()");
                    // Normally returns at once, because hasPendingTask just saw a queued task.
                    LoadClientTask loadClientTask = taskQueue.take();
                    LogUtil.d("solrotra.push.loadClient","count->"+count+" :Load Client Begining...");
                    // Returns null both when no record is cached and when the topic type maps to
                    // no broker.
                    SolrotraPush solrotraPush = searchSolrotraPush(loadClientTask.topicType,loadClientTask.pushClientType);
                    LogUtil.d("solrotra.push.loadClient","count->"+count+" :query SolrotraPush");
                    if(solrotraPush != null){
                        LogUtil.d("solrotra.push.loadClient","count->"+count+" :had SolrotraPush.Search Client");
                        // A client created earlier for an equal server record is reused rather
                        // than connected again.
                        PushClient pushClient = searchPushClient(solrotraPush);
                        if(pushClient != null){
                            LogUtil.d("solrotra.push.loadClient","count->"+count+" :Client exise.Load client success");
                            loadClientTask.callBack.success(pushClient);
                        }else{
                            try {
                                LogUtil.d("solrotra.push.loadClient","count->"+count+" :Client not exise,create.Load client success");
                                // getBrokerType is evaluated as an argument. Its
                                // SolrotraPushException for an unsupported topic type lands in the
                                // catch below and becomes error code 40.
                                pushClient = createClient(loadClientTask.context,solrotraPush,getBrokerType(loadClientTask.topicType));
                                pushClientToMap(pushClient,solrotraPush);
                                loadClientTask.callBack.success(pushClient);
                            }catch (SolrotraPushException e){
                                e.printStackTrace();
                                loadClientTask.callBack.fail(new SolrotraErrorMsg(40,e));
                            }

                        }
                    }else {
                        // No cached record, or the topic type is unsupported, so the record is
                        // fetched synchronously on this worker thread.
                        LogUtil.d("solrotra.push.loadClient","count->"+count+" :SolrotraPush not exist.Do Https request.");
                        try {
                            SolrotraPush solrotraPushSyn = querySolrotraPush(loadClientTask.topicType,loadClientTask.pushClientType);
                            // The record is cached before the client is built, so a later request
                            // can reuse it even if client creation fails.
                            pushSolrotraPushToMap(loadClientTask.topicType,loadClientTask.pushClientType,solrotraPushSyn);
                            try {
                                PushClient pushClient = createClient(loadClientTask.context,solrotraPushSyn,getBrokerType(loadClientTask.topicType));
                                pushClientToMap(pushClient,solrotraPushSyn);
                                LogUtil.d("solrotra.push.loadClient","count->"+count+" :Https request success,Load Client success");
                                loadClientTask.callBack.success(pushClient);
                            }catch (SolrotraPushException e){
                                e.printStackTrace();
                                loadClientTask.callBack.fail(new SolrotraErrorMsg(40,e));
                            }
                        }catch (SolrotraException e){
                            LogUtil.d("solrotra.push.loadClient","count->"+count+" :Https request fail,Load client fail");
                            loadClientTask.callBack.fail(e.getSolrotraErrorMsg());
                        }



                    }
                }catch (InterruptedException e){
                    LogUtil.d("solrotra.push.loadClient","count->"+count+" :taskQueue.take() -->Exception:"+e.getMessage());

                }
            }
        }
    }

    /**
     * Returns as soon as the request is queued, and the callback fires later from the worker. If
     * the put is interrupted, the callback fails with code 32, but the worker check still runs.
     */
    synchronized void loadPushClient(Context context,TopicType topicType, PushClientType pushClientType,IObjectCallBack<PushClient> pushClientCallBack){
        try {
            LogUtil.d("solrotra.push.loadClient","put taskQueue");
            taskQueue.put(new LoadClientTask(context,topicType,pushClientType,pushClientCallBack));
        } catch (InterruptedException e) {
            LogUtil.d("solrotra.push.loadClient","put taskQueue fail");
            pushClientCallBack.fail(new SolrotraErrorMsg(32,e));
        }

        if(loadTask == null || (!loadTask.isAlive())){
            LogUtil.d("solrotra.push.loadClient","loadTask create and start");
            loadTask = new LoadClientThread();

            loadTask.start();
        }
    }

    /**
     * Clears loadTask only when it still refers to this worker. This stops an ending worker from
     * wiping the reference to a newer worker.
     */
    private synchronized boolean hasPendingTask(LoadClientThread worker){
        if(taskQueue.size()>0){
            return true;
        }
        if(loadTask == worker){
            loadTask = null;
        }
        return false;
    }

    private void pushClientToMap(PushClient pushClient,SolrotraPush solrotraPush){
        pushClientMaps.put(solrotraPush,pushClient);
    }

    /**
     * Creates the inner map the first time a broker is used. A later record for the same broker
     * and client type replaces the earlier one.
     */
    private void pushSolrotraPushToMap(TopicType topicType, PushClientType pushClientType, SolrotraPush solrotraPush)throws SolrotraPushException{
        Map<PushClientType,SolrotraPush> map = solrotraPushMaps.get(getBrokerType(topicType));
        if(map == null){
            map = new HashMap<>();
            solrotraPushMaps.put(getBrokerType(topicType),map);
        }

        map.put(pushClientType,solrotraPush);

    }


    /**
     * Filters on the "type" field equal to the client type's type, using the query type of the
     * topic's broker, and takes the first match. A failed or empty result throws with code 34.
     */
    private SolrotraPush querySolrotraPush(TopicType topicType, PushClientType pushClientType) throws SolrotraException{
        Query query = new Query.Builder()
                .filterEq("type",pushClientType.getType())
                .build();

        QueryType queryType = getQueryType(getBrokerType(topicType));
        QueryTask<SolrotraPush> pushQueryTask = new QueryTask<>(queryType);
        QueryResult<SolrotraPush> result = pushQueryTask.excuteSync(query);
        if(!result.isSuccess()){
            throw new SolrotraPushException(new SolrotraErrorMsg(34,"push manager init fail:get serverInfo fail"));
        }
        if(result.data == null || result.data.size()<=0){
            throw new SolrotraPushException(new SolrotraErrorMsg(34,"push manager init fail:get serverInfo fail"));
        }

        return result.data.get(0);
    }

    /**
     * Each listed topic type belongs to one of four brokers. Any other type throws, which also
     * makes searchSolrotraPush return null.
     */
    private BrokerType getBrokerType(TopicType topicType) throws SolrotraPushException {
        // For example, MapFence maps to LocationBroker, which getQueryType in turn maps to
        // QueryType.LocationBroker.
        if(topicType.equals(TopicType.SysMsg) || topicType.equals(TopicType.OrgMsg) || topicType.equals(TopicType.AppMsg)){
            return BrokerType.SystemBroker;
        }else if(topicType.equals(TopicType.ChatSingle) || topicType.equals(TopicType.ChatGroup)
                || topicType.equals(TopicType.ManagerChatTransfer) || topicType.equals(TopicType.ManagetChatReplyTransfer)){
            return BrokerType.ChatBroker;

        }else if(topicType.equals(TopicType.DriftBall)){
            return BrokerType.EquBroker;
        }else if(topicType.equals(TopicType.MapLoc) || topicType.equals(TopicType.MapFence) || topicType.equals(TopicType.MapFenceR)){
            return BrokerType.LocationBroker;
        }else{
            throw new SolrotraPushException(new SolrotraErrorMsg(40,"push action(subcrise,unSubcrise,publish) fail:undefine topic type"));
        }
    }

    /**
     * Maps each of the four brokers one-to-one onto the query type of the same name.
     */
    private QueryType getQueryType(BrokerType brokerType) throws SolrotraPushException{
        if(brokerType.equals(BrokerType.SystemBroker)){
            return QueryType.SystemBroker;
        }else if(brokerType.equals(BrokerType.ChatBroker)){
            return QueryType.ChatBroker;
        }else if(brokerType.equals(BrokerType.EquBroker)){
            return QueryType.EquBroker;
        }else if(brokerType.equals(BrokerType.LocationBroker)){
            return QueryType.LocationBroker;
        }else {
            throw new SolrotraPushException(new SolrotraErrorMsg(40,"push action(subcrise,unSubcrise,publish) fail:undefine topic type"));
        }
    }

    /**
     * Every client this manager creates is a PushMqttClient, and callers cache it through
     * pushClientToMap.
     */
    private PushClient createClient(Context context,SolrotraPush solrotraPush,BrokerType brokerType){
        return new PushMqttClient(context,solrotraPush,brokerType);
    }

    /**
     * The catch also covers a broker with no inner map yet, where calling get on null throws, so
     * that case returns null like an unknown topic type.
     */
    private SolrotraPush searchSolrotraPush(TopicType topicType,PushClientType pushClientType){
        SolrotraPush solrotraPush = null;
        try {
            solrotraPush = solrotraPushMaps.get(getBrokerType(topicType)).get(pushClientType);
        }catch (Exception e){
            return null;
        }
        return solrotraPush;
    }

    /**
     * Returns null when no client is cached for this record.
     */
    private  PushClient searchPushClient(SolrotraPush solrotraPush){
        PushClient pushClient = null;
        try{
            pushClient = pushClientMaps.get(solrotraPush);
        }catch (Exception e){
            return null;
        }
        return pushClient;
    }

}
