package casio.calculator.mode;

public interface EquationMode extends Mode {

    /**
     * SystemMode always returns 1, while polynomial and inequality modes return their own degree.
     */
    int getDegree();

    /**
     * Relation operator, e.g. "=" or "<="
     */
    String getOperator();
}
