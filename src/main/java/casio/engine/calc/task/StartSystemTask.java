/*
 * Warms up the symbolic engine in the background. After a three-second sleep it evaluates 1 +
 * e^(pi*i) through the shared Evaluator instance. When runExtended is set, it also evaluates the
 * derivative of x with respect to x. Each step catches and prints its own failures, so the task
 * always returns true, and completion is logged only when AppConfig.DEBUG is set.
 */
package casio.engine.calc.task;

import android.os.AsyncTask;

import casio.algebra.rules.Evaluator;

import com.soltavik.common.util.AppConfig;

import org.matheclipse.core.expression.F;

/**
 * Init system
 */
public class StartSystemTask extends AsyncTask<Void, Void, Boolean> {
    private static final long DELAY_MS = 3 * 1000;
    private final boolean runExtended;

    public StartSystemTask(boolean runExtended) {
        this.runExtended = runExtended;
    }

    protected Boolean runStartup(Void... params) {
        try {
            // An interruption only prints its stack trace, and the warm-up evaluation still goes
            // ahead.
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            Evaluator evaluator = Evaluator.getInstance();
            evaluator.evaluate(F.Plus(F.C1, F.Power(F.E, F.Times(F.Pi, F.I))));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (runExtended) {
            try {
                Evaluator evaluator = Evaluator.getInstance();
                evaluator.evaluate(F.D(F.x, F.x));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    protected void onStartupComplete(Boolean result) {
        super.onPostExecute(result);
        if (AppConfig.DEBUG) AppConfig.log((Object) "StartSystem complete");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return runStartup(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onStartupComplete(result);
    }
}
