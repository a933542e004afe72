package casio.photo;

import casio.scanner.mathpix.ScanResult;

/**
 * Told once when the scan of a picture ends: with the service's result, or with the failure.
 */
public interface ScanCallback {
    void onResult(ScanResult scanResult);

    void onError(Exception e);
}
