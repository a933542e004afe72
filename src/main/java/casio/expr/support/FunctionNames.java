/*
 * Recognises matrix and vector function names without regard to case. A static initializer fills
 * two maps whose keys are the lowercased names and whose values are the canonical spellings.
 * isMatrixFunction and isVectorFunction lowercase the query the same way and test for a mapping.
 * The four instance methods return null.
 */
package casio.expr.support;

import java.util.HashMap;
import java.util.Locale;

public class FunctionNames
{
  /**
   * Keys are lowercased with Locale.US; values keep the canonical spelling, but the lookups only
   * compare them with null.
   */
  private static final HashMap<String, String> vectorFunctionNames;
  private static final HashMap<String, String> matrixFunctionNames;
  static
  {
    vectorFunctionNames = new HashMap();
    matrixFunctionNames = new HashMap();
    // Lowercasing with Locale.US rather than the default locale keeps keys and queries matching
    // everywhere; under a Turkish locale, for example, "I" would lower to a dotless i and
    // "Inverse" would miss.
    vectorFunctionNames.put("Diagonal".toLowerCase(Locale.US), "Diagonal");
    vectorFunctionNames.put("Eigenvalues".toLowerCase(Locale.US), "Eigenvalues");
    vectorFunctionNames.put("Cross".toLowerCase(Locale.US), "Cross");
    vectorFunctionNames.put("Projection".toLowerCase(Locale.US), "Projection");
    vectorFunctionNames.put("UnitVector".toLowerCase(Locale.US), "UnitVector");

    // Dot and Eigenvectors sit in the matrix table and Diagonal in the vector one, so each of
    // these names answers true only to its own check.
    matrixFunctionNames.put("Array".toLowerCase(Locale.US), "Array");
    matrixFunctionNames.put("CholeskyDecomposition".toLowerCase(Locale.US), "CholeskyDecomposition");
    matrixFunctionNames.put("ConjugateTranspose".toLowerCase(Locale.US), "ConjugateTranspose");
    matrixFunctionNames.put("DesignMatrix".toLowerCase(Locale.US), "DesignMatrix");
    matrixFunctionNames.put("DiagonalMatrix".toLowerCase(Locale.US), "DiagonalMatrix");
    matrixFunctionNames.put("Eigenvectors".toLowerCase(Locale.US), "Eigenvectors");
    matrixFunctionNames.put("Dot".toLowerCase(Locale.US), "Dot");
    matrixFunctionNames.put("FourierMatrix".toLowerCase(Locale.US), "FourierMatrix");
    matrixFunctionNames.put("HilbertMatrix".toLowerCase(Locale.US), "HilbertMatrix");
    matrixFunctionNames.put("IdentityMatrix".toLowerCase(Locale.US), "IdentityMatrix");
    matrixFunctionNames.put("Inverse".toLowerCase(Locale.US), "Inverse");
    matrixFunctionNames.put("JacobiMatrix".toLowerCase(Locale.US), "JacobiMatrix");
    matrixFunctionNames.put("LowerTriangularize".toLowerCase(Locale.US), "LowerTriangularize");
    matrixFunctionNames.put("LUDecomposition".toLowerCase(Locale.US), "LUDecomposition");
    matrixFunctionNames.put("MatrixPower".toLowerCase(Locale.US), "MatrixPower");
    matrixFunctionNames.put("NullSpace".toLowerCase(Locale.US), "NullSpace");
    matrixFunctionNames.put("PseudoInverse".toLowerCase(Locale.US), "PseudoInverse");
    matrixFunctionNames.put("QRDecomposition".toLowerCase(Locale.US), "QRDecomposition");
    matrixFunctionNames.put("RowReduce".toLowerCase(Locale.US), "RowReduce");
    matrixFunctionNames.put("SingularValueDecomposition".toLowerCase(Locale.US), "SingularValueDecomposition");
    matrixFunctionNames.put("ToeplitzMatrix".toLowerCase(Locale.US), "ToeplitzMatrix");
    matrixFunctionNames.put("Transpose".toLowerCase(Locale.US), "Transpose");
    matrixFunctionNames.put("UpperTriangularize".toLowerCase(Locale.US), "UpperTriangularize");
    matrixFunctionNames.put("VandermondeMatrix".toLowerCase(Locale.US), "VandermondeMatrix");
  }

  /**
   * Example: "INVERSE" lowers to "inverse", which is a key, so the result is true; "Cross" is only
   * a vector name and gives false. A null argument throws NullPointerException from toLowerCase.
   */
  public static boolean isMatrixFunction(String value)
  {
    return matrixFunctionNames.get(value.toLowerCase(Locale.US)) != null;
  }

  public static boolean isVectorFunction(String value)
  {
    return vectorFunctionNames.get(value.toLowerCase(Locale.US)) != null;
  }

  private InstantiationException createInstantiationError()
  {
    return null;
  }

  private StackTraceElement createStackTrace()
  {
    return null;
  }

  protected Exception createException()
  {
    return null;
  }

  public UnsupportedOperationException createUnsupported()
  {
    return null;
  }
}
