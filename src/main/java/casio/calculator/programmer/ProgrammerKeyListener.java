/*
 * Declares one callback per key of the BASE-N keypad, so the keypad can call a single implementer
 * for every key. The methods up to onSummation return a boolean and the rest return nothing; the
 * interface itself says nothing of what the boolean means.
 */
package casio.calculator.programmer;

/**
 * The keys of the BASE-N keypad, each answered by {@link ProgrammerPresenter}: digits valid in
 * the current base, hex letters, bit operators and the scientific keys it takes over or ignores.
 */
public interface ProgrammerKeyListener {

    /**
     * The six letter methods are separate from the digit methods, and nothing here checks the
     * current base before they are called.
     */
    boolean inputLetterA();

    boolean inputLetterB();

    boolean inputLetterC();

    boolean inputLetterD();

    boolean inputLetterE();

    boolean inputLetterF();

    boolean onCombination();

    boolean onConstant();

    boolean onDegreeMinuteSecond();

    boolean onFraction();

    boolean onInverseTan();

    boolean onLn();

    boolean onLog();

    boolean onNaturalExp();

    boolean onNegate();

    boolean onNthRoot();

    boolean onPercent();

    boolean onPolar();

    boolean onPower();

    boolean onRandom();

    boolean onReciprocal();

    boolean onRotateLeft();

    boolean onRotateRight();

    boolean onShiftLeft();

    boolean onShiftLeftAlt();

    boolean onShiftRight();

    boolean onSquare();

    boolean onSummation();

    /**
     * From here on the callbacks return void, so the caller gets no result back from these keys.
     */
    void onAbs();

    void onAnswer();

    void onCloseParenthesis();

    void onComma();

    void onCos();

    void onCosh();

    void onCube();

    void onCubeRoot();

    void onDecimalPoint();

    void onDerivative();

    /**
     * Each digit has its own method rather than one method taking the digit as a parameter.
     */
    void onDigit0();

    void onDigit1();

    void onDigit2();

    void onDigit3();

    void onDigit4();

    void onDigit5();

    void onDigit6();

    void onDigit7();

    void onDigit8();

    void onDigit9();

    void onEngineering();

    void onEuler();

    void onFactorial();

    void onGcd();

    void onIntegral();

    void onInverseCos();

    void onInverseSin();

    void onLogBase();

    void onMemoryMinus();

    void onMemoryPlus();

    void onModulo();

    void onNegativeSign();

    void onOpenParenthesis();

    void onPermutation();

    void onPi();

    /**
     * Alt variants, such as onPowerAlt and onTenPowerAlt, stand beside their plain counterparts.
     */
    void onPowerAlt();

    void onRandomInt();

    void onRectangular();

    void onSin();

    void onSinh();

    void onSquareAlt();

    void onSquareRoot();

    void onStore();

    void onTan();

    void onTanh();

    void onTenPower();

    void onTenPowerAlt();
}
