/*
 * getReadable returns null and ignores its Long argument.
 */
package casio.units.temperature;

abstract class ReadableSource {
	strictfp Readable getReadable(Long value){
		return null;
	}
}
