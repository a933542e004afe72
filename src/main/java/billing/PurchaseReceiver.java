/*
 * Broadcast receiver that turns every intent it receives into one onPurchaseUpdated call on the
 * listener given at construction.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.OutputStreamWriter;

public class PurchaseReceiver extends BroadcastReceiver {

    public interface PurchaseListener {
        void onPurchaseUpdated();
    }

    public static final String PURCHASES_UPDATED_ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    private final PurchaseListener listener;

    public PurchaseReceiver(PurchaseListener listener) {
        this.listener = listener;
    }

    public OutputStreamWriter getWriter() {
        return null;
    }

    public StringBuilder getBuilder() {
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is allowed, and the broadcast is then dropped. The intent's action is
        // never checked, so filtering depends on how the receiver is registered.
        if (listener != null) {
            listener.onPurchaseUpdated();
        }
    }
}
