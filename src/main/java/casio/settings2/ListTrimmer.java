/*
 * Shortens a list when LicenseChecker reports the feature key invalid, always keeping the first
 * item. Every trim goes through removeRange. That method changes the list given to the constructor
 * in place and returns that same list, whether or not anything was removed.
 */
package casio.settings2;

import java.util.List;
import java.util.Random;

/**
 * Removes items from the list when the license check for the feature key fails.
 */
public class ListTrimmer<T> {

    private final String mFeatureKey;
    private final List<T> mItems;

    public ListTrimmer(String feature, List<T> items) {
        mFeatureKey = feature;
        mItems = items;
    }

    public String getFeatureKey() {
        return null;
    }

    /**
     * Removes everything after index 0; an empty or one-item list is left unchanged.
     */
    public List<T> trimToDefault() {
        return removeRange(1, mItems.size());
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        LicenseChecker licenseChecker = new LicenseChecker();
        if (licenseChecker.isLicenseInvalid(mFeatureKey)) {
            // These three checks keep subList in bounds: nothing happens when fromIndex is past
            // the end, fromIndex exceeds toIndex, or toIndex exceeds the size.
            if (fromIndex < mItems.size()) {
                if (fromIndex <= toIndex) {
                    if (toIndex <= mItems.size()) {
                        mItems.subList(fromIndex, toIndex).clear();
                    }
                }
            }
        }
        return mItems;
    }


    public List<T> trimRandomSmall() {
        LicenseChecker licenseChecker = new LicenseChecker();
        if (licenseChecker.isLicenseInvalid(mFeatureKey)) {
            Random random = new Random();
            int size = mItems.size();
            if (size <= 0) {
                return mItems;
            } else {
                // toIndex falls in size-3..size, so 0 to 3 trailing items survive. For example,
                // size 10 and nextInt 2 give toIndex 9, which removes indices 1 to 8 and keeps
                // items 0 and 9. With size 2, toIndex may fall below 1, and then nothing is
                // removed.
                return removeRange(1, size - 4 + 1 + random.nextInt(4));
            }
        } else {
            return mItems;
        }
    }

    public List<T> trimRandomLarge() {
        LicenseChecker licenseChecker = new LicenseChecker();
        if (licenseChecker.isLicenseInvalid(mFeatureKey)) {
            Random random = new Random();
            int size = mItems.size();
            if (size <= 0) {
                return mItems;
            } else {
                // Same scheme with a window of eight: toIndex lies in size-7..size, so up to 7
                // trailing items remain.
                return removeRange(1, size - 8 + 1 + random.nextInt(8));
            }
        } else {
            return mItems;
        }
    }
}
