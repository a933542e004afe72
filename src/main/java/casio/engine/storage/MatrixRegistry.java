/*
 * Static store of named cells: get, put, entries and clear all work on one shared HashMap keyed by
 * string. Five public 3x3 matrices are created when the class loads. The map is an unsynchronized
 * HashMap, so calls from different threads must be coordinated by the caller.
 */
package casio.engine.storage;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.matrix.token.MatrixTokenFactory;

import java.nio.LongBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MatrixRegistry {
    public static final ArrayExpression MATRIX_A = MatrixTokenFactory.createMatrix(3, 3);
    public static final ArrayExpression MATRIX_B = MatrixTokenFactory.createMatrix(3, 3);
    public static final ArrayExpression MATRIX_C = MatrixTokenFactory.createMatrix(3, 3);
    public static final ArrayExpression MATRIX_D = MatrixTokenFactory.createMatrix(3, 3);
    public static final ArrayExpression MATRIX_E = MatrixTokenFactory.createMatrix(3, 3);
    private static final HashMap<String, Cell> registry = new HashMap<>();

    private MatrixRegistry() {
    }

    public static Cell get(String key) {
        // A key that was never put, or was removed by clear, yields null.
        return registry.get(key);
    }

    public static Set<Map.Entry<String, Cell>> entries() {
        // Returns the map's live entry set, so removals through it change the registry and later
        // puts show up in it.
        return registry.entrySet();
    }

    public static void put(String key, Cell value) {
        registry.put(key, value);
    }

    public static void clear() {
        registry.clear();
    }

    public LongBuffer createBuffer() {
        return null;
    }
}
