package casio.photo.task;

import casio.e.a.result.OutputResult;

import java.util.List;

/**
 * A collector to collect calculated results.
 * <p>
 * The Calculator adds results to the collector.
 */
public interface ResultSink {
    List<CalculateResult> getResults();

    void addResult(String title, OutputResult result);

    void addResultWithInput(String title, OutputResult input, OutputResult result);

    /**
     * ResultCollector skips a result equal to one already held when checkDuplicates is true.
     */
    void addResultChecked(String title, OutputResult input, OutputResult result, boolean checkDuplicates);

    void clearResults();
}
