package casio.calculator.buttons;

/**
 * Used in two roles under one name: the display initializers install a mode's display into the
 * main screen, and the formula image loader is called back with a downloaded file. Each user
 * overrides its own method.
 */
public interface FragmentInitializer<T> {
    default void install(T host) {
    }

    default void onResult(T result) {
    }
}
