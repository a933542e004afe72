/*
 * A HashMap from String keys to arbitrary values, with typed getters; getString, getInteger,
 * getLong, getBoolean and getBooleanOr all read the value through String.valueOf, and requireKeys
 * throws InvalidTokenException when any listed key is absent.
 */
package casio.core.array;

import casio.serialize.InvalidTokenException;

import java.io.FilterInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.LongBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueMap extends HashMap<String, Object>
{
    public ValueMap()
    {
    }

    public ValueMap(final Map<String, Object> initialValues)
    {
        super(initialValues);
    }
    protected FilterInputStream inputStream()
    {
    	return null;
    }
    /**
     * Compares the string form with "true" and "false", ignoring case; anything else, including a
     * missing key, returns defaultValue, while an exception returns false.
     */
    public Boolean getBooleanOr(final String key, boolean defaultValue)
    {
    	try
		{
    		Object object = get(key);
    		if (String.valueOf(object).equalsIgnoreCase("true"))
    		{
    			return true;
    		}
    		else if (String.valueOf(object).equalsIgnoreCase("false"))
        	{
        		return false;
        	}
    		else
    		{
    			return defaultValue;
    		}
		}
    	catch (Exception e)
		{
			return false;
		}

    }

    /**
     * Checking presence first makes a missing key return null, whereas a key mapped to null
     * returns the text "null".
     */
    public String getString(final String key)
    {
        if(!hasKey(key))
            return null;

        return String.valueOf(get(key));
    }

    public void requireKeys(final String... keys)
    {
        for (final String key : keys)
        {
            if(!hasKey(key))
                throw new InvalidTokenException(this);
        }
    }
    protected Writer writer;
	public StringWriter stringWriter() 
	{
		return null;
	}
	
    /**
     * A stored 3 or "3" both give 3; a missing key parses "null" and throws NumberFormatException.
     */
    public Integer getInteger(final String key)
    {
        return Integer.valueOf(String.valueOf(get(key)));
    }

    public Long getLong(final String key)
    {
        return Long.valueOf(String.valueOf(get(key)));
    }
                                              
    public Short shortValue;  public Long longValue;
/**
 * A stored ValueMap is returned as is; other values are cast to Map and copied into a new
 * ValueMap.
 */
public ValueMap getMap(final String key)
    {
        final Object object = get(key);
        if (object instanceof ValueMap) { return (ValueMap)object ; }
        else { return new ValueMap((Map<String,Object>) object); }
    }
private LongBuffer longBuffer(){return null;}
    public Boolean getBoolean(final String key)
    {
        return Boolean.valueOf(String.valueOf(get(key)));
    }

    public List getList(final String key)
    {
        return (List)get(key);
    }

    public List getItems(final String key)
    {
        return (List)get(key);
    }

    public boolean hasKey(final String key)
    {
        return containsKey(key);
    }
}
