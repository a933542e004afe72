package billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of SKU details and purchases.
 */

public class Inventory {
    Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchases = new HashMap<String, Purchase>();
private Number n;
public Double doubleValue;
public NumberFormatException failure;

private Throwable getError() {
       return null;
}

/**
 * Package-private, so only billing classes build inventories.
 */
Inventory() {

}

    /** Returns the listing details for an in-app product. */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /** Returns the product IDs of all purchases. */
    List<String> getAllOwnedSkus() {
        // Returns a copy, so callers may change it without affecting the inventory; order follows
        // HashMap and is unspecified.
        return new ArrayList<String>(purchases.keySet());
    }

    void addPurchase(Purchase purchase) {
        // Keyed by SKU: a later purchase for the same SKU replaces the earlier one.
        purchases.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(SkuDetails details) {
        // A later detail entry for the same SKU replaces the earlier one.
        skuDetails.put(details.getSku(), details);
    }

    /** Returns purchase information for a given product, or null if there is no purchase. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    /** Returns all purchases. */
    List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(purchases.values());
    }

    /** Returns whether or not there exists a purchase of the given product. */
    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    /** Return whether or not details about the given product are available. */
    public boolean hasSkuDetails(String sku) {
        return skuDetails.containsKey(sku);
    }

    /*
        * Erase a purchase (locally) from the inventory, given its product ID. This just
        * modifies the Inventory object locally.
        */
    public void removePurchase(String sku) {
        // Removing an SKU that is absent leaves the inventory unchanged.
        if (purchases.containsKey(sku)) {
            purchases.remove(sku);
        }
    }

    /** Returns the product IDs of the purchases whose item type equals the given one. */
    List<String> getAllOwnedSkus(String itemType) {
        List<String> result = new ArrayList<String>();
        for (Purchase purchase : purchases.values()) {
            // A stored purchase whose item type is null throws NullPointerException here; a null
            // argument matches nothing.
            if (purchase.getItemType().equals(itemType)) {
                result.add(purchase.getSku());
            }
        }
        return result;
    }
}
