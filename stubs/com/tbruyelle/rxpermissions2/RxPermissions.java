/* Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served by Maven Central): only what this app calls. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

/**
 * Runtime permissions as RxJava 2 Observables. On subscribe, the permissions not yet granted are
 * asked for with ActivityCompat.requestPermissions; once the activity resumes after the system
 * dialog, every permission is checked again with ContextCompat.checkSelfPermission and the result
 * is emitted, then the Observable completes. If all are granted already, the result comes at once.
 */
public class RxPermissions {

    /** Request code passed to requestPermissions; the activity's own onRequestPermissionsResult sees it too. */
    static final int REQUEST_CODE = 0x5250;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true when all the permissions are granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return ask(permissions).map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                return combine(results).granted;
            }
        });
    }

    /** Emits one Permission per requested permission. */
    public Observable<Permission> requestEach(String... permissions) {
        return ask(permissions).flatMapIterable(new Function<List<Permission>, Iterable<Permission>>() {
            @Override
            public Iterable<Permission> apply(List<Permission> results) {
                return results;
            }
        });
    }

    /** Emits a single Permission: names joined by ", ", granted only if all are granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return ask(permissions).map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> results) {
                return combine(results);
            }
        });
    }

    private static Permission combine(List<Permission> results) {
        StringBuilder names = new StringBuilder();
        boolean granted = true;
        boolean rationale = false;
        for (Permission p : results) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(p.name);
            granted &= p.granted;
            rationale |= p.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), granted, rationale);
    }

    private List<Permission> check(String[] permissions) {
        List<Permission> results = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = isGranted(name);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            results.add(new Permission(name, granted, rationale));
        }
        return results;
    }

    private Observable<List<Permission>> ask(final String[] permissions) {
        return Observable.create(new ObservableOnSubscribe<List<Permission>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Permission>> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (!isGranted(name)) {
                        missing.add(name);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(check(permissions));
                    emitter.onComplete();
                    return;
                }
                final Application app = activity.getApplication();
                final Application.ActivityLifecycleCallbacks waiter = new ResultWaiter() {
                    private boolean paused;

                    @Override
                    public void onActivityPaused(Activity a) {
                        if (a == activity) {
                            paused = true;
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity a) {
                        // The first resume after the system dialog went away.
                        if (a == activity && paused) {
                            app.unregisterActivityLifecycleCallbacks(this);
                            emitter.onNext(check(permissions));
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity a) {
                        if (a == activity) {
                            app.unregisterActivityLifecycleCallbacks(this);
                            emitter.onComplete();
                        }
                    }
                };
                app.registerActivityLifecycleCallbacks(waiter);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        app.unregisterActivityLifecycleCallbacks(waiter);
                    }
                });
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
        });
    }

    /** Lifecycle callbacks with empty bodies, so the waiter above only lists what it uses. */
    private abstract static class ResultWaiter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }
}
