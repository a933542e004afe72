/*
 * Its loadCertificate returns null for any package and exception; it also has one static
 * CharBuffer field.
 */
package casio.calculator.units.scale;

import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.Certificate;

public class CertificateLoader {

	public Certificate loadCertificate(Package sourcePackage, BufferUnderflowException exception) { return null; }

	static CharBuffer charBuffer;
}
