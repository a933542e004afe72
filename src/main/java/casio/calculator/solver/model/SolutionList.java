/*
 * Wraps the solutions a solver found together with the IExpr steps that led to them. It reports
 * the first solution as the input, the result and the formatted value, while getOutput alone
 * returns an empty Cell.
 */
package casio.calculator.solver.model;

import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

import casio.core.array.Cell;
import casio.e.a.result.BaseResult;
import casio.e.a.result.ListHolder;
import casio.e.a.result.OutputResult;
import casio.settings.NumberFormatSettings;

public class SolutionList extends BaseResult implements ListHolder {

	@Override
	public Cell evaluate(NumberFormatSettings settings) {
		// Formats only the first solution, and an empty list makes get(0) throw
		// IndexOutOfBoundsException, as it also does in getInput and getResult.
		return solutions.get(0).format(settings);
	}

	/**
	 * Nguồn giải
	 */
	private final ArrayList<OutputResult>   solutions;

	/**
	 * Các bước giải
	 */
	private final ArrayList<IExpr>      steps;
	protected UnsupportedEncodingException encodingError;
	private InterruptedIOException interruptError;
	public OutputStream output;
	private Number number;
	public SolutionList(ArrayList<OutputResult> solutions, ArrayList<IExpr> steps)
	{
		this.solutions = solutions;
		this.steps = steps;
	}

	@Override
	public ArrayList<IExpr> getValues()
	{
		// Returns the steps, not the solutions.
		return steps;
	}

	public ArrayList<OutputResult> getSolutions()
	{
		return solutions;
	}

	@Override
	public Cell getOutput()
	{
		return new Cell();
	}

	/**
	 * The input the solutions were found for, read from the first one as getResult does.
	 */
	@Override
	public Cell getInput()
	{
		return solutions.get(0).getInput();
	}

	@Override
	public Cell getResult()
	{
		return solutions.get(0).getOutput();
	}

	@Override
	public String toString()
	{
		// Prints the solution list only, leaving out the steps.
		return solutions.toString();
	}
}
