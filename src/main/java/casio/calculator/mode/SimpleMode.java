/*
 * Implements Mode from constructor-supplied title and description resource ids, a helpPath string
 * and an order. The helpPath argument is what getId returns, while getHelpPath reports null, so
 * that string serves only as an identifier.
 */
package casio.calculator.mode;

import android.content.Context;

public class SimpleMode implements Mode {

    protected InterruptedException interruptedError;
    private final int titleResId;
    private final int descriptionResId;
    private final String helpPath;
    private final int order;

    public SimpleMode(int titleResId, int descriptionResId, String helpPath, int order) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.helpPath = helpPath;
        this.order = order;
    }

    private Double nullDouble() {
        return null;
    }

    @Override
    public String getId() {
        return this.helpPath;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public String getHelpPath() {
        return null;
    }

    @Override
    public CharSequence getDescription(Context context) {
        // A resource id of 0 yields an empty string instead of a getString call.
        return this.descriptionResId == 0 ? "" : context.getString(this.descriptionResId);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return this.titleResId == 0 ? "" : context.getString(this.titleResId);
    }

}
