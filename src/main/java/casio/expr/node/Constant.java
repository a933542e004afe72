/*
 * Immutable named constant token that is either string-valued, yielding its machine form as a
 * StringToken, or numeric, parsing that form into a NumberToken. It saves its name, machine form
 * and string flag to a ValueMap tagged with tokenClass constant. ConstantFactory.parseConstant
 * checks that tag before it rebuilds the constant through the ValueMap constructor.
 */
package casio.expr.node;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.engine.error.StackOverflowException;
import casio.token.TokenType;
import casio.tokens.NumberToken;
import casio.editor.token.StringToken;
import casio.editor.token.Token;

public class Constant extends BaseExpression {
    private String name;
    private boolean stringValued;
    private String machineForm;

    public Constant(String symbol, String name, double value) {
        // The double is boxed and goes to the Number constructor, where symbol is stored as the
        // name and name is used as the display form.
        this(TokenType.CONSTANT, symbol, name, value);
    }

    public Constant(ValueMap map) {
        super(map);
        map.requireKeys("stringConstant", "name", "machineExpression");
        stringValued = map.getBoolean("stringConstant");
        name = map.getString("name");
        machineForm = map.getString("machineExpression");
    }

    public Constant(TokenType type, String name, String displayForm, Number baseValue) {
        this(type, name, displayForm, baseValue.toString());
        // This must come after the delegated call, because that call sets the flag to true.
        stringValued = false;
    }

    public Constant(TokenType type, String name, String displayForm, String machineForm) {
        super(displayForm, type);
        this.name = name;
        this.machineForm = machineForm;
        this.stringValued = true;
        this.precedence = 300;
    }

    private Number numberValue() {
        return null;
    }

    @Override
    public boolean isOperator() {
        return true;
    }

    @Override
    public String getDisplayText() {
        // Returns the machine form, not the display form that was passed to the superclass.
        return machineForm;
    }

    @Override
    public void setValue(Cell value) {
        // Constants reject assignment by always throwing.
        throw new StackOverflowException("Constant can't change value");
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        map.put("stringConstant", stringValued);
        map.put("name", name);
        map.put("machineExpression", machineForm);
        map.put("tokenClass", "constant");
    }

    @Override
    public Object get() {
        return getExpression();
    }

    @Override
    public Cell getExpression() {
        if (isStringConstant()) {
            return new Cell(
                    new Token[]{new StringToken(machineForm)}
            );
        }
        NumberToken numberToken = new NumberToken(machineForm);
        // Values below 1e-17, including every negative value, use the high-precision floating
        // form. For example, "0.5" is rationalized, while "1e-20" or "-3" is kept at high
        // precision.
        boolean preferFloat = numberToken.toDouble() < 1.0e-17;
        numberToken.setRationalize(!preferFloat);
        numberToken.setHighPrecision(preferFloat);
        return new Cell(
                new Token[]{numberToken}
        );
    }

    public String getName() {
        return name;
    }

    public boolean isStringConstant() {
        return stringValued;
    }

    public UnsatisfiedLinkError linkError() {
        return null;
    }
}
