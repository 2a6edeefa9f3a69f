package com.hyphenate.easeui.helper;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small cache keeping the most recently used entries; values are softly held, so memory
 * pressure can drop them before they are evicted.
 */
class SoftLRUCache<K, V> {
    private final LinkedHashMap<K, SoftReference<V>> map;

    SoftLRUCache(int maxSize) {
        map = new LinkedHashMap<K, SoftReference<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, SoftReference<V>> eldest) {
                return size() > maxSize;
            }
        };
    }

    synchronized V get(K key) {
        SoftReference<V> ref = map.get(key);
        V value = ref == null ? null : ref.get();
        if (ref != null && value == null) {
            map.remove(key);
        }
        return value;
    }

    synchronized void put(K key, V value) {
        map.put(key, new SoftReference<>(value));
    }

    synchronized void remove(K key) {
        map.remove(key);
    }

    synchronized void clear() {
        map.clear();
    }
}
