package eagle.xiaoxing.expert;

public final class FeatureFlags {
    /**
     * parseBoolean returns true only for "true" in any letter case, so this flag is always true.
     */
    public static final boolean enabled = Boolean.parseBoolean("true");
}
