package casio.data.model;

/**
 * A source of data items that a key handler can offer; the CALC prompts offer none.
 */
public interface DataSource<T extends DataItem> {
}
