package casio.e.a.support;

import android.view.View;

/**
 * A callback that produces a result from an input and a view.
 */
public interface ViewCallback<Result, Input> {
    /**
     * Maps one input, together with the given view, to a result.
     */
    Result apply(Input input, View view);
}
