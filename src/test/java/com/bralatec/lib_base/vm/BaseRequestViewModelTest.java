/*
 * Drives BaseRequestViewModel.requestOrLoadData with plain Observables and reads what it posts to
 * a forever observer registered per tag. Each post is a Tuple5: second is true on success and
 * false on failure, forth carries the data and fifth the BusinessErrorException. Posting happens
 * through the main looper, so every test idles it before asserting. The cases cover a repeated
 * request being answered from the kept result, an error reaching the observer with nothing kept, a
 * handler returning true suppressing both the post and the kept data, and a loading dialog whose
 * cancel disposes the request.
 */
package com.bralatec.lib_base.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestViewModelTest {

    /**
     * A new view model per test instance, so kept results and running requests never carry over
     * between tests.
     */
    private final BaseRequestViewModel vm = new BaseRequestViewModel();
    private final List<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> results = new ArrayList<>();

    /**
     * The observer is typed Object, so each post is cast to the Tuple5 shape that the assertions
     * index into.
     */
    @SuppressWarnings("unchecked")
    private final Observer<Object> collector = t -> results.add((Tuple5<Object, Boolean, Object, Object, BusinessErrorException>) t);

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keptResultIsServedWithoutANewRequest() {
        AtomicInteger requests = new AtomicInteger();
        // Each subscription increments the counter and returns "data" plus the new count, so a
        // count of 1 proves that only one subscription happened.
        Observable<String> request = Observable.fromCallable(() -> "data" + requests.incrementAndGet());
        vm.observeForever("tag", collector);

        vm.requestOrLoadData(request, false, "tag", 0, "args", true, true, null, true, null);
        idle();
        // The same call is repeated with the same tag and arguments. The second post (index 1)
        // carries "data1" with success true, although the request ran only once, so the kept
        // result was served.
        vm.requestOrLoadData(request, false, "tag", 0, "args", true, true, null, true, null);
        idle();

        assertEquals(1, requests.get());
        assertEquals(2, results.size());
        assertEquals("data1", results.get(1).forth);
        assertTrue(results.get(1).second);
    }

    @Test
    public void failureReachesTheNotifierAsBusinessError() {
        vm.observeForever("tag", collector);
        // An error Observable with code 7005 is posted with success false and the error in fifth,
        // and getCurrentData stays null.
        vm.requestOrLoadData(Observable.error(new BusinessErrorException(7005, "no")), false, "tag", 0, null, true, false, null, true, null);
        idle();

        assertFalse(results.get(0).second);
        assertEquals(7005, results.get(0).fifth.getCode());
        assertNull(vm.getCurrentData("tag"));
    }

    @Test
    public void handledResultIsNeitherPostedNorKept() {
        vm.observeForever("tag", collector);
        // The handler lambda returns true, so the result counts as handled: nothing is posted and
        // nothing is kept.
        vm.requestOrLoadData(Observable.just("x"), false, "tag", 0, null, true, false, (tag, page, args, data) -> true, true, null);
        idle();

        assertTrue(results.isEmpty());
        assertNull(vm.getCurrentData("tag"));
    }

    @Test
    public void cancellingTheLoadingDialogCancelsItsRequest() {
        AtomicBoolean disposed = new AtomicBoolean();
        List<Object> loadingTags = new ArrayList<>();
        vm.getUiChange().getShowLoadingWithRequestEvent().observeForever(t -> loadingTags.add(t.first));

        // The second argument true goes with a loading event whose first element is the tag.
        // Observable.never keeps the request running until it is disposed.
        vm.requestOrLoadData(Observable.never().doOnDispose(() -> disposed.set(true)), true, "tag", 0, null, true, false, null, true, null);
        idle();
        assertEquals("tag", loadingTags.get(0));
        assertTrue(vm.isRequesting("tag"));

        // Cancelling with the tag taken from the loading event disposes the upstream, which
        // doOnDispose records, and clears the requesting state for that tag.
        vm.cancelRequest(loadingTags.get(0));
        assertTrue(disposed.get());
        assertFalse(vm.isRequesting("tag"));
    }
}
