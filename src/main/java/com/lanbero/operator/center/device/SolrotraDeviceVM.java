/*
 * Works out whether the logged-in account is bound to the device with one mac, and through
 * autoBind binds it when not, first creating the device in the org if the org has none. Each check
 * is an RxJava Observable built on the application's current user or org; autoBind chains them and
 * reports the outcome through the autoBindResult subject. Callers call init, then subscribe to
 * getAutoBindResult, then call autoBind. solrotraDevice is shared state: checkHasDevice fills it,
 * and bindDevice and unbindDevice use it. Bind and unbind end by refreshing account info, whose
 * Boolean becomes the emitted value.
 */
package com.lanbero.operator.center.device;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class SolrotraDeviceVM implements IBaseVM {
    /**
     * Set by getAutoBindResult; autoBind and AutoBindObserver.onError publish to whichever subject
     * it holds when they run.
     */
    PublishSubject<Boolean> autoBindResult;

    /**
     * Each call replaces the subject, so an earlier subscriber stops getting results; it has to be
     * called before autoBind, which publishes to this field.
     */
    public PublishSubject<Boolean> getAutoBindResult() {
        autoBindResult = PublishSubject.create();
        return autoBindResult;
    }

    String mac;

    /**
     * Cached first device found for mac; only checkHasDevice writes it.
     */
    SolrotraDevice solrotraDevice;

    public void init(String mac) {
        this.mac = mac;
    }

    /**
     * 检查当前账号，是否已经绑定当前蓝牙设备
     */
    public Observable<Boolean> checkBind() {
        return MyApplication.getInstance().getUser_2()
                .map(new Function<SolrotraUser, Boolean>() {
                    @Override
                    public Boolean apply(SolrotraUser solrotraUser) throws Exception {
                        String bindMac = solrotraUser.getMacid();
                        // True only when the user's bound mac is non-empty and equals mac ignoring
                        // case, so a lowercase bound value still matches an uppercase mac.
                        return !EmptyUtil.isEmpty(bindMac) && bindMac.equalsIgnoreCase(mac);
                    }
                });
    }

    /**
     * 检查当前机构下，是否存在当前蓝牙mac的设备
     */
    public Observable<Boolean> checkHasDevice() {
        return MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraDevice>>>() {
                    @Override
                    public ObservableSource<List<SolrotraDevice>> apply(SolrotraOrg org) throws Exception {
                        return org.queryDevice(mac);
                    }
                })
                .map(new Function<List<SolrotraDevice>, Boolean>() {
                    @Override
                    public Boolean apply(List<SolrotraDevice> devices) throws Exception {
                        boolean hasDevice = false;
                        // A null or empty list leaves solrotraDevice as it was and gives false;
                        // otherwise the first element is cached and any others are ignored.
                        if (devices == null || devices.size() <= 0) {
                        } else {
                            solrotraDevice = devices.get(0);
                            hasDevice = true;
                        }
                        return hasDevice;
                    }
                });
    }

    /**
     * 向当前登录机构，申请设备
     */
    public Observable<Boolean> createDevice(String mac) {
        // The follow-up lookup uses the mac field set by init, not this parameter; autoBind passes
        // that same value. True means the new device can now be found.
        return MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg org) throws Exception {
                        // The created item is not used as the device. Instead the org is queried
                        // again by mac, which also fills solrotraDevice for the bind that follows.
                        return org.createDevice(5, mac, "空天设备", "空天设备", true);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return checkHasDevice();
                    }
                });
    }

    /**
     * 绑定当前账号和当前设备
     */
    public Observable<Boolean> bindDevice(SolrotraDevice solrotraDevice) {
        // Binds the device passed in; the emitted Boolean comes from the account refresh, not from
        // the bind item.
        return MyApplication.getInstance().getUser_2()
                .flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraUser solrotraUser) throws Exception {
                        return solrotraUser.bindDevice(solrotraDevice);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return AccountBusiness.getSolrotraAccount().refreshAccountInfo(MyApplication.getInstance().getApplicationContext());
                    }
                });
    }

    /**
     * 解绑当前账号绑定的当前设备
     */
    public Observable<Boolean> unbindDevice() {
        // With no cached device, look it up by mac first, then, if found, run this method again so
        // the field filled by the lookup is used.
        if (solrotraDevice == null) {
            return checkHasDevice()
                    .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                return Observable.just(false);
                            }
                            return unbindDevice();
                        }
                    });
        }
        // Unbinds the cached device from the current user, then emits the Boolean from refreshing
        // account info.
        return MyApplication.getInstance().getUser_2()
                .flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraUser solrotraUser) throws Exception {
                        return solrotraUser.unBindDevice(solrotraDevice);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return AccountBusiness.getSolrotraAccount().refreshAccountInfo(MyApplication.getInstance().getApplicationContext());
                    }
                });
    }

    /**
     * 执行自动绑定逻辑：
     * 步骤为：
     * 1.首先检查当前用户是否绑定当前mac的设备
     * 2.如果没有绑定，检查当前机构是否存在当前mac的设备
     * 3.如果不存在，则向当前机构申请创建该设备
     * 4.将当前设备，绑定到当前账号
     * 5.将新账号信息，通知给业务层
     */
    public void autoBind() {
        // Every step's error goes to autoBindResult through AutoBindObserver, and each branch ends
        // by publishing a Boolean. Example: user not bound, org has the device: checkBind gives
        // false, checkHasDevice gives true and caches the device, and bindDevice emits the refresh
        // result.
        checkBind()
                .subscribe(new AutoBindObserver<Boolean>(autoBindResult) {
                    @Override
                    public void onNext1(Boolean hasBind) {
                        // Already bound: report success without querying the org.
                        if (hasBind) {
                            autoBindResult.onNext(true);
                        } else {
                            checkHasDevice()
                                    .subscribe(new AutoBindObserver<Boolean>(autoBindResult) {
                                        @Override
                                        public void onNext1(Boolean hasDevice) {
                                            if (hasDevice) {
                                                // solrotraDevice was set by the checkHasDevice call
                                                // that just returned true.
                                                bindDevice(solrotraDevice)
                                                        .subscribe(new AutoBindObserver<Boolean>(autoBindResult) {
                                                            @Override
                                                            public void onNext1(Boolean aBoolean) {
                                                                autoBindResult.onNext(aBoolean);
                                                            }
                                                        });
                                            } else {
                                                // Device not in the org: create it, and bind only if
                                                // the lookup after creation found it; otherwise
                                                // report false.
                                                createDevice(mac)
                                                        .subscribe(new AutoBindObserver<Boolean>(autoBindResult) {
                                                            @Override
                                                            public void onNext1(Boolean aBoolean) {
                                                                if (aBoolean) {
                                                                    bindDevice(solrotraDevice)
                                                                            .subscribe(new AutoBindObserver<Boolean>(autoBindResult) {
                                                                                @Override
                                                                                public void onNext1(Boolean aBoolean2) {
                                                                                    autoBindResult.onNext(aBoolean2);
                                                                                }
                                                                            });
                                                                } else {
                                                                    autoBindResult.onNext(false);
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Nothing is done on create or on destroy.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * 负责自动绑定逻辑的观察者
     * @param <T>
     */
    abstract class AutoBindObserver<T> implements Observer<T> {

        /**
         * Stored by the constructor, though onError publishes to the enclosing autoBindResult
         * field.
         */
        PublishSubject result;

        public AutoBindObserver(PublishSubject result) {
            this.result = result;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(T t) {
            // Hands each value to the step's own onNext1.
            onNext1(t);
        }

        @Override
        public void onError(Throwable e) {
            // An error from any step terminates the autoBindResult subject with that error; the
            // catch swallows anything thrown while delivering it.
            try {
                if (autoBindResult != null) {
                    autoBindResult.onError(e);
                }
            } catch (Exception e1) {
            }
        }

        /**
         * A step completing does nothing. The subject is never completed, so the result of a
         * retried autoBind still reaches its subscriber.
         */
        @Override
        public void onComplete() {
        }

        /**
         * Receives each value that the step emits.
         */
        public abstract void onNext1(T t);
    }
}
