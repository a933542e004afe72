package casio.engine.config;

/**
 * The unit trigonometric functions read their arguments in and inverse functions answer in.
 */
public enum AngleUnit {
    DEGREE("DEG"),
    RADIAN("RAD"),
    GRADIAN("GRA");

    private final String displayName;

    AngleUnit(String displayName) {
        this.displayName = displayName;
    }

    /**
     * The unit as the status bar shows it.
     */
    public String getDisplayName() {
        return displayName;
    }
}
