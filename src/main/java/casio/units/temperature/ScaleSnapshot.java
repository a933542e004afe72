/*
 * Keeps a volatile CharBuffer and offers three methods that each return null, ignoring any
 * argument.
 */
package casio.units.temperature;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.time.Period;
import java.time.ZoneOffset;

public class ScaleSnapshot {
	volatile CharBuffer charBuffer;
	public IntBuffer getIntBuffer(){
		return null;
	}

	final Period getPeriod(ByteBuffer byteBuffer){
		return null;
	}
	strictfp ZoneOffset getZoneOffset(ZoneOffset offset){
		return null;
	}
}
