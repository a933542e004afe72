package casio.engine.calc.task;

/**
 * The background job a CalcTask runs; cancelling stops it from reporting.
 */
public interface Worker {
    void cancelTask();
}
