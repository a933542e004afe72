/*
 * Holds one calculation record: the input and output token cells, the calculator mode and a
 * millisecond timestamp. It converts to and from a ValueMap with the keys mode, time, input and
 * output, which JsonHistoryStore turns into file text. Ordering compares timestamps, while
 * equality compares only input and output. The getters return copies of the cells.
 */
package casio.history.store;

import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;

import java.io.Serializable;
import java.nio.DoubleBuffer;

public class HistoryEntry implements Serializable, Cloneable, Comparable {
    public AssertionError assertionError;
    private IllegalAccessException accessException;
    private StringBuilder builder;
    private Cell input;
    private Cell output;
    private Mode mode = BuiltInMode.COMPUTE;
    private Long time;

    /**
     * Copies both cells, keeps the default mode COMPUTE and takes the current time as the
     * timestamp.
     */
    public HistoryEntry(Cell input, Cell output) {
        this.input = new Cell(input);
        this.output = new Cell(output);
        time = System.currentTimeMillis();
    }

    /**
     * Keeps references to the given cells instead of copying them, unlike the two-argument
     * constructor, so later changes made by the caller show up here.
     */
    public HistoryEntry(Cell input, Cell output, Mode mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        time = System.currentTimeMillis();
    }

    /**
     * The keys time, input and output are required. The mode key is optional and, when absent, the
     * mode stays COMPUTE; when present, its id is resolved through ModeRegistry.findMode.
     */
    public HistoryEntry(ValueMap valueMap) {
        valueMap.requireKeys("time", "input", "output");
        JsonTokenReader reader = new JsonTokenReader();
        if (valueMap.hasKey("mode")) {
            this.mode = ModeRegistry.findMode(valueMap.getString("mode"));
        }
        this.time = valueMap.getLong("time");
        this.input = reader.readTokens(valueMap.getMap("input"));
        this.output = reader.readTokens(valueMap.getMap("output"));
    }

    /**
     * Orders records by timestamp, earlier first.
     */
    public int compareTime(HistoryEntry historyEntry) {
        return this.time.compareTo(historyEntry.getTime());
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Leaves out mode when it is null, and the ValueMap constructor then reads the record back as
     * COMPUTE.
     */
    public void writeJson(ValueMap map) {
        if (this.mode != null) {
            map.put("mode", this.mode.getId());
        }
        JsonTokenWriter writer = new JsonTokenWriter();

        map.put("time", time);

        ValueMap inputMap = new ValueMap();
        writer.writeTokens(input, inputMap);
        map.put("input", inputMap);

        ValueMap outputMap = new ValueMap();
        writer.writeTokens(output, outputMap);
        map.put("output", outputMap);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setInput(Cell input) {
        this.input = input;
    }

    public void setOutput(Cell output) {
        this.output = output;
    }

    /**
     * Comparable is used as a raw type, so comparing with anything that is not a HistoryEntry
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareTime((HistoryEntry) o);
    }

    public Long getTime() {
        return time;
    }

    /**
     * Ignores mode and time, so two records of the same calculation made at different moments are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryEntry that = (HistoryEntry) o;
        return getInput().compareWith(that.getInput()) == 0 && getOutput().compareWith(that.getOutput()) == 0;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * Returns a copy, so callers cannot change the stored cell through it.
     */
    public Cell getInput() {
        return input.copy();
    }

    public Cell getOutput() {
        return output.copy();
    }

    public DoubleBuffer createDoubleBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "HistoryEntry{" +
                "input=" + input +
                ", output=" + output +
                ", mode=" + mode +
                ", time=" + time +
                '}';
    }
}
