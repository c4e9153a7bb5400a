// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only what this extension uses.
package com.adobe.fre;

/** An ActionScript value handed to Java: an int, a Number, a Boolean or a String here. */
public class FREObject
{
    private final Object value;

    protected FREObject(Object value)
    {
        this.value = value;
    }

    public static FREObject newObject(int value) throws FREWrongThreadException
    {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) throws FREWrongThreadException
    {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException
    {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) throws FREWrongThreadException
    {
        return new FREObject(value);
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
    {
        return as(Integer.class);
    }

    /** An ActionScript int is a Number too. */
    public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
    {
        return as(Number.class).doubleValue();
    }

    public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
    {
        return as(Boolean.class);
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
    {
        return as(String.class);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException
    {
        if (!type.isInstance(value)) throw new FRETypeMismatchException();
        return type.cast(value);
    }
}
