/*
 * Represents one blocking request that returns a parsed ScanResult, implemented for both image and
 * text sources.
 */
package casio.scanner.mathpix;

import casio.core.array.json.JsonException;

import java.io.IOException;

interface ScanCall {
    ScanResult execute() throws JsonException, IOException;
}
