package app.vap;

/**
 * An app events logger (a stand-in: the events stay in [events]) and, statically, the anonymous id of this app install on this device, kept once loaded or made (see
 * CommonUtils.getAnonymousDeviceId); reads and writes go under {@link #getStaticLock()}.
 */
public final class AnonymousIdentity {
    private static final Object LOCK = new Object();
    public static volatile String anonymousAppDeviceGuid;

    /** The app whose events this logger records (null: this app). */
    public String applicationId;
    /** The events logged through this logger, name and parameters, kept on the device: nothing is sent. */
    public final java.util.List<android.util.Pair<String, android.os.Bundle>> events = new java.util.ArrayList<>();

    private AnonymousIdentity() {
    }

    /** An app events logger for [applicationId] (null: this app). */
    public AnonymousIdentity(android.content.Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    public void logEvent(String eventName, android.os.Bundle parameters) {
        events.add(android.util.Pair.create(eventName, parameters));
    }

    public static String getAnonymousAppDeviceGuid() {
        return anonymousAppDeviceGuid;
    }

    public static Object getStaticLock() {
        return LOCK;
    }
}
