/*
 * Gathers CalculateResult entries in insertion order and optionally drops ones that match an entry
 * already stored. All add methods end in addResultChecked. It builds the entry, checks for a
 * duplicate when asked, notifies the listener, then stores the entry. The settings source is what
 * duplicate checks render values with.
 */
package casio.photo.task;

import casio.e.a.result.OutputResult;
import casio.settings.DefaultSettings;
import casio.settings.SettingsSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects all results from task
 */
public class ResultCollector implements ResultSink {
    private List<CalculateResult> results = new ArrayList<>();
    private SettingsSource context;
    private ResultListener listener;

    /**
     * Uses default settings and no listener, so results are stored without any callback.
     */
    ResultCollector() {
        this.context = new DefaultSettings();
    }

    /**
     * @param context  setting source
     * @param listener callback on  result.
     */
    public ResultCollector(SettingsSource context, ResultListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public List<CalculateResult> getResults() {
        return results;
    }

    @Override
    public void addResult(String title, OutputResult result) {
        addResultWithInput(title, null, result);
    }

    @Override
    public void addResultWithInput(String title, OutputResult input, OutputResult result) {
        addResultChecked(title, input, result, false);
    }


    @Override
    public void addResultChecked(String title, OutputResult input, OutputResult result, boolean removeDuplicates) {
        CalculateResult tmp = new CalculateResult(title, input, result);
        // Scans every stored result with compareWith, which ignores titles. A new entry whose
        // result and input render the same as an earlier one is silently discarded, and the
        // listener is not told.
        if (removeDuplicates) {
            //check for duplicates before adding
            for (CalculateResult photoMathResult : results) {
                if (photoMathResult.compareWith(tmp, context) == 0) {
                    return;
                }
            }
        }

        // callback
        if (listener != null) {
            // The listener runs before the entry is stored, so getResults does not yet include it
            // during onResult.
            this.listener.onResult(tmp);
        }
        results.add(tmp);
    }

    @Override
    public void clearResults() {
        results.clear();
    }


    protected StringBuffer createBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "PhotoMathResultCollector{" +
                "results=" + results +
                '}';
    }

    public interface ResultListener {
        void onResult(CalculateResult result);
    }
}
