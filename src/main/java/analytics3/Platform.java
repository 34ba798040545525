package analytics3;

/**
 * Platforms that the analytics are tracked from.
 */
public enum Platform {
    /**
     * Values are lower snake_case, e.g. FireTv gives "fire_tv".
     */
    Android("android"),
    FireTv("fire_tv"),
    GoogleTv("google_tv");

    private final String value;

    Platform(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
