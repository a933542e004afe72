package casio.core.array;

import casio.editor.token.Token;
import casio.tokens.NumberToken;
import casio.tokens.TokenFactory;
import casio.serialize.InvalidTokenException;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a matrix or 2D array of {@link Cell} objects.
 *
 * <p>This class models a rectangular collection of expression cells, providing a grid
 * structure. It supports basic operations
 * including initialization, resizing, insertion, deletion, copying, and serialization
 * to and from {@link ValueMap} structures.</p>
 *
 * <p>Each cell is represented as a {@link Cell} object that contains a list of
 * {@link Token} instances describing its content.</p>
 *
 * <p>The structure is dynamic and can grow or shrink by inserting or removing rows
 * and by resizing.</p>
 *
 * <p>Example usage:</p>
 *
 * <pre>{@code
 * ArrayExpression matrix = new ArrayExpression(2, 3);
 *
 * matrix.setCell(0, 0, Cell.valueOf(10));
 * matrix.setCell(0, 1, Cell.valueOf(20));
 * }</pre>
 *
 *
 * <h2>Serialization</h2>
 *
 * <p>This class can be converted to and from {@link ValueMap} structures using JSON-like
 * token serialization utilities:</p>
 *
 * <pre>{@code
 * ValueMap map = new ValueMap();
 * matrix.writeTo(map);
 *
 * ArrayExpression restored = new ArrayExpression(map);
 * }</pre>
 *
 *
 * <h2>Internal Representation</h2>
 *
 * <p>Cells are stored internally using a 2-dimensional array:</p>
 *
 * <pre>
 * {@code
 * Cell[][] cells
 * }
 * </pre>
 *
 * <p>where the first index represents rows and the second index represents columns.</p>
 *
 *
 * <h2>Common Operations</h2>
 *
 * <ul>
 *     <li>{@link #resize(int, int)} – change matrix dimensions</li>
 *     <li>{@link #insertRow(int, Cell[])} – insert a row</li>
 *     <li>{@link #removeRow(int)} – delete a row</li>
 *     <li>{@link #fill(Cell)} – fill entire matrix with a value</li>
 *     <li>{@link #fillEmpty(Cell)} – fill only empty cells</li>
 * </ul>
 *
 *
 * <h2>Cloning</h2>
 *
 * <p>The class implements {@link Cloneable} and provides multiple cloning strategies:</p>
 *
 * <ul>
 *     <li>{@link #linkFrom(ArrayExpression)} – shallow reference copy</li>
 *     <li>{@link #copyFrom(ArrayExpression)} – array copy with shared cells</li>
 *     <li>{@link #duplicate()} – shallow clone using {@link Object#clone()}</li>
 * </ul>
 *
 *
 * @see Cell
 * @see Token
 * @see JsonTokenReader
 * @see JsonTokenWriter
 */
public class ArrayExpression implements Serializable, Cloneable
{

	/**
	 * Constructs a new empty {@code ArrayExpression} and initializes all cells.
	 *
	 * <p>The underlying 2D array will be allocated based on the given dimensions,
	 * and every position will be initialized with an empty {@link Cell}.</p>
	 *
	 * @param rows the number of rows in the matrix
	 * @param cols the number of columns in the matrix
	 */
	public ArrayExpression(int rows, int cols)
	{
		// Each position gets its own Cell, so changing one cell's tokens never affects another. A
		// negative size throws NegativeArraySizeException.
		cells = new Cell[rows][cols];
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < cols; j++)
			{
				cells[i][j] = new Cell();
			}
		}
	}

	/**
	 * Creates a new {@code ArrayExpression} by loading matrix data from a {@link ValueMap}.
	 *
	 * <p>The input map is expected to contain the following keys:</p>
	 *
	 * <ul>
	 *     <li>{@code "row"} – number of rows</li>
	 *     <li>{@code "col"} – number of columns</li>
	 *     <li>{@code "value"} – a nested list representing cell expressions</li>
	 * </ul>
	 *
	 * <p>Each cell in the {@code "value"} structure must itself be represented as a {@link ValueMap}
	 * compatible with {@link JsonTokenReader}.</p>
	 *
	 * <p>The method validates the structure of the input map and throws
	 * {@link InvalidTokenException} if the format is incorrect.</p>
	 *
	 * @param map the source map containing serialized matrix data
	 *
	 * @throws InvalidTokenException if the input structure is invalid
	 */
	public ArrayExpression(ValueMap map)
	{
		JsonTokenReader lo = new JsonTokenReader();
		{
			// All three keys are checked before any is read, so a missing key raises
			// InvalidTokenException rather than a parse failure.
			map.requireKeys("row", "col", "value");
			// The count is parsed from the value's string form, so a non-integer such as "2.0"
			// throws NumberFormatException.
			final int rows = map.getInteger("row");
			int cols = map.getInteger("col");
			// A value that is not a List fails here with ClassCastException.
			final List lists = map.getItems("value");
			Cell[][] cell = new Cell[rows][cols];
			for (int i = 0; i < rows; i++)
			{
				// Entries beyond "row" rows or "col" columns are ignored. Fewer entries throw
				// IndexOutOfBoundsException, not InvalidTokenException.
				if (!(lists.get(i) instanceof List))
					throw new InvalidTokenException(map);
				List listList = (List) lists.get(i);
				for (int j = 0; j < cols; j++)
				{
					if (!(listList.get(j) instanceof ValueMap))
						throw new InvalidTokenException(map);
					cell[i][j] = lo.readTokens((ValueMap) listList.get(j));
				}
			}
			this.cells=cell;
		}


	}
	/**
	 * Creates an {@code ArrayExpression} from a 2D array of primitive {@code double} values.
	 *
	 * <p>Each numeric value in the provided array is converted into a {@link NumberToken}
	 * and stored inside a corresponding {@link Cell}.</p>
	 *
	 * <p>The resulting structure preserves the row and column dimensions of the original array.</p>
	 *
	 * <p>Example:</p>
	 *
	 * <pre>{@code
	 * double[][] data = {
	 *     {1, 2, 3},
	 *     {4, 5, 6}
	 * };
	 *
	 * ArrayExpression arr = new ArrayExpression(data);
	 * }</pre>
	 *
	 * @param cellsValue a two-dimensional array of numeric values used as input data
	 */
	public ArrayExpression(double[][] cellsValue)
	{
		// The column count comes from the first row only. An empty outer array throws here, and a
		// later row shorter than the first throws in the loop.
		this.cells = new Cell[cellsValue.length][cellsValue[0].length];
		for (int i = 0; i < cellsValue.length; i++)
		{
			for (int j = 0; j < cellsValue[0].length; j++)
			{
				this.cells[i][j] = new Cell(new NumberToken(cellsValue [i][j]));
			}
		}
	}
	public ArrayExpression(int[][] cellsValue)
	{
		// An empty input gives a 0x0 matrix instead of failing on cellsValue[0].
		if (cellsValue.length == 0)
		{
			this.cells = new Cell[0][0];
		}
		else
		{
			this.cells = new Cell[cellsValue.length][cellsValue[0].length];

			for (int i = 0; i < cellsValue.length; i++)
			{
				for (int j = 0; j < cellsValue[0].length; j++)
				{
					this.cells[i][j] = new Cell(new NumberToken(cellsValue[i][j]));
				}
			}

		}
	}
	/**
	 * Constructs an {@code ArrayExpression} from a 2D array of {@link Cell}.
	 * <p>
	 * The structure of the provided array determines the internal dimensions of this
	 * expression. If the {@code copy} flag is set to {@code true}, a shallow copy
	 * of the outer array is created.
	 * </p>
	 *
	 * @param cellsVal a two-dimensional array of {@link Cell} containing
	 *                an array of {@link Token} values, must not be <tt>null</tt>
	 * @param copy indicates whether the array should be cloned (shallow copy)
	 */
	public ArrayExpression(Cell[][] cellsVal, boolean copy)
	{
		// clone() copies only the outer array. Row arrays and cells stay shared, so a setCell on
		// either instance shows in both. Inserting or removing rows does not.
		this.cells = copy ? cellsVal.clone() : cellsVal;
	}

	/**
	 * Returns the {@link Cell} located at the specified row and column.
	 *
	 * @param row the row index
	 * @param col the column index
	 * @return the cell instance at the given position
	 */
	public Cell getCell(int row, int col)
	{
		// Returns the stored cell itself, so mutating it changes this matrix.
		return cells[row][col];
	}

	/**
	 * Replaces the contents of the cell at the specified position.
	 *
	 * <p>The provided cell is normalized before being assigned to the matrix.</p>
	 *
	 * @param row  the row index of the cell
	 * @param col  the column index of the cell
	 * @param cell the cell value to assign
	 */
	public void setCell(int row, int col, Cell cell)
	{
		// The normalized form is stored; putCell stores a cell without normalizing it.
		this.cells[row][col] = cell.normalize();
	}

	/**
	 * Sets the tokens for a specific cell in the matrix.
	 *
	 * <p>A new {@link Cell} instance is created from the provided token list
	 * and assigned to the specified position.</p>
	 *
	 * @param row   the row index
	 * @param col the column index
	 * @param tokenCells list of tokens representing the expression
	 */
	public void setCellValues(int row, int col, List<Token> tokenCells)
	{
		this.cells[row][col] = new Cell(tokenCells);
	}

	/**
	 * Inserts a new row at the specified index.
	 * <p>
	 * The row will be inserted at the given {@code rowIndex}, shifting any
	 * existing rows at that position and below downward. The provided array
	 * contains individual {@link Cell} objects representing the cells of the new row.
	 * </p>
	 * <p>
	 * The length of the provided array may differ from the matrix's column count.
	 * If the array is longer than the column count, the excess elements will be ignored.
	 * </p>
	 *
	 * @param rowIndex the index where the new row should be inserted
	 * @param arrays the cells to insert as a new row
	 */
	public void insertRow(int rowIndex, Cell[] arrays)
	{
		// The width comes from the existing matrix. arrays.length decides it only when there are
		// no rows yet. rowIndex must be between 0 and the row count, inclusive.
		Cell[][] cell = new Cell[this.cells.length + 1][cells.length == 0 ? arrays.length : getCols()];
		System.arraycopy(this.cells, 0, cell, 0, rowIndex);
		System.arraycopy(this.cells, rowIndex, cell, rowIndex + 1,
		                 this.cells.length - rowIndex);
		Cell[] rw = new Cell[cells.length == 0 ? arrays.length : getCols()];
		// A shorter array throws IndexOutOfBoundsException. Inserting [a, b] at index 1 of a 2x2
		// matrix yields rows old0, [a, b], old1.
		System.arraycopy(arrays, 0, rw, 0, rw.length);
		cell[rowIndex] = rw;
		this.cells = cell;
	}

	/**
	 * Copies the contents of another {@code ArrayExpression} into this instance.
	 *
	 * <p>The outer array of the provided matrix is cloned; its rows and
	 * {@link Cell} objects remain shared.</p>
	 *
	 * @param other the matrix whose contents will be copied
	 */
	public void copyFrom(ArrayExpression other)
	{
		// A null source is ignored and leaves this matrix unchanged.
		if (other == null) return;
		// Rows and cells stay shared with other; only later row insertions or removals are
		// independent.
		this.cells = other.cells.clone();
	}

	/**
	 * Fills all empty cells in this matrix with the provided cell value.
	 *
	 * <p>If a cell is considered empty according to {@link Cell#isEmpty()},
	 * it will be replaced using {@link Cell#replaceWith(Cell)}.</p>
	 *
	 * @param cell the cell value used to fill empty positions
	 */
	public void fillEmpty(Cell cell)
	{
		// Empty cells are filled in place, not replaced, so anyone holding those Cell objects sees
		// the new tokens. normalize() runs once per empty cell, and a null cell throws
		// NullPointerException.
		for (final Cell[] multiCell : cells)
		{
			for (final Cell aCell : multiCell)
			{
				if (aCell.isEmpty())
					aCell.replaceWith(cell.normalize());
			}
		}
	}

	/**
	 * Serializes this matrix into a {@link ValueMap}.
	 *
	 * <p>The resulting map contains:</p>
	 *
	 * <ul>
	 *     <li>{@code row} – number of rows</li>
	 *     <li>{@code col} – number of columns</li>
	 *     <li>{@code value} – nested list representing cell contents</li>
	 * </ul>
	 *
	 * <p>Each cell is converted using {@link JsonTokenWriter}.</p>
	 *
	 * @param map the map to write serialized matrix data into
	 */
	public void writeTo(ValueMap map)
	{
		JsonTokenWriter writer = new JsonTokenWriter();
		// The sizes come from getDimensions, so a matrix with no rows writes 0 and 0 and an empty
		// "value" list. Existing keys in map are overwritten.
		map.put("row", getRows());
		map.put("col", getCols());
		List<List<ValueMap>> rw = new ArrayList<List<ValueMap>>();
		for (int i = 0; i < getRows(); i++)
		{
			List<ValueMap> rw2 = new ArrayList<ValueMap>();
			for (int j = 0; j < getCols(); j++)
			{
				ValueMap val = new ValueMap();
				writer.writeTokens(getCell(i, j), val);
				rw2.add(val);
			}
			rw.add(rw2);
		}
		map.put("value", rw);
	}

	/**
	 * Replaces the internal array of cells with a shallow clone.
	 *
	 * <p>This creates a new 2D array reference while keeping references
	 * to the existing {@link Cell} objects.</p>
	 *
	 * @param cell the source array
	 */
	public void setCellsCopy(Cell[][] cell)
	{
		// Only the outer array is copied; rows and cells remain shared with the caller's array.
		cells= cell.clone();
	}

	/**
	 * Returns the specified row of cells.
	 *
	 * @param index the row index
	 * @return an array containing all cells in that row
	 */
	public Cell[] getRow(int index)
	{
		// Returns the live row array; writing into it changes this matrix.
		return cells[index];
	}

	/**
	 * Returns the internal array of cells.
	 *
	 * <p>The returned array directly reflects the internal matrix structure.</p>
	 *
	 * @return the full matrix of cells
	 */
	public Cell[][] getCells()
	{
		return cells;
	}

	/**
	 * Returns the number of rows in this matrix.
	 *
	 * @return the row count
	 */
	public int getRowCount()
	{
		return cells.length;
	}

	/**
	 * Removes the specified row from the matrix.
	 *
	 * <p>A new internal array is created with one fewer row.
	 * All rows below the removed index are shifted upward.</p>
	 *
	 * @param row the index of the row to remove
	 */
	public void removeRow(int row)
	{
		// The inner arrays allocated here are discarded, because arraycopy overwrites every row
		// with an existing row reference. Removing from an empty matrix throws
		// NegativeArraySizeException.
		final Cell[][] cs = new Cell[this.cells.length - 1][getCols()];
		System.arraycopy(this.cells, 0, cs, 0, row);
		System.arraycopy(this.cells, row + 1, cs, row,
		                 this.cells.length - row - 1);
		this.cells = cs;
	}

	/**
	 * Resizes this matrix to the specified dimensions.
	 *
	 * <p>The method performs three main operations:</p>
	 *
	 * <ol>
	 *     <li>Resize existing rows if the column count changes</li>
	 *     <li>Add rows if the requested row count increases</li>
	 *     <li>Remove rows if the requested row count decreases</li>
	 * </ol>
	 *
	 * <p>When expanding the matrix, missing cells are filled with empty cells.</p>
	 *
	 * @param row  new number of rows
	 * @param column the new number of columns
	 */
	public void resize(int row, int column)
	{
		// The old row count is captured before any change, so the later comparison with row uses
		// the size before resizing.
		int rows = getRows();
		if (getCols() != column)
		{
			for (int i = 0; i < rows; i++)
			{
				// Each row is rebuilt at the new width. Existing cells keep their column, and
				// extra columns get new empty cells. Going from 2x2 to 2x3 adds one empty cell at
				// the end of each row, and narrowing drops trailing cells.
				final Cell[] cols = cells[i];
				cells[i] = new Cell[column];
				for (int j = 0; j < column; j++)
				{
					if (j >= cols.length)
					{
						cells[i][j] = new Cell();
					}
					else
					{
						cells[i][j] = cols[j];
					}
				}
			}
		}
		// Rows are removed from the bottom, one at a time. Each removal copies the outer array, so
		// shrinking by k rows costs k copies.
		if (getRows() > row)
		{
			while (this.getRows() > row)
			{
				removeRow(this.getRows() - 1);
			}
		}
		else if (row > rows)
		{
			// Appends row - rows rows of new empty cells. With no rows at all, the column pass
			// above does nothing, and insertRow takes the width from newRows.
			for (int i = 1; i <= row - rows; i++)
			{
				Cell[] newRows = new Cell[column];
				for (int j = 0; j < newRows.length; j++)
				{
					newRows[j] = Cell.empty();
				}
				this.insertRow(this.getRows(), newRows);
			}
		}
	}

	/**
	 * Stores the given cell at the specified position as is, without normalizing it.
	 *
	 * @param row  the row index of the cell
	 * @param col  the column index of the cell
	 * @param cell the cell to store
	 */
	public void putCell(int row, int col, Cell cell)
	{
		this.cells[row][col] = cell;
	}

	/**
	 * An immutable pair of dimensions whose equality depends only on the two counts, so it can
	 * serve as a map key.
	 */
	public static class Shape
	{
		private final int rows, columns;

		/**
		 * Constructs a new Shape object
		 * with a given {@code rows} and {@code columns}.
		 *
		 * @param rows The number of rows in this matrix shape.
		 * @param columns The number of columns in this matrix shape.
		 */
		public Shape(int rows, int columns)
		{
			this.rows = rows;
			this.columns = columns;
		}

		/**
		 * Returns the number of rows
		 * in this {@link ArrayExpression.Shape} instance.
		 *
		 * @return the number of rows
		 */
		public int getRows()
		{
			return rows;
		}

		/**
		 * Returns the number of columns
		 * in this {@link ArrayExpression.Shape} instance.
		 *
		 * @return the number of columns
		 */
		public int getColumns()
		{
			return columns;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (!(o instanceof Shape))
				return false;

			final Shape shape = (Shape) o;

			if (rows != shape.rows)
				return false;
			return columns == shape.columns;
		}

		@Override
		public int hashCode()
		{
			int result = rows;
			// For example, Shape(2, 3) hashes to 31 * 2 + 3 = 65.
			result = 31 * result + columns;
			return result;
		}
	}

	/**
	 * Updates this instance's cells to be the same as
	 * the given {@code local}'s cells.
	 * <p>
	 * Notice: After running this method, this and the given {@code local}
	 * share exactly the same cells array.
	 *
	 * @param local the ArrayExpression whose cells array will be shared
	 */
	public void linkFrom(ArrayExpression local)
	{
		if (local == null) return;
		// Both instances now hold the same array, so cell assignments show in both. The link ends
		// when either side calls insertRow, removeRow, resize or a setter, because those replace
		// the array.
		this.cells = local.cells;
	}

	/**
	 * Sets every cell of this instance to the normalized given {@code value}.
	 *
	 * @param value the cell value every position will be replaced with
	 */
	public void fill(Cell value)
	{
		for (int i = 0, c1 = getRows(); i < c1; i++)
		{
			for (int j = 0, c2 = getCols(); j < c2; j++)
			{
				// normalize() is called for every position, and each position's reference is
				// replaced. fillEmpty, by contrast, changes existing cells in place.
				cells[i][j] = value.normalize();
			}
		}
	}
	/**
	 * Replaces the internal matrix with the given {@code cell} instance freely.
	 *
	 * @param cell the new internal matrix
	 */
	public void setCells(Cell[][] cell)
	{
		cells= cell;
	}
	/**
	 * Returns a shallow copy of this instance made by {@link Object#clone()};
	 * the copy shares the cells array with this instance.
	 *
	 * @return the copy, or {@code null} if cloning failed
	 */
	public ArrayExpression duplicate()
	{
		try
		{
			// Object.clone copies the field reference, so the copy shares the cells array just as
			// linkFrom does.
			return (ArrayExpression) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a shallow copy of this instance, see {@link #duplicate()}.
	 *
	 * @return a clone of this instance.
	 */
	@Override
	public Object clone()
	{
		return duplicate();
	}


	/**
	 * Sets every cell of the array to contain only the digit zero.
	 */
	public void resetAll()
	{
		for (Cell[] cellList : cells)
		{
			for (Cell cell : cellList)
			{
				// Cells are changed in place, so every holder of these Cell objects, including
				// other instances sharing them, sees the zero. A null cell throws
				// NullPointerException.
				cell.setOnly(TokenFactory.digitZero());
			}
		}
	}
	/**
	 * Returns the internal array of cells.
	 *
	 * @return the cells array of this instance.
	 */
	public Cell[][] getCellsArray()
	{
		return cells;
	}

	/**
	 * Compares this instance with the given {@code object} for equality.
	 * <p>
	 * An {@code ArrayExpression} is considered equal to another if and only if:
	 * <ul>
	 *     <li>They are the same object reference, or</li>
	 *     <li>The other object is an instance of {@code ArrayExpression} and
	 *     their cell arrays are deeply equal.</li>
	 * </ul>
	 * </p>
	 *
	 * @param object the given {@link Object} to be compared for equality.
	 *
	 * @return {@code true} if this instance is equivalent to or the same as the given {@code object}.
	 *
	 */
	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		else if (!(object instanceof ArrayExpression))
		{
			return false;
		}
		else
		{
			ArrayExpression that = (ArrayExpression) object;
			// Cells compare by their token lists through ArrayList equality, so two matrices with
			// equal tokens in every position are equal even when their Cell objects differ.
			return Arrays.deepEquals(this.getCells(), that.getCells());
		}
	}

	/**
	 * Returns the number of rows and columns of this instance's 2-dimensional array.
	 *
	 * @return an array of {rows, columns}, or {0, 0} if there are no rows
	 */
	public int[] getDimensions()
	{
		// Only row 0 is measured, so rows of other lengths, which setCells or the Cell[][]
		// constructor allow, are not detected. A matrix with rows but no columns reports {n, 0}.
		final int length = getRowCount();
		if (length>0)
			return new int[]{length, getRow(0).length};
		else
			return new int[]{0, 0};
	}

	/**
	 * @return the number of rows
	 */
	public int getRows()
	{
		// The value is recomputed on every call, so loop conditions that call getRows() follow
		// rows added or removed inside the loop.
		return getDimensions()[0];
	}

	/**
	 * @return the number of columns
	 */
	public int getCols()
	{
		return getDimensions()[1];
	}

	/**
	 * Returns a hash code computed deeply from the cells array.
	 *
	 * @return the hash code of this instance.
	 */
	@Override
	public int hashCode()
	{
		// Consistent with equals, since both are computed deeply from the same array.
		return Arrays.deepHashCode(this.getCells());
	}

	public Shape getShape()
	{
		// A snapshot; it does not follow later resizing.
		return new Shape(getRows(), getCols());
	}


	@Override
	public String toString()
	{
		return "ArrayExpression{" +
		       "array=" + Arrays.deepToString(cells) +
		       '}';
	}

	/**
	 * Indexed as cells[row][column], and all code here assumes every row has the width of row 0.
	 */
	private Cell[][] cells;

}
