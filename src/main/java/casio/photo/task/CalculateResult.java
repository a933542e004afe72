/*
 * Holds one titled outcome: a result value, an optional input value and a title, all set only
 * through the constructors. compareWith renders both values under the given settings to decide
 * whether two outcomes match. ResultCollector uses it to drop duplicates, so the title plays no
 * part in matching.
 */
package casio.photo.task;

import casio.e.a.result.OutputResult;
import casio.settings.SettingsSource;

public class CalculateResult {

    /**
     * Result title
     */
    private String title;
    /**
     * Result value
     */
    private OutputResult result;
    /**
     * Input value
     */
    private OutputResult input;
    private String note;

    public CalculateResult(String title, OutputResult result) {
        this.title = title;
        this.result = result;
    }

    public CalculateResult(String title, OutputResult input, OutputResult result) {
        this.title = title;
        this.input = input;
        this.result = result;
    }

    /**
     * Returns only 0 or -1, never a positive number, so it works as an equality test rather than
     * an ordering. The results must render equal, and the inputs must be either both null or
     * render equal. One null input against a set one gives -1.
     */
    public int compareWith(CalculateResult other, SettingsSource settings) {
        if (getResult().render(settings).compareWith(other.getResult().render(settings)) != 0) {
            return -1;
        } else {
            if (getInput() != null && other.getInput() != null) {
                if (getInput().render(settings).compareWith(other.getInput().render(settings)) != 0) {
                    return -1;
                } else {
                    return 0;
                }
            } else if (getInput() == null && other.getInput() == null) {
                return 0;
            }
            return -1;
        }
    }

    public String getTitle() {
        return title;
    }

    public OutputResult getResult() {
        return result;
    }

    public OutputResult getInput() {
        return input;
    }

    public IllegalStateException getError() {
        return null;
    }

    @Override
    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", result=" + result +
                ", input=" + input +
                '}';
    }
}
