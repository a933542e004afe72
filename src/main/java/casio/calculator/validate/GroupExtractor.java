package casio.calculator.validate;

import casio.core.array.Cell;
import casio.token.TokenType;

/**
 * Cuts a bracket group, brackets included, out of a cell.
 */
public class GroupExtractor {

    private GroupExtractor() {
    }

    /**
     * The group that opens at start and ends at its matching close, scanning right. Without a
     * matching close the group runs to the end of the cell.
     */
    public static Cell extract(Cell cell, int start, TokenType open, TokenType close) {
        int depth = 0;
        for (int i = start; i < cell.size(); i++) {
            TokenType type = cell.get(i).getType();
            if (type == open) {
                depth++;
            } else if (type == close && --depth == 0) {
                return cell.slice(start, i + 1);
            }
        }
        return cell.slice(start, cell.size());
    }

    /**
     * The group that closes at end and starts at its matching open, scanning left. Without a
     * matching open the group runs from the start of the cell.
     */
    public static Cell extractGroup(Cell cell, int end, TokenType open, TokenType close) {
        int depth = 0;
        for (int i = end; i >= 0; i--) {
            TokenType type = cell.get(i).getType();
            if (type == close) {
                depth++;
            } else if (type == open && --depth == 0) {
                return cell.slice(i, end + 1);
            }
        }
        return cell.slice(0, end + 1);
    }
}
