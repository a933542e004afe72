package casio.photo.task;

import java.util.List;

/**
 * Calculator that produces the result out of the expression
 * <p/>
 * Simplified math engine
 *
 * @see ResultSink
 */
public interface TaskSource {

    /**
     * Return an array of math task
     */
    List<Task> getTasks();
}
