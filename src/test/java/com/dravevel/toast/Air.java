/*
 * Used only by the tests. context() binds a new extension context to a fresh Robolectric Activity.
 * call() wraps plain Java values as FREObjects, runs a named function on a new context, and
 * returns the latest toast. bitmapData() makes solid-colour BitmapData arguments.
 */
package com.dravevel.toast;

import android.app.Activity;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

/** Plays AIR's part for the tests: the extension's context on an Activity, and calls by name. */
final class Air
{
	static FREContext context()
	{
		// No initialize call is made; MyExtension's initialize does nothing.
		FREContext context = new MyExtension().createContext( "" );
		context.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
		return context;
	}
	
	/** Calls name with values as ActionScript hands them: int, Number (Double), Boolean, String, BitmapData or null. */
	static Toast call( String name, Object... values ) throws Exception
	{
		FREContext context = context();
		FREObject[] args = new FREObject[ values.length ];
		for( int i = 0; i < values.length; i++ )
		{
			Object value = values[i];
			// Anything that is not an Integer, Double, Boolean or String is cast, so null and
			// FREBitmapData pass through, while a Long or Float throws ClassCastException. A float
			// argument must be passed as a Double such as 12.0.
			args[i] = value instanceof Integer ? FREObject.newObject( (Integer) value )
					: value instanceof Double ? FREObject.newObject( (Double) value )
					: value instanceof Boolean ? FREObject.newObject( (Boolean) value )
					: value instanceof String ? FREObject.newObject( (String) value ) : (FREObject) value;
		}
		context.getFunctions().get( name ).call( context, args );
		// If this call shows nothing, this returns an earlier toast from the same test, or null
		// when none was shown.
		return ShadowToast.getLatestToast();
	}
	
	/** A 4 x 4 BitmapData of one colour. */
	static FREBitmapData bitmapData( int alpha, int red, int green, int blue ) throws Exception
	{
		// The colour is given straight: bitmapData(0x80, 0xFF, 0, 0) is stored premultiplied as
		// 0x80800000.
		return FREBitmapData.newBitmapData( 4, 4, true, new Byte[]{ (byte) alpha, (byte) red, (byte) green, (byte) blue } );
	}
}
