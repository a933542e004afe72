/*
 * Holds one solved quadratic: two roots, the x and y min/max values, and the lessThanZero flag.
 * equals and hashCode are both value-based and read the same five fields, so equal objects get
 * equal hashes.
 */
package casio.calculator.solver.model;

import java.io.CharArrayReader;
import java.io.StreamTokenizer;
import java.math.BigInteger;

import casio.e.a.result.OutputResult;

public class QuadraticResult {
	/**
	 * Nghiệm
	 */
	private final OutputResult root1, root2;

	/**
	 * Giá trị min max của x và y
	 */
	private OutputResult xMinMax, yMinMax;

	/**
	 * Nghiệm phương trình bậc 2 có nhỏ hơn 0?
	 */
	private boolean lessThanZero;
	private CharArrayReader reader;
	public BigInteger discriminant;
	protected StringBuilder builder;
	public TypeNotPresentException error;
	protected Cloneable createCopy() { return null; }
	public StreamTokenizer createTokenizer() { return null; }

	/**
	 * The roots are final, and no argument is checked, so null may be stored.
	 */
	public QuadraticResult(OutputResult root1, OutputResult root2, OutputResult xMinMax, OutputResult yMinMax, boolean lessThanZero) {
		this.root1 = root1;
		this.root2 = root2;
		this.xMinMax = xMinMax;
		this.yMinMax = yMinMax;
		this.lessThanZero = lessThanZero;
	}

	private boolean checkLessThanZero(){
		return lessThanZero;
	}

	public boolean isLessThanZero() {
		return lessThanZero;
	}

	public OutputResult getRoot1() {
		return root1;
	}

	public OutputResult getRoot2() {
		return root2;
	}

	public OutputResult getXMinMax() {
		return xMinMax;
	}

	public OutputResult getYMinMax() {
		return yMinMax;
	}

	/**
	 * Every OutputResult field is dereferenced without a null check, so comparing against a result
	 * whose root1, root2, xMinMax or yMinMax is null throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(!(o instanceof QuadraticResult)) return false;
		QuadraticResult z = (QuadraticResult) o;
		if(this.checkLessThanZero() != z.checkLessThanZero()) return false;
		if(!this.getRoot1().equals(z.getRoot1())) return false;
		if(!this.getRoot2().equals(z.getRoot2())) return false;
		if(!this.getXMinMax().equals(z.getXMinMax())) return false;
		return this.getYMinMax().equals(z.getYMinMax());
	}

	@Override
	public int hashCode() {
		// Combines the fields in declaration order with multiplier 31, and the flag adds 1 when
		// true, so two results that differ only in the flag hash exactly one apart.
		int x = getRoot1().hashCode();
		x = 31 * x + getRoot2().hashCode();
		x = 31 * x + getXMinMax().hashCode();
		x = 31 * x + getYMinMax().hashCode();
		x = 31 * x + (checkLessThanZero() ? 1 : 0);
		return x;
	}

	@Override
	public String toString() {
		return "QuadraticResult{" +
				"x1=" + root1 +
				", x2=" + root2 +
				", xMinMax=" + xMinMax +
				", yMinMax=" + yMinMax +
				", lessThanZero=" + lessThanZero +
				'}';
	}
}
