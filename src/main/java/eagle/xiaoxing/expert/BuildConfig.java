package eagle.xiaoxing.expert;

public final class BuildConfig {
    /**
     * parseBoolean returns true only for "true" in any letter case, so DEBUG is always true.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
