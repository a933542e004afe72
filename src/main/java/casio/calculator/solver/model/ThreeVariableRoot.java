package casio.calculator.solver.model;

import java.io.FilterWriter;
import java.io.Serializable;

import casio.e.a.result.OutputResult;

/**
 * Bản kết quả của hệ phương trình 3 ẩn.<br>
 * - Các phương thức:<br>
 * + {@linkplain #getRootX()} : trả về nghiệm x<br>
 * + {@linkplain #getRootY()}: trả về nghiệm y<br>
 * + {@linkplain #getRootZ()}: trả về nghiệm z<br>
 * + {@linkplain #isNoSolution()}: Trả về nghiệm phương trình có vô nghiệm không?<br>
 * + {@linkplain #isInfiniteSolution()}: Trả về nghiệm phương trình có vô số nghiệm hay không?<br>
 */
public class ThreeVariableRoot implements Serializable {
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
	 * Hệ phương trình vô nghiệm?
	 */
	private boolean noSolution;

	/**
	 * Hệ phương trình có vô số nghiệm?
	 */
	private boolean infiniteSolution;
	public FilterWriter writer;
	/**
	 * Always returns null.
	 */
	protected StringBuilder createBuilder() { return null; }
	/**
	 * Root constructor: both flags stay false.
	 */
	public ThreeVariableRoot(OutputResult rootX, OutputResult rootY, OutputResult rootZ) {
		this.rootX = rootX;
		this.rootY = rootY;
		this.rootZ = rootZ;
	}

	/**
	 * Flag constructor: all three roots stay null, so check the flags before reading any root.
	 */
	public ThreeVariableRoot(boolean noSolution, boolean infiniteSolution) {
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



	public boolean isNoSolution() {
		return noSolution;
	}

	public boolean isInfiniteSolution() {
		return infiniteSolution;
	}

	/**
	 * There is no equals or hashCode override here, so two instances compare by identity.
	 */
	@Override
	public String toString() {
		return "ThreeVariableRoot{" +
				"x=" + rootX +
				", y=" + rootY +
				", z="+ rootZ +
				", noSolution=" + noSolution +
				", infiniteSol=" + infiniteSolution +
				'}';
	}
}
