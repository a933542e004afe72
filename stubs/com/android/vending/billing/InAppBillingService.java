package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Google Play in-app billing service, which cannot be reached here. It answers
 * that nothing is purchased. Only a test's own call to setPurchased records a purchase; nothing in
 * the app calls it.
 */
public final class InAppBillingService {
    private static final Set<String> purchases = new HashSet<>();

    private InAppBillingService() {
    }

    public static synchronized boolean isPurchased(String sku) {
        return purchases.contains(sku);
    }

    /**
     * Starts the purchase of an item. No store can be reached here, so no payment is ever taken:
     * the answer is whether the item is purchased, which stays unpaid unless a test recorded it.
     */
    public static synchronized boolean purchase(String sku) {
        return purchases.contains(sku);
    }

    /** For tests only. */
    public static synchronized void setPurchased(String sku, boolean purchased) {
        if (purchased) purchases.add(sku);
        else purchases.remove(sku);
    }
}
