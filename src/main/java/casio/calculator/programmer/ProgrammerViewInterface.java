package casio.calculator.programmer;

import casio.operators.NumberBase;

/**
 * What the BASE-N display asks of its presenter: the input converted from one number base to
 * another.
 */
public interface ProgrammerViewInterface {

    boolean convertBase(NumberBase oldBase, NumberBase newBase);
}
