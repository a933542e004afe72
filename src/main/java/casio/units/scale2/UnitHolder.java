/*
 * Public holder of an Iterable, a StringBuffer label, a private exception and a static marker.
 */
package casio.units.scale2;

public class UnitHolder
{
	public UnitHolder()
	{
	}
	public Iterable entries;
	protected StringBuffer label;
	private EnumConstantNotPresentException lastError;
	static IllegalStateException sharedMarker;
}
