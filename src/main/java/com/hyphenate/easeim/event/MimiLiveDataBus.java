package com.hyphenate.easeim.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one channel per key, whatever type the caller names. postValue may be
 * called from any thread. An observer only gets values set after it registered: the last value
 * of a channel is not replayed to a new observer.
 */
public class MimiLiveDataBus {
    private static final MimiLiveDataBus BUS = new MimiLiveDataBus();

    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    private MimiLiveDataBus() {
    }

    public static MimiLiveDataBus get() {
        return BUS;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        BusLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) with(key);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        // Counts the values set on the main thread; an observer skips those set before it came.
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new NewValuesOnly<>(this, observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(new NewValuesOnly<>(this, observer));
        }
    }

    private static class NewValuesOnly<T> implements Observer<T> {
        private final BusLiveData<T> channel;
        private final Observer<? super T> observer;
        private final int since;

        NewValuesOnly(BusLiveData<T> channel, Observer<? super T> observer) {
            this.channel = channel;
            this.observer = observer;
            this.since = channel.version;
        }

        @Override
        public void onChanged(T value) {
            if (channel.version > since) {
                observer.onChanged(value);
            }
        }
    }
}
