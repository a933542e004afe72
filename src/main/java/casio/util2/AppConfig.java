/*
 * Holds fixed contact values shared by the utilities: FeedbackHelper.sendFeedback addresses its
 * email to DEVELOPER_EMAIL, and openStore opens PROJECT_URL through openUrl. Nothing here assigns
 * the instance fields, and both methods return null.
 */
package casio.util2;

import java.io.BufferedOutputStream;

public class AppConfig {

    /**
     * project url
     */
    public static final String PROJECT_URL = "http://translate.example/collaboration/project/259731";

    public static final String PROJECT_URL_ALT = "https://translate.example/collaboration/project?id=345641";
    public static final String PROJECT_URL_ALT_2 = "https://translate.example/collaboration/project?id=345645";
    public static final String DEVELOPER_EMAIL = "feedback@developer.example";
    public String value;
    public ClassNotFoundException classNotFoundException;
    public BufferedOutputStream bufferedOutputStream;

    private InstantiationError createProcess() {
        return null;
    }

    protected Float getFloat() {
        return null;
    }
}
