package com.zalderix.police.demon.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * rx 定时器帮助类
 */
public class RxTimerHelper {

    private Disposable disposable;

    private RxTimerHelper() {
    }

    /**
     * Returns a new instance on every call, so cancel() only stops timers started through that
     * same instance.
     */
    public static RxTimerHelper getInstance() {
        return new RxTimerHelper();
    }

    /**
     * 延时执行一次，先取消上一次的定时器
     */
    public void scheduleOnce(long delayInSecond, Consumer<Long> consumer) {
        cancel();
        // The consumer runs on the main thread. With no onError handler, errors go to the global
        // RxJava error handler.
        disposable = Observable.timer(delayInSecond, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Despite the parameter name, the delay is in milliseconds.
     */
    public void scheduleOnceMillions(long delayInSecond, Consumer<Long> consumer) {
        cancel();
        disposable = Observable.timer(delayInSecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
