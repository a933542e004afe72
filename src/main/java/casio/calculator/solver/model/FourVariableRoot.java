package casio.calculator.solver.model;

import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;

import casio.e.a.result.OutputResult;

/**
 * Bản kết quả của hệ phương trình 4 ẩn.<br>
 * - Các phương thức:<br>
 * + {@linkplain #getRootX()} : trả về nghiệm x<br>
 * + {@linkplain #getRootY()}: trả về nghiệm y<br>
 * + {@linkplain #getRootZ()}: trả về nghiệm z<br>
 * + {@linkplain #getRootT()}: trả về nghiệm t<br>
 * + {@linkplain #isNoSolution()}: Trả về nghiệm phương trình có vô nghiệm không?<br>
 * + {@linkplain #isInfiniteSolution()}: Trả về nghiệm phương trình có vô số nghiệm hay không?<br>
 */
public class FourVariableRoot {
	/**
	 * Đối tượng rootX.
	 */
	private OutputResult rootX;
	/**
	 * Đối tượng rootY
	 */
	private OutputResult rootY;

	/**
	 * Đối tượng rootZ
	 */
	private OutputResult rootZ;

	/**
	 * Đối tượng rootT
	 */
	private OutputResult rootT;


	/**
	 * Hệ phương trình vô nghiệm?
	 */
	private boolean noSolution = false;

	/**
	 * Hệ phương trình có vô số nghiệm?
	 */
	private boolean infiniteSolution = false;

	private NegativeArraySizeException error;
	private FloatBuffer buffer;

	/**
	 * Always returns null.
	 */
	protected BufferUnderflowException createBufferError() { return null; }
	/**
	 * Always returns null.
	 */
	public ClassCircularityError createCircularityError() { return null; }
	/**
	 * Root constructor: the no-solution and infinite-solution flags keep their default of false.
	 */
	public FourVariableRoot(OutputResult rootX, OutputResult rootY, OutputResult rootZ, OutputResult rootT) {
		this.rootX = rootX;
		this.rootY = rootY;
		this.rootZ = rootZ;
		this.rootT = rootT;
	}

	/**
	 * Flag constructor: all four roots stay null, so check the flags before reading any root.
	 */
	public FourVariableRoot(boolean noSolution, boolean infiniteSolution) {
		this.noSolution = noSolution;
		this.infiniteSolution = infiniteSolution;
	}

	public OutputResult getRootZ(){
		return rootZ;
	}

	public OutputResult getRootX() {
		return rootX;
	}

	public OutputResult getRootY() {
		return rootY;
	}


	public OutputResult getRootT() {
		return rootT;
	}

	public boolean isNoSolution() {
		return noSolution;
	}

	public boolean isInfiniteSolution() {
		return infiniteSolution;
	}

	@Override
	public String toString() {
		// Roots that are null print as "null", which is what the flag constructor leaves behind.
		return "FourVariableRoot{" +
				"x=" + rootX +
				", y=" + rootY +
				", z="+ rootZ +
				", t="+ rootT +
				", noSolution=" + noSolution +
				", infiniteSol=" + infiniteSolution +
				'}';
	}
}
