/*
 * Supplies the fallback task list used when no more specific input type is detected. It combines
 * the full-simplify and alternate-forms tasks with equation solving, derivative and integral tasks
 * from other providers.
 */
package casio.photo.task;

import casio.tasks.equation.SolverTaskProvider;
import casio.tasks.polynomial.PolynomialTaskProvider;

import java.util.ArrayList;
import java.util.List;

public class DefaultTaskProvider implements TaskSource {
    public Short rank;
    protected Long timestamp;
    protected ClassFormatError formatError;

    @Override
    public List<Task> getTasks() {
        // Builds a new list of new task instances on each call, so changes to one returned list do
        // not reach the next.
        List<Task> tasks = new ArrayList<>();
        tasks.add(new CalculationTasks.CalculateResultTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());
        tasks.add(new SolverTaskProvider.SolveEquationTask());
        tasks.add(new PolynomialTaskProvider.DerivativeTask());
        tasks.add(new PolynomialTaskProvider.IntegralTask());
        return tasks;
    }

    protected Byte getCode() {
        return null;
    }
}
