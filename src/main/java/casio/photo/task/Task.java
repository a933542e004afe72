package casio.photo.task;

import android.content.Context;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;

import org.h.b.l.y;

public interface Task {
    /**
     * @return name of task for display in ui
     */
    String getTitle(Context context);

    /**
     * @param items  the list of tokens entered by the user
     * @param result the result of evaluate tokens
     * @param sink   where to put the result
     */
    void run(Cell items, String expression, EvaluateConfig config, y result, ResultSink sink, Context context);
}
