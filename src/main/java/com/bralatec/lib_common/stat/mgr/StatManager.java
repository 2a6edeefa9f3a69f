package com.bralatec.lib_common.stat.mgr;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Usage statistics: events by code, timed ones from trackEventStart to trackEventEnd. Records are
 * kept in memory and written as JSON lines to files/stat/events.log on flush, when one asks to go
 * out at once, and when the app exits.
 */
public class StatManager {
    private static volatile StatManager sInstance;

    private final File logFile;
    private final List<JSONObject> pending = new ArrayList<>();
    private final Map<String, Long> starts = new HashMap<>();
    private long appStart;

    private StatManager(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "stat");
        logFile = new File(dir, "events.log");
    }

    public static StatManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StatManager.class) {
                if (sInstance == null) {
                    sInstance = new StatManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Logs the device id the statistics go under, to register this device as a test device.
     */
    public static void testId(Context context) {
        android.util.Log.d("StatManager", "stat device id: " + com.bralatec.lib_base.util.DeviceIdUtils.generateDeviceId(context));
    }

    public synchronized void startTrackApp() {
        appStart = SystemClock.elapsedRealtime();
        record("app_start", null, null, null, null, -1, false);
    }

    public synchronized void markExitApp() {
        long duration = appStart > 0 ? SystemClock.elapsedRealtime() - appStart : -1;
        record("app_exit", null, null, null, null, duration, true);
    }

    public void trackEvent(String code) {
        trackEvent(code, false, null, null, null);
    }

    /**
     * extra: a Map or JSONObject of further fields.
     */
    public void trackEvent(String code, boolean immediately, String label, Object extra) {
        record(code, label, null, null, extra, -1, immediately);
    }

    public void trackEvent(String code, boolean immediately, String label, String subject, String subjectId) {
        record(code, label, subject, subjectId, null, -1, immediately);
    }

    /**
     * extra: a further text field of the event.
     */
    public void trackEvent(String code, boolean immediately, String label, String extra, String subject, String subjectId) {
        record(code, label, subject, subjectId, extra == null || extra.isEmpty() ? null : java.util.Collections.singletonMap("extra", extra),
                -1, immediately);
    }

    public synchronized void trackEventStart(String code) {
        starts.put(code, SystemClock.elapsedRealtime());
    }

    public void trackEventEnd(String code) {
        trackEventEnd(code, false, null, null, null, true);
    }

    public void trackEventEnd(String code, boolean immediately, String label, String subject, String subjectId) {
        trackEventEnd(code, immediately, label, subject, subjectId, true);
    }

    /**
     * Records the time since trackEventStart(code) (when withDuration and one was made) and
     * forgets the start; an end without a start is recorded without a duration.
     */
    public synchronized void trackEventEnd(String code, boolean immediately, String label, String subject,
                                           String subjectId, boolean withDuration) {
        Long start = starts.remove(code);
        long duration = withDuration && start != null ? SystemClock.elapsedRealtime() - start : -1;
        record(code, label, subject, subjectId, null, duration, immediately);
    }

    public synchronized void flushStatics() {
        if (pending.isEmpty()) {
            return;
        }
        File dir = logFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            for (JSONObject record : pending) {
                writer.write(record.toString());
                writer.write('\n');
            }
            pending.clear();
        } catch (IOException ignored) {
            // kept in memory for the next flush
        }
    }

    private synchronized void record(String code, String label, String subject, String subjectId, Object extra,
                                     long durationMs, boolean immediately) {
        JSONObject record = new JSONObject();
        try {
            record.put("code", code);
            record.put("time", System.currentTimeMillis());
            if (label != null && !label.isEmpty()) record.put("label", label);
            if (subject != null && !subject.isEmpty()) record.put("subject", subject);
            if (subjectId != null && !subjectId.isEmpty()) record.put("subjectId", subjectId);
            if (durationMs >= 0) record.put("duration", durationMs);
            if (extra instanceof JSONObject) {
                record.put("extra", extra);
            } else if (extra instanceof Map) {
                record.put("extra", new JSONObject((Map<?, ?>) extra));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        pending.add(record);
        if (immediately) {
            flushStatics();
        }
    }
}
