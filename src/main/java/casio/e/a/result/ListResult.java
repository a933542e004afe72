package casio.e.a.result;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import casio.core.array.Cell;
import casio.engine.error.StackOverflowException;
import casio.graph.function.GraphItem;

/**
 * A result that carries a list of graph items. It has no input or output cell.
 */
public class ListResult extends BaseResult {

    /**
     * The list of graph items.
     */
    private List<GraphItem> items;
    protected RandomAccessFile randomFile;
    public InputStream inputStream;
    private IOException ioError;

    /**
     * Construct a list output result.
     *
     * @param items the list of graph items
     */
    public ListResult(List<GraphItem> items) {
        // The list reference is kept as given and returned as-is by getItems.
        this.items = items;
    }

    private ClassFormatError buildError() {
        return null;
    }

    @Override
    public Cell getInput() {
        // There is no input or output cell: both accessors always throw, so callers must read
        // getItems instead.
        throw new StackOverflowException();
    }

    @Override
    public Cell getOutput() {
        throw new StackOverflowException();
    }

    public List<GraphItem> getItems() {
        return this.items;
    }
}
