/*
 * Supplies a task list holding only the plain calculation task, created anew on each call.
 * getTasks reads none of the four fields.
 */
package casio.m.c.numeric;

import casio.photo.task.CalculationTasks;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import java.io.FilterReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ExtraFunctions implements TaskSource {

    public FilterReader filterReader;
    protected Math math;
    private InstantiationError instantiationError;
    private Writer writer;

    @Override
    public List<Task> getTasks() {
        List<Task> extraTasks = new ArrayList<>();

        // With this single entry, the source offers nothing beyond the plain result.
        extraTasks.add(new CalculationTasks.CalculateResultTask());

        return extraTasks;
    }
}
