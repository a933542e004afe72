/*
 * Saves the calculator's variables, matrices, vectors and statistics lists to files in a "vars"
 * folder under the app's private files directory, and loads them back into the shared objects they
 * came from. saveAll and restoreAll run each group in a fixed order. Every value goes through
 * serialize and deserialize, which write Cell, ArrayExpression and String values as text and
 * anything else with Java object serialization. A load decodes correctly only when it asks for the
 * same kind of value the file was written as. Single failures are logged or ignored, so one bad
 * file does not stop the rest.
 */
package casio.storage;

import android.content.Context;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.StreamReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.calculator.validate.ExpressionFormatter;
import casio.engine.storage.MatrixRegistry;
import casio.matrix.token.MatrixTokenFactory;
import casio.e.e.g.statistics.StatCommands;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.expr.vector.VectorFactory;
import ti84.engine.model.token.variables.TiVariables;
import ti84.mode.ModeType;

public class SerialDatabase {

    private static final String TAG = "JavaSerialDatabase";
    /**
     * File names are relative to the vars folder, and each fixed object has its own file.
     */
    private static final String MATRIX_A_FILE = "mat_a.ncalc";
    private static final String MATRIX_B_FILE = "mat_b.ncalc";
    private static final String MATRIX_C_FILE = "mat_c.ncalc";
    private static final String MATRIX_D_FILE = "mat_d.ncalc";
    private static final String MATRIX_ANS_FILE = "mat_ans.ncalc";
    private static final String VECTOR_A_FILE = "vec_a.ncalc";
    private static final String VECTOR_B_FILE = "vec_b.ncalc";
    private static final String VECTOR_C_FILE = "vec_c.ncalc";
    private static final String VECTOR_D_FILE = "vec_d.class";
    private static final String VECTOR_ANS_FILE = "vec_ans.ncalc";
    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";
    private static final String CLASS_EXTENSION = ".class";
    private static final String JSON_EXTENSION = ".json";
    /**
     * Per-variable files are named VAR_PREFIX + key + extension. For example, key "A" gives
     * "var_A.class" on one path and "var_A.json" on the TI path.
     */
    private static final String VAR_PREFIX = "var_";
    private static final String VARS_DIR = "vars" + File.separator;
    private final Context context;


    public SerialDatabase(Context context) {
        this.context = context;
    }

    /**
     * An empty Cell file throws ClassCastException, which the restore callers catch so that
     * variable is skipped. For ArrayExpression, the text is passed to parseArray even when empty.
     * Only the object-stream branch closes the stream it reads, because closing the
     * ObjectInputStream also closes the one beneath it.
     */
    private <T> T deserialize(InputStream inputStream, Class<T> requestedType) throws IOException, ClassNotFoundException {
        // This compares exact classes, so a request for a subclass of Cell falls through to Java
        // deserialization.
        if (requestedType.equals(Cell.class)) {
            String s = StreamReader.readAll(inputStream);
            if (!s.isEmpty())
                return (T) ExpressionFormatter.parseJson(s);
            else throw new ClassCastException();
        } else if (requestedType.equals(ArrayExpression.class)) {
            String s = StreamReader.readAll(inputStream);
            return (T) ExpressionFormatter.parseArray(s);
        } else if (requestedType.equals(String.class)) {
            return (T) StreamReader.readAll(inputStream);
        } else {
            ObjectInputStream stream = new ObjectInputStream(inputStream);
            T obj = (T) stream.readObject();
            stream.close();
            return obj;
        }
    }

    /**
     * @param outputStream - file save
     * @param data         - object
     */
    private void serialize(OutputStream outputStream, Object data) throws IOException {
        if (data instanceof Cell) {
            String s = ExpressionFormatter.formatCell((Cell) data);
            outputStream.write(s.getBytes());
        } else if (data instanceof ArrayExpression) {
            String s = ExpressionFormatter.formatArray((ArrayExpression) data);
            outputStream.write(s.getBytes());
        } else if (data instanceof String) {
            outputStream.write(((String) data).getBytes());
        } else {
            java.io.ObjectOutputStream objectOutputStream = new java.io.ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(data);
            objectOutputStream.flush();
            // Closing the object stream also closes the caller's stream. The caller's own close
            // afterwards then has nothing left to do.
            objectOutputStream.close();
        }
    }


    private File fileFor(String filename) {
        File base = context.getFilesDir();
        File varDir = new File(base, VARS_DIR);
        //noinspection ResultOfMethodCallIgnored
        varDir.mkdirs();
        return new File(varDir, filename);
    }


