package casio.photo.task;

/**
 * Type of the input which is provided for the Calculator
 */
public enum CalculatorType {
    /**
     * CalculatorFactory picks providers without using these values.
     */
    DECIMAL, INTEGER, EQUATION, SYSTEM_OF_EQUATIONS, POLYNOMIAL,
    MATRIX, VECTOR, UNDEFINED
}
