/*
 * Checks that the bus under one key does not replay a value posted before an observer arrived, yet
 * delivers a value posted later from another thread once the main looper runs.
 */
package com.hyphenate.easeim.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MimiLiveDataBusTest {

    @Test
    public void lateObserverGetsOnlyValuesPostedAfterItCame() throws InterruptedException {
        MimiLiveDataBus.get().with("common_action").postValue(106);
        // Idling delivers the first post before anyone observes.
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> seen = new ArrayList<>();
        MimiLiveDataBus.get().with("common_action", Integer.class).observe(new Owner(), seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), seen);

        // postValue from a background thread queues delivery on the main looper; join makes sure
        // it is queued before idle runs.
        Thread poster = new Thread(() -> MimiLiveDataBus.get().with("common_action").postValue(108));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(108), seen);
    }

    private static class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        /**
         * Resumed at once, so the observer is active from the moment it registers.
         */
        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
