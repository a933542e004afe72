package casio.photo.task;

/**
 * Callback on calculate result and finish
 */
public interface CalculationCallback {
    /**
     * Start, per-result and finish notifications. The interface does not enforce their order.
     */
    void onStart();

    void onResult(CalculateResult result);

    void onFinish();
}
