/*
 * Supplies the tasks run on a vector input, in fixed order: the plain result, the element total
 * shared with MatrixFunctions, the vector length through Norm, the normalized vector, and
 * alternate forms. getTasks makes a new list on each call. The fields and helper methods play no
 * part in it, and each of those methods returns null.
 */
package casio.m.c.linear;

import casio.engine.token.bracket.BracketTokens;
import casio.photo.task.CalculationTasks;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.solriria.calc.casio.business.R;

import java.io.ByteArrayInputStream;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.h.b.f.ae;

public class VectorFunctions implements TaskSource {

    private MappedByteBuffer mappedBuffer;
    private UnsupportedEncodingException encodingException;

    private StreamTokenizer tokenizer() {
        return null;
    }

    @Override
    public List<Task> getTasks() {
        List<Task> vectorOperationTasks = new ArrayList<>();

        vectorOperationTasks.add(new CalculationTasks.CalculateResultTask());
        // TotalFunction comes from MatrixFunctions, so any change to how it builds
        // Total(Flatten(...)) affects both the vector and the matrix task lists.
        vectorOperationTasks.add(new MatrixFunctions.TotalFunction());
        vectorOperationTasks.add(new CalculationTasks.SingleResultTask(R.string.vector_length,
                BracketTokens.create(ae.Norm.ah())));
        vectorOperationTasks.add(new CalculationTasks.SingleResultTask(R.string.normalize_vector,
                BracketTokens.create(ae.Normalize.ah())));
        vectorOperationTasks.add(new CalculationTasks.AlternateFormsTask());

        return vectorOperationTasks;
    }

    protected ByteArrayInputStream byteInput() {
        return null;
    }

    protected VirtualMachineError vmError() {
        return null;
    }

    protected Cloneable cloneable() {
        return null;
    }

}
