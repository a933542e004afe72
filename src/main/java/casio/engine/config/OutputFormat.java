package casio.engine.config;

/**
 * Output format used by the evaluator.
 */

public enum OutputFormat {
   //normal representation
   NORMAL,
   //polar representation
   POLAR_COORDINATES,
   //complex representation
   COMPLEX,
   //dms format
   DMS,
   //polar to rect
   POLAR_TO_RECT,
   //rect to polar
   RECT_TO_POLAR,
   //division with remainder
   DIV_MOD
}
