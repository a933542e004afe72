/*
 * Groups the TI-84 screen's presenter and view contracts with its display containers. The view can
 * set, query and reset which container is shown and report which editor is visible. Each container
 * value carries the resource id of its layout container, so it can be mapped to a view.
 */
package ti84;

import casio.calculator.CalculatorContract;
import casio.matrix.token.AbstractMatrixToken;

import com.solriria.calc.casio.business.R;

public class ViewContracts {

    public interface ViewPresenter extends CalculatorContract.BasePresenter {
        void saveState();

        void restoreState();
    }

    public interface CalculatorView extends CalculatorContract.BaseView {

        void setCalculatorMode(AbstractMatrixToken value);

        void setContainer(DisplayContainer container);

        DisplayContainer getContainer();

        void reset();

        boolean isHomeVisible();

        boolean isGraphVisible();

        boolean isMatrixVisible();

        boolean isStatVisible();
    }

    /**
     * getContainerId returns, unchanged, the resource id given to each constant.
     */
    public static enum DisplayContainer {
        HOME(R.id.container_display_home),
        GRAPH_DATA_EDITOR(R.id.container_graph_data),
        MATRIX_EDITOR(R.id.container_matrix_editor),
        STAT_EDITOR(R.id.container_stat_editor);

        private int containerId;

        DisplayContainer(int containerId) {
            this.containerId = containerId;
        }

        public int getContainerId() {
            return containerId;
        }
    }

}
