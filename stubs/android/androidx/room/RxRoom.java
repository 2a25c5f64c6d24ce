package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for androidx.room:room-rxjava2 (not served by any registry here): the RxJava 2 bridge
 * that Room's generated DAO code calls for a method returning io.reactivex.Single.
 */
public class RxRoom {
    /** A Single that runs the query each time it is subscribed to. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
