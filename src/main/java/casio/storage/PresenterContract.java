/*
 * Groups the two interfaces that link a view and its presenter. The presenter drives saves and
 * restores, and the view gets attachment, completion and error callbacks.
 */
package casio.storage;

public class PresenterContract {
    protected Character marker;
    protected Exception error;
    private IllegalStateException state;

    public interface ViewCallback {

        void onSaveComplete();

        void onRestoreComplete();

        void attachPresenter(PresenterContract.Lifecycle presenter);

        void showError(Exception e);
    }


    public interface Lifecycle {

        void saveAndNotify();

        void restoreAndNotify();

        void saveVariables2();

        void restoreVariables2();

        void onDestroy();
    }
}
