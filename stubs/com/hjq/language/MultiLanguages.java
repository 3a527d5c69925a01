// Stand-in for the MultiLanguages library (com.hjq.language, not served here): keeps the app's
// chosen language in SharedPreferences and applies it to contexts and resources.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";
    private static Application application;
    private static Locale defaultLanguage;

    private MultiLanguages() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The language used when none was chosen: the default set here, else the system's. */
    public static void setDefaultLanguage(Locale locale) {
        defaultLanguage = locale;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The chosen language, else the default one, else the system's. */
    public static Locale getAppLanguage(Context context) {
        Context target = context != null ? context : application;
        if (target != null) {
            SharedPreferences prefs = prefs(target);
            String language = prefs.getString(KEY_LANGUAGE, null);
            if (language != null) {
                return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
            }
        }
        if (defaultLanguage != null) {
            return defaultLanguage;
        }
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Stores [locale] as the app's language; returns true when it changed. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        if (locale == null) {
            return false;
        }
        boolean changed = !equalsLanguage(getAppLanguage(context), locale);
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage()).putString(KEY_COUNTRY, locale.getCountry()).apply();
        updateAppLanguage(context);
        if (application != null && context.getApplicationContext() != application) {
            updateAppLanguage(application);
        }
        return changed;
    }

    public static boolean equalsLanguage(Locale a, Locale b) {
        return a != null && b != null && a.getLanguage().equals(b.getLanguage());
    }

    /** Puts the app's language into [context]'s resources. */
    @SuppressWarnings("deprecation")
    public static void updateAppLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        Locale locale = getAppLanguage(context);
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** A context for [base] whose resources use the app's language. */
    public static Context attach(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(getAppLanguage(base)));
        return base.createConfigurationContext(config);
    }
}
