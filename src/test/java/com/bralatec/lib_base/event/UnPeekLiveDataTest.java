/*
 * Checks that UnPeekLiveData does not replay a value that was set before an observer subscribed.
 * The forever observer receives only "new", and nothing after removeObserver, so "old" and "after"
 * never reach it.
 */
package com.bralatec.lib_base.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnPeekLiveDataTest {

    @Test
    public void aNewObserverGetsOnlyLaterValuesAndCanBeRemoved() {
        UnPeekLiveData<String> data = new UnPeekLiveData<>();
        data.setValue("old");
        List<String> got = new ArrayList<>();
        Observer<String> observer = got::add;
        data.observeForever(observer);
        data.setValue("new");
        data.removeObserver(observer);
        data.setValue("after");
        assertEquals(List.of("new"), got);
    }
}
