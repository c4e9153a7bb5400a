// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only what this extension uses.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An ActionScript BitmapData. As in the runtime, each pixel is a premultiplied ARGB int in little-endian
 * order (bytes B, G, R, A), rows of getLineStride32() ints; the bits can be read only while acquired.
 */
public class FREBitmapData extends FREObject
{
    private final int width;
    private final int height;
    private final ByteBuffer bits;
    private boolean acquired;

    private FREBitmapData(int width, int height)
    {
        super(null);
        this.width = width;
        this.height = height;
        this.bits = ByteBuffer.allocate(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** fillColor holds A, R, G, B; a bitmap that is not transparent is opaque whatever A says. */
    public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
            throws FREWrongThreadException
    {
        FREBitmapData data = new FREBitmapData(width, height);
        int alpha = transparent ? fillColor[0] & 0xFF : 0xFF;
        int pixel = alpha << 24;
        for (int i = 1; i < 4; i++) pixel |= (fillColor[i] & 0xFF) * alpha / 0xFF << (8 * (3 - i));
        for (int i = 0; i < width * height; i++) data.bits.putInt(i * 4, pixel);
        return data;
    }

    public void acquire() throws FREInvalidObjectException, FREWrongThreadException
    {
        acquired = true;
    }

    public void release() throws FREInvalidObjectException, FREWrongThreadException
    {
        acquired = false;
    }

    public int getWidth() throws FREInvalidObjectException, FREWrongThreadException
    {
        return width;
    }

    public int getHeight() throws FREInvalidObjectException, FREWrongThreadException
    {
        return height;
    }

    public int getLineStride32() throws FREInvalidObjectException, FREWrongThreadException
    {
        return width;
    }

    public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException
    {
        if (!acquired) throw new IllegalStateException("acquire() the BitmapData first");
        return bits.duplicate();
    }
}
