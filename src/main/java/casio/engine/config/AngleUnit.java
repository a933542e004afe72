package casio.engine.config;

/**
 * The unit trigonometric functions read their arguments in and inverse functions answer in.
 */
public enum AngleUnit {
    DEGREE,
    RADIAN,
    GRADIAN
}
