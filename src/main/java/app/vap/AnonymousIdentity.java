package app.vap;

/**
 * The anonymous id of this app install on this device, kept once loaded or made (see
 * CommonUtils.getAnonymousDeviceId); reads and writes go under {@link #getStaticLock()}.
 */
public final class AnonymousIdentity {
    private static final Object LOCK = new Object();
    public static volatile String anonymousAppDeviceGuid;

    private AnonymousIdentity() {
    }

    public static String getAnonymousAppDeviceGuid() {
        return anonymousAppDeviceGuid;
    }

    public static Object getStaticLock() {
        return LOCK;
    }
}
