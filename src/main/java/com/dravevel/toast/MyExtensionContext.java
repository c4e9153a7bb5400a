/*
 * On every call, getFunctions builds a new table from ActionScript call names to FREFunctions.
 * Each entry reads typed values from the FREObject arguments by position and passes them, after
 * the context's Activity, to a Show* method. put wraps every body, so a wrong type, a missing
 * argument or a failure in Show* code is logged and the function returns null. string and bitmap
 * are the only readers that accept a null argument; bitmap turns AIR's premultiplied little-endian
 * pixels into a straight-colour Bitmap.
 */
package com.dravevel.toast;

import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dravevel.toast.ShowToasts.ShowAlertToast;
import com.dravevel.toast.ShowToasts.ShowHeaderToast;
import com.dravevel.toast.ShowToasts.ShowImageToast;
import com.dravevel.toast.ShowToasts.ShowProfileSketchToast;
import com.dravevel.toast.ShowToasts.ShowProfileToast;
import com.dravevel.toast.ShowToasts.ShowTextToast;

/**
 * Maps each ActionScript call name to its Show* method. The arguments come in the Java method's order, after the
 * Activity, which is the context's own.
 */
public class MyExtensionContext extends FREContext
{
	/** A call's body, reading its arguments; the FRE getters throw checked exceptions. */
	private interface Call
	{
		/**
		 * Lets each lambda throw checked exceptions, which FREFunction.call cannot declare; put
		 * catches them.
		 */
		void run( Activity active, FREObject[] args ) throws Exception;
	}
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		// Thirteen arguments, read by position. A shorter array throws
		// ArrayIndexOutOfBoundsException and an int sent where a Boolean is read throws
		// FRETypeMismatchException; put logs both and nothing is shown. A null at any getAsInt,
		// getAsBool or getAsDouble position throws NullPointerException.
		put( functions, "showTextToast", (active, a) -> ShowTextToast.showCustomText( active, string( a[0] ), string( a[1] ), a[2].getAsInt(), a[3].getAsBool(), string( a[4] ), string( a[5] ), string( a[6] ), a[7].getAsInt(), (float) a[8].getAsDouble(), a[9].getAsInt(), string( a[10] ), a[11].getAsInt(), a[12].getAsInt() ) );
		put( functions, "showDefaultToast", (active, a) -> ShowTextToast.showDefaultToast( active, string( a[0] ), a[1].getAsBool() ) );
		put( functions, "showAlertToast", (active, a) -> ShowAlertToast.showCustomText( active, string( a[0] ), string( a[1] ), string( a[2] ), string( a[3] ), a[4].getAsBool() ) );
		// The BitmapData comes first here, where the other image calls take it fifth.
		put( functions, "showImageToast", (active, a) -> ShowImageToast.showCustomImage( active, bitmap( a[0] ), a[1].getAsBool(), a[2].getAsInt(), a[3].getAsInt(), string( a[4] ), string( a[5] ), a[6].getAsInt(), (float) a[7].getAsDouble(), a[8].getAsInt(), string( a[9] ), a[10].getAsInt(), a[11].getAsInt() ) );
		// The profile and header calls read the same sixteen positions; the sketch call reads only
		// the first ten of them.
		put( functions, "showProfileToast", (active, a) -> ShowProfileToast.showCustomImage( active, string( a[0] ), string( a[1] ), a[2].getAsInt(), string( a[3] ), bitmap( a[4] ), a[5].getAsBool(), a[6].getAsInt(), a[7].getAsInt(), string( a[8] ), string( a[9] ), a[10].getAsInt(), (float) a[11].getAsDouble(), a[12].getAsInt(), string( a[13] ), a[14].getAsInt(), a[15].getAsInt() ) );
		put( functions, "showProfileSketchToast", (active, a) -> ShowProfileSketchToast.showCustomImage( active, string( a[0] ), string( a[1] ), a[2].getAsInt(), string( a[3] ), bitmap( a[4] ), a[5].getAsBool(), a[6].getAsInt(), a[7].getAsInt(), string( a[8] ), string( a[9] ) ) );
		put( functions, "showHeaderToast", (active, a) -> ShowHeaderToast.showCustomImage( active, string( a[0] ), string( a[1] ), a[2].getAsInt(), string( a[3] ), bitmap( a[4] ), a[5].getAsBool(), a[6].getAsInt(), a[7].getAsInt(), string( a[8] ), string( a[9] ), a[10].getAsInt(), (float) a[11].getAsDouble(), a[12].getAsInt(), string( a[13] ), a[14].getAsInt(), a[15].getAsInt() ) );
		return functions;
	}
	
	@Override
	public void dispose()
	{
	}
	
	/** Maps name to a function that runs the call on the context's Activity; a failure is logged, and ActionScript gets null. */
	private static void put( Map<String, FREFunction> functions, final String name, final Call call )
	{
		functions.put( name, (context, args) -> {
			try
			{
				// The Activity is read when the call runs, so it must be set on the context before
				// any call.
				call.run( context.getActivity(), args );
			}
			catch( Exception e )
			{
				// Only Exception is caught, so an Error still propagates to the caller. The stack
				// trace goes with the message.
				Log.e( "MyExtension", name + " failed", e );
			}
			// Always null, on success too: no call returns a value to ActionScript.
			return null;
		} );
	}
	
	/** ActionScript's null arrives as a null FREObject and stays null. */
	private static String string( FREObject object ) throws Exception
	{
		// A non-String value makes getAsString throw FRETypeMismatchException, which reaches put.
		return object == null ? null : object.getAsString();
	}
	
	/**
	 * A BitmapData becomes a Bitmap with the same pixels. AIR keeps premultiplied ARGB ints in little-endian
	 * order; a Bitmap is made from straight ARGB colours.
	 */
	private static Bitmap bitmap( FREObject object ) throws Exception
	{
		if( object == null ) return null;
		// Any FREObject that is not a BitmapData throws ClassCastException, which put catches like
		// any other Exception.
		FREBitmapData data = (FREBitmapData) object;
		data.acquire();
		// The finally block releases the BitmapData even when reading or createBitmap throws.
		try
		{
			// The stride is in ints per row, and rows are indexed by it rather than by width.
			int width = data.getWidth(), height = data.getHeight(), stride = data.getLineStride32();
			// asIntBuffer takes the byte order that the buffer has at the moment of the call, so
			// the order must be set first.
			IntBuffer bits = data.getBits().order( ByteOrder.LITTLE_ENDIAN ).asIntBuffer();
			int[] pixels = new int[ width * height ];
			for( int y = 0; y < height; y++ )
			{
				for( int x = 0; x < width; x++ )
				{
					// The unsigned shift gives alpha as 0 to 255; a signed shift would give a
					// negative alpha from 0x80 upward.
					int argb = bits.get( y * stride + x ), alpha = argb >>> 24;
					// Undoes premultiplication: 0x80800000 has alpha 128 and red 128, and 128 *
					// 255 / 128 = 255, giving 0x80FF0000. A fully transparent pixel becomes 0
					// directly, avoiding a division by zero; its colour is lost.
					pixels[ y * width + x ] = alpha == 0 ? 0 : Color.argb( alpha, Color.red( argb ) * 255 / alpha, Color.green( argb ) * 255 / alpha, Color.blue( argb ) * 255 / alpha );
				}
			}
			// createBitmap throws IllegalArgumentException when the width or height is 0; put logs
			// it.
			return Bitmap.createBitmap( pixels, width, height, Bitmap.Config.ARGB_8888 );
		}
		finally
		{
			data.release();
		}
	}
}
