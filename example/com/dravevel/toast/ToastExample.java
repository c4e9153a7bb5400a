/*
 * Turns the call and args system properties into FRE arguments and runs one named extension
 * function on a Robolectric Activity. It then reports the latest toast: its text, duration and
 * gravity, plus a PNG of its view written to target when the toast has a custom view. The
 * arguments are built before the extension, so a bad one fails the test before anything runs. The
 * Activity must be set on the context before the function is fetched and called, because each call
 * reads it from there.
 */
package com.dravevel.toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

/**
 * Does the AIR runtime's part and no more: loads the extension, hands its context an Activity and calls one
 * function by name. Run by the README's start command, not by the tests:
 * mvn test -Dtest=ToastExample -Dcall=showTextToast -Dargs='Hello|...'
 * Arguments split on '|': 12 is an int, 1.5 a Number, true/false a Boolean, null is null, a path ending .png a
 * BitmapData of that picture, anything else (an empty one too) a String.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToastExample
{
	@Test
	public void show() throws Exception
	{
		String call = System.getProperty( "call", "showDefaultToast" );
		// The limit of -1 keeps trailing empty fields, so "Hi|" gives two arguments, the second an
		// empty String. Without it the last argument would be dropped, the call would index past
		// the array, and it would only log a failure and show no toast.
		String[] given = System.getProperty( "args", "Hello from AIR|true" ).split( "\\|", -1 );
		FREObject[] args = new FREObject[ given.length ];
		for( int i = 0; i < given.length; i++ ) args[i] = argument( given[i] );
		
		// Sends Log output to the console, so that the error the context logs for a failing call
		// is visible instead of only "showed no toast".
		ShadowLog.stream = System.out;
		// setup() runs the Activity through create, start and resume, as a live app's Activity
		// would be.
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		MyExtension extension = new MyExtension();
		// Called first, as the runtime does, even though MyExtension's initialize does nothing.
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( activity );
		// An unknown call name gives null from the map and a NullPointerException here, failing
		// the run. An exception inside the call is caught by the context and ends as no toast.
		context.getFunctions().get( call ).call( context, args );
		
		Toast toast = ShadowToast.getLatestToast();
		if( toast == null )
		{
			System.out.println( call + " showed no toast" );
			return;
		}
		View view = toast.getView();
		// A custom view's text is collected from all its TextViews; a toast without a view gets
		// its text from the shadow instead.
		String text = view == null ? ShadowToast.getTextOfLatestToast() : texts( view );
		// Any duration other than LENGTH_LONG is printed as short.
		System.out.println( call + " showed: text \"" + text + "\", duration " + ( toast.getDuration() == Toast.LENGTH_LONG ? "long" : "short" ) + ", gravity " + toast.getGravity() );
		if( view == null )
		{
			System.out.println( "the platform draws this toast itself: no view to write" );
			return;
		}
		// MeasureSpec.UNSPECIFIED is mode bits with size 0, so the view takes the size it wants.
		// Measure and layout must come before draw: a view left at zero size would make
		// createBitmap throw.
		view.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
		view.layout( 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight() );
		Bitmap drawn = Bitmap.createBitmap( view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888 );
		view.draw( new Canvas( drawn ) );
		File png = new File( "target", call + ".png" ).getAbsoluteFile();
		try( OutputStream out = new FileOutputStream( png ) )
		{
			// PNG is lossless, so Android ignores the quality of 100.
			drawn.compress( Bitmap.CompressFormat.PNG, 100, out );
		}
		System.out.println( "drawn to " + png );
	}
	
	/**
	 * The checks run in order, so "12" becomes an int before the decimal test, ".5" and "-1.5"
	 * become Numbers, and "1." or "True" stay Strings. "99999999999" matches the int pattern, but
	 * parseInt throws NumberFormatException, failing the test.
	 */
	private static FREObject argument( String given ) throws Exception
	{
		if( given.matches( "-?\\d+" ) ) return FREObject.newObject( Integer.parseInt( given ) );
		if( given.matches( "-?\\d*\\.\\d+" ) ) return FREObject.newObject( Double.parseDouble( given ) );
		if( given.equals( "true" ) || given.equals( "false" ) ) return FREObject.newObject( Boolean.parseBoolean( given ) );
		// A Java null in the array, which the context's string and bitmap helpers turn into null.
		// Calls that read an int or Boolean from it fail with a NullPointerException, which is
		// logged.
		if( given.equals( "null" ) ) return null;
		if( given.endsWith( ".png" ) ) return bitmapData( given );
		return FREObject.newObject( given );
	}
	
	/** Fills a BitmapData as AIR keeps it: premultiplied ARGB ints, little-endian. */
	private static FREBitmapData bitmapData( String path ) throws Exception
	{
		byte[] file = Files.readAllBytes( Paths.get( path ) );
		Bitmap picture = BitmapFactory.decodeByteArray( file, 0, file.length );
		if( picture == null ) throw new IllegalArgumentException( "can't read " + path );
		int width = picture.getWidth(), height = picture.getHeight();
		// The fill colour does not matter, because the loop below overwrites every pixel.
		FREBitmapData data = FREBitmapData.newBitmapData( width, height, true, new Byte[]{ 0, 0, 0, 0 } );
		// The bits are read and written only between acquire and release.
		data.acquire();
		// The order is set on the returned buffer rather than assumed; in a big-endian buffer,
		// putInt would write the bytes A, R, G, B instead of B, G, R, A.
		ByteBuffer bits = data.getBits().order( ByteOrder.LITTLE_ENDIAN );
		for( int y = 0; y < height; y++ )
		{
			for( int x = 0; x < width; x++ )
			{
				int color = picture.getPixel( x, y ), alpha = Color.alpha( color );
				// putInt takes a byte index, hence the factor 4, and the stride counts ints per
				// row. getPixel gives straight colour, so each channel is scaled by alpha: red 255
				// at alpha 128 becomes 255 * 128 / 255 = 128, and the integer division truncates.
				bits.putInt( ( y * data.getLineStride32() + x ) * 4, Color.argb( alpha, Color.red( color ) * alpha / 255, Color.green( color ) * alpha / 255, Color.blue( color ) * alpha / 255 ) );
			}
		}
		// Released before being returned; the context acquires it again when it reads the pixels.
		data.release();
		return data;
	}
	
	private static String texts( View view )
	{
		// Subclasses of TextView count too, and a TextView's children are never searched.
		if( view instanceof TextView ) return ( (TextView) view ).getText().toString();
		// Leaves such as ImageView add nothing.
		if( !( view instanceof ViewGroup ) ) return "";
		ViewGroup group = (ViewGroup) view;
		StringBuilder found = new StringBuilder();
		// Children are visited depth first, in index order, and their texts joined with no
		// separator.
		for( int i = 0; i < group.getChildCount(); i++ ) found.append( texts( group.getChildAt( i ) ) );
		return found.toString();
	}
}
