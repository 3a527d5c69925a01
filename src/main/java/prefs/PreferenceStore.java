package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.util.ResourceUtils;
import app.util.pair.SafeLazy;

/**
 * The app's key-value settings, kept in one SharedPreferences file. Writers take the value first
 * and the key second; objects other than strings, numbers and booleans are stored as JSON.
 */
public final class PreferenceStore {
    public static final String FILE_NAME = "app_preferences";

    private static final Gson GSON = new Gson();

    /** The preferences, opened on first use. */
    public static final SafeLazy<Prefs> store = new SafeLazy<>(
            () -> new Prefs(ResourceUtils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)));
    public static final SafeLazy<Prefs> instanceLazy = store;
    public static final SafeLazy<Prefs> prefs = store;

    /** The preferences, with reads that also take the default value first. */
    public static final class Prefs implements SharedPreferences {
        private final SharedPreferences base;

        Prefs(SharedPreferences base) {
            this.base = base;
        }

        /** Removes the value under [key]. */
        public void remove(String key) {
            base.edit().remove(key).apply();
        }

        /** The int under [key], or [defaultValue]. */
        public int getInt(int defaultValue, String key) {
            return base.getInt(key, defaultValue);
        }

        /** The long under [key], or [defaultValue]. */
        public long getLong(long defaultValue, String key) {
            return base.getLong(key, defaultValue);
        }

        @Override
        public java.util.Map<String, ?> getAll() {
            return base.getAll();
        }

        @Override
        public String getString(String key, String defValue) {
            return base.getString(key, defValue);
        }

        @Override
        public java.util.Set<String> getStringSet(String key, java.util.Set<String> defValues) {
            return base.getStringSet(key, defValues);
        }

        @Override
        public int getInt(String key, int defValue) {
            return base.getInt(key, defValue);
        }

        @Override
        public long getLong(String key, long defValue) {
            return base.getLong(key, defValue);
        }

        @Override
        public float getFloat(String key, float defValue) {
            return base.getFloat(key, defValue);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return base.getBoolean(key, defValue);
        }

        @Override
        public boolean contains(String key) {
            return base.contains(key);
        }

        @Override
        public Editor edit() {
            return base.edit();
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            base.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            base.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    private PreferenceStore() {
    }

    public static Prefs store() {
        // The running app's own file (the context keeps one instance per name): a value cached in this static
        // would outlive the app it was opened for (a test's next app start) and miss what MMKV's stand-in writes.
        return new Prefs(ResourceUtils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public static Prefs getInstance() {
        return store();
    }

    public static Prefs getStore() {
        return store();
    }

    public static Prefs instance() {
        return store();
    }

    public static Prefs prefs() {
        return store();
    }

    public static Prefs get() {
        return store();
    }

    public static Prefs getDefault() {
        return store();
    }

    /** Stores [value] under [key]; null removes the key. */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = store().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    public static void putBoolean(boolean value, String key) {
        put(value, key);
    }

    public static void putInt(int value, String key) {
        put(value, key);
    }

    public static void putLong(long value, String key) {
        put(value, key);
    }

    public static void putObject(Object value, String key) {
        put(value, key);
    }

    public static void save(Object value, String key) {
        put(value, key);
    }

    public static void setLocalValue(Object value, String key) {
        put(value, key);
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static long getLong(String key) {
        return store().getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return store().getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    /** The object stored as JSON under [key], or null. */
    public static <T> T getObject(String key, Class<T> type) {
        String json = store().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
