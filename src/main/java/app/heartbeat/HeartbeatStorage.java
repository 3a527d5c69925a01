package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeats kept in shared preferences: for each user agent, the UTC days on which it was
 * recorded (one heartbeat per agent and day).
 */
public final class HeartbeatStorage {
    private final SharedPreferences prefs;

    public HeartbeatStorage(Context context, String key) {
        this.prefs = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
    }

    private static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Records a heartbeat of the agent for the day of the given time. */
    public synchronized void record(long millis, String agent) {
        String today = day(millis);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(today)) {
                if (entry.getKey().equals(agent)) return;
            }
        }
        Set<String> dates = new HashSet<>(prefs.getStringSet(agent, new HashSet<>()));
        dates.add(today);
        prefs.edit().putStringSet(agent, dates).apply();
    }

    /** Every agent with its days, the days sorted. */
    public synchronized ArrayList<HeartbeatEntry> readEntries() {
        ArrayList<HeartbeatEntry> entries = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                ArrayList<String> dates = new ArrayList<>();
                for (Object date : (Set<?>) entry.getValue()) dates.add(String.valueOf(date));
                java.util.Collections.sort(dates);
                entries.add(new HeartbeatEntry(entry.getKey(), dates));
            }
        }
        return entries;
    }

    public synchronized void clearEntries() {
        prefs.edit().clear().apply();
    }
}
