package casio.data.model;

/**
 * An item of a {@link DataSource}.
 */
public interface DataItem {
}