    private void saveSingleVariables() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "saveSingleVariable() called");
        Iterator iterator = MatrixRegistry.entries().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys come from MatrixRegistry, and each value is written under "var_" + key +
            // ".class", whatever format serialize picks for it.
            saveObject(VAR_PREFIX + (String) entry.getKey() + CLASS_EXTENSION, entry.getValue());
        }
    }

    private void saveStats() {
        saveObject(STAT_1_FILE, StatCommands.createSingleVarToken().getMatrix());
        saveObject(STAT_2_FILE, StatCommands.createPairedVarToken().getMatrix());
    }

    /**
     * Each list is loaded in its own try, so a missing stat_1 file does not stop stat_2 from
     * loading.
     */
    private void restoreStats() {
        try {
            StatCommands.createSingleVarToken().setAssociativity(loadList(STAT_1_FILE));
        } catch (Exception ignored) {

        }
        try {
            StatCommands.createPairedVarToken().setAssociativity(loadList(STAT_2_FILE));
        } catch (Exception ignored) {

        }
    }

    /**
     * The names to load come from BuiltinFunctions. Any exception, a missing file included, skips
     * only that name and leaves its variable unchanged.
     */
    private void restoreSingleVariables() {
        String[] names = BuiltinFunctions.NAMES;
        for (String name : names) {
            BaseExpression var = BuiltinFunctions.byName(name);
            try {
                var.setValue(loadValue(VAR_PREFIX + name + CLASS_EXTENSION));
            } catch (Exception ignored) {

            }
        }
    }

    private void restoreVectors() {
        try {
            VectorFactory.createEmptyVector().setAssociativity(loadList(VECTOR_A_FILE));
        } catch (Exception ignored) {
        }
        try {
            VectorFactory.createVectorB().setAssociativity(loadList(VECTOR_B_FILE));
        } catch (Exception ignored) {

        }
        try {
            VectorFactory.createVectorC().setAssociativity(loadList(VECTOR_C_FILE));
        } catch (Exception ignored) {
        }
        try {
            VectorFactory.createVectorD().setAssociativity(loadList(VECTOR_D_FILE));
        } catch (Exception ignored) {
        }
        try {
            VectorFactory.getAnswer().setAssociativity(loadList(VECTOR_ANS_FILE));
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes single-name, then paired-name, then every mode's variables, each under "var_" +
     * getKey() + ".json".
     */
    private void saveTiVariables2() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "saveTiVariables() called");

        for (String entry : TiVariables.singleNames()) {
            BaseExpression variable = TiVariables.singleVar(entry);
            saveObject(VAR_PREFIX + variable.getKey() + JSON_EXTENSION,
                    variable.getExpression());
        }
        for (String entry : TiVariables.pairedNames()) {
            BaseExpression variable = TiVariables.pairedVar(entry);
            saveObject(VAR_PREFIX + variable.getKey() + JSON_EXTENSION,
                    variable.getExpression());
        }

        for (ModeType type : ModeType.values()) {
            for (BaseExpression variable : type.variables()) {
                saveObject(VAR_PREFIX + variable.getKey() + JSON_EXTENSION,
                        variable.getExpression());
            }
        }
    }

    private void restoreTiVariables2() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "restoreTiVariables() called");
        for (String entry : TiVariables.singleNames()) {
            try {
                BaseExpression variable = TiVariables.singleVar(entry);
                Cell o = loadValue(VAR_PREFIX + variable.getKey() + JSON_EXTENSION);
                variable.setValue(o);
            } catch (Exception ignored) {

            }
        }
        for (String entry : TiVariables.pairedNames()) {
            try {
                BaseExpression variable = TiVariables.pairedVar(entry);
                Cell o = loadValue(VAR_PREFIX + variable.getKey() + JSON_EXTENSION);
                variable.setValue(o);
            } catch (Exception ignored) {

            }
        }

        // Each variable is loaded in its own try, so a failed load skips only that variable.
        for (ModeType type : ModeType.values()) {
            for (BaseExpression variable : type.variables()) {
                try {
                    Cell o = loadValue(VAR_PREFIX + variable.getKey() + JSON_EXTENSION);
                    variable.setValue(o);
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * Reads a variable file from the vars folder as a Cell. An empty or missing file throws
     * instead of returning null.
     */
    public Cell loadValue(String fileName) throws IOException, ClassNotFoundException {
        return loadAs(fileName, Cell.class);
    }

    /**
     * Takes an absolute File rather than a name in the vars folder. Any failure, checked or not,
     * is rethrown as it is, which is why no throws clause is needed.
     */
    public <T> T readAs(File file, Class<T> requestedType) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            T obj = deserialize(inputStream, requestedType);
            inputStream.close();
            return obj;
        } catch (Throwable e) {
            // rethrow never returns. Writing throw in front satisfies the compiler that this path
            // ends.
            throw rethrow(e);
        }
    }

    /**
     * A missing file raises FileNotFoundException, which the restore methods catch.
     */
    public <T> T loadAs(String fileName, Class<T> requestedType) throws IOException, ClassNotFoundException {
        File file = fileFor(fileName);
        FileInputStream inputStream = new FileInputStream(file);
        return deserialize(inputStream, requestedType);
    }

    /**
     * synchronized on this instance, so a saveAll and a restoreAll on the same SerialDatabase
     * cannot interleave.
     */
    public synchronized void saveAll() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "saveAllVariable() called");
        saveSingleVariables();
        saveMatrices();
        saveVectors();
        saveStats();
        saveTiVariables2();
    }

    /**
     * Writes into the vars folder and never throws. Failures are logged only when AppConfig.DEBUG
     * is set, so the caller cannot tell that a save failed.
     */
    public void saveObject(String file, Object value) {
        try {
            FileOutputStream outputStream = new FileOutputStream(fileFor(file));
            serialize(outputStream, value);
            outputStream.close();
        } catch (Exception e) {
            if (AppConfig.DEBUG)
                AppConfig.log(TAG, (Object) "writeObject: Write failed", (Throwable) e);
        }
    }

    /**
     * Unlike saveObject, this takes an absolute File and reports success as a boolean after
     * printing any exception.
     */
    public boolean writeFile(File file, Object data) {
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            serialize(outputStream, data);
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matrices, vectors and statistics lists are all loaded through this as ArrayExpression.
     */
    public ArrayExpression loadList(String fileName) throws IOException, ClassNotFoundException {
        return loadAs(fileName, ArrayExpression.class);

    }


    /**
     * Runs in the same group order as saveAll. Each restore step swallows its own failures, so
     * this method returns normally even when no files exist.
     */
    public synchronized void restoreAll() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "restoreAlLVariable() called");
        restoreSingleVariables();
        restoreMatrices();
        restoreVectors();
        restoreStats();
        restoreTiVariables2();
    }

    /**
     * Uses a fresh SerialDatabase on the same Context. It resolves the same vars folder, so the
     * files land where restoreMatrices looks for them.
     */
    void saveMatrices() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "saveMatrixVariable() called");
        SerialDatabase database = new SerialDatabase(context);
        database.saveObject(MATRIX_A_FILE, MatrixTokenFactory.newMatrixA().getMatrix());
        database.saveObject(MATRIX_B_FILE, MatrixTokenFactory.newMatrixB().getMatrix());
        database.saveObject(MATRIX_C_FILE, MatrixTokenFactory.newMatrixC().getMatrix());
        database.saveObject(MATRIX_D_FILE, MatrixTokenFactory.newMatrixD().getMatrix());
        database.saveObject(MATRIX_ANS_FILE, MatrixTokenFactory.newAns().getMatrix());
    }

    void saveVectors() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) "saveVectorVariable() called");
        // As in saveMatrices, the new instance writes to the same vars folder as this one.
        SerialDatabase database = new SerialDatabase(context);
        database.saveObject(VECTOR_A_FILE, VectorFactory.createEmptyVector().getMatrix());
        database.saveObject(VECTOR_B_FILE, VectorFactory.createVectorB().getMatrix());
        database.saveObject(VECTOR_C_FILE, VectorFactory.createVectorC().getMatrix());
        database.saveObject(VECTOR_D_FILE, VectorFactory.createVectorD().getMatrix());
        database.saveObject(VECTOR_ANS_FILE, VectorFactory.getAnswer().getMatrix());
    }

    /**
     * Each matrix is restored in its own try. A missing or unreadable file skips setAssociativity,
     * so that matrix keeps its current contents.
     */
    void restoreMatrices() {
        try {
            MatrixTokenFactory.newMatrixA().setAssociativity(loadList(MATRIX_A_FILE));
        } catch (Exception ignored) {
        }
        try {
            MatrixTokenFactory.newMatrixB().setAssociativity(loadList(MATRIX_B_FILE));
        } catch (Exception ignored) {
        }
        try {
            MatrixTokenFactory.newMatrixC().setAssociativity(loadList(MATRIX_C_FILE));
        } catch (Exception ignored) {
        }
        try {
            MatrixTokenFactory.newMatrixD().setAssociativity(loadList(MATRIX_D_FILE));
        } catch (Exception ignored) {
        }
        try {
            MatrixTokenFactory.newAns().setAssociativity(loadList(MATRIX_ANS_FILE));
        } catch (Exception ignored) {
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked exception has to be
        // declared. The cast is erased at run time, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
