package casio.calculator.solver.model;

import java.io.Serializable;

import casio.e.a.result.OutputResult;

/**
 * Bản kết quả của hệ phương trình 2 ẩn.<br>
 * - Các phương thức:<br>
 * + {@linkplain #getRootX()} : trả về nghiệm x<br>
 * + {@linkplain #getRootY()}: trả về nghiệm y<br>
 * + {@linkplain #isNoSolution()}: Trả về nghiệm phương trình có vô nghiệm không?<br>
 * + {@linkplain #isInfiniteSolution()}: Trả về nghiệm phương trình có vô số nghiệm hay không?<br>
 */
public class TwoVariableRoot implements Serializable {
	/**
	 * Đối tượng rootX.
	 */
	private OutputResult rootX;
	/**
	 * Đối tượng rootY
	 */
	private OutputResult rootY;


	/**
	 * Hệ phương trình vô nghiệm?
	 */
	private boolean noSolution;

	/**
	 * Hệ phương trình có vô số nghiệm?
	 */
	private boolean infiniteSolution;
	public ExceptionInInitializerError error;
	/**
	 * Root constructor: both flags stay false.
	 */
	public TwoVariableRoot(OutputResult rootX, OutputResult rootY) {
		this.rootX = rootX;
		this.rootY = rootY;
	}

	/**
	 * Flag constructor: both roots stay null, so check the flags before reading any root.
	 */
	public TwoVariableRoot(boolean noSolution, boolean infiniteSolution) {
		this.noSolution = noSolution;
		this.infiniteSolution = infiniteSolution;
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

	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(!(o instanceof TwoVariableRoot)) return false;
		TwoVariableRoot that = (TwoVariableRoot) o;
		// The error field takes no part in equality or hashing.
		if(noSolution != that.noSolution) return false;
		if(infiniteSolution != that.infiniteSolution) return false;
		// Roots compare null-safely, so two flag-only results with the same flags are equal.
		if(getRootX() != null ? !getRootX().equals(that.getRootX()) : that.getRootX() != null) return false;
		return getRootY() != null ? getRootY().equals(that.getRootY()) : that.getRootY() == null;
	}

	@Override
	public int hashCode() {
		// Null roots hash as 0; e.g. a no-solution result (null, null, true, false) gives
		// ((0*31+0)*31+1)*31+0 = 31.
		int result = getRootX() != null ? getRootX().hashCode() : 0;
		result = 31 * result + (getRootY() != null ? getRootY().hashCode() : 0);
		result = 31 * result + (noSolution ? 1 : 0);
		result = 31 * result + (infiniteSolution ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TwoVariableRoot{" +
				"x=" + rootX +
				", y=" + rootY +
				", noSolution=" + noSolution +
				", infiniteSol=" + infiniteSolution +
				'}';
	}
}
