/*
 * Runs each toast function through Air with a full argument list and checks where the arguments
 * land. It checks the text, its colour and its size, the background GradientDrawable's colour,
 * alpha and corner radius, the image pixel, and the toast's duration and gravity. Arguments that
 * no assertion covers still have to be present and of the right type, or the call logs a failure
 * and returns no toast.
 */
package com.dravevel.toast;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Each of the seven calls, through MyExtension and its context as AIR reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToastCallsTest
{
	/**
	 * Opaque red, as bitmapData(0xFF, 0xFF, 0, 0) comes back: at alpha 255, premultiplying and
	 * restoring leave 255 unchanged.
	 */
	static final int RED = 0xFFFF0000;
	
	static int pixel( View image )
	{
		// Also checks that the image was set from a Bitmap: any other drawable throws
		// ClassCastException. Pixel (1, 1) lies inside the 4 x 4 BitmapData.
		return ( (BitmapDrawable) ( (ImageView) image ).getDrawable() ).getBitmap().getPixel( 1, 1 );
	}
	
	static GradientDrawable shape( Toast toast )
	{
		// Fails with ClassCastException unless the toast's background is a GradientDrawable.
		return (GradientDrawable) toast.getView().getBackground();
	}
	
	@Test
	public void showTextToast() throws Exception
	{
		// The colours, such as "#FFEB3B", have six digits, and parseColor gives them full alpha,
		// hence 0xFFFFEB3B. The corner radius 16.5 is passed as a Double because the context reads
		// it with getAsDouble.
		Toast toast = Air.call( "showTextToast", "Hello", "", 18, true, "CENTER", "#FFEB3B", "#1565C0", 200, 16.5, 4, "#FFFFFF", 10, 5 );
		TextView text = toast.getView().findViewById( R.id.textView1 );
		assertEquals( "Hello", text.getText().toString() );
		assertEquals( 0xFFFFEB3B, text.getCurrentTextColor() );
		// Robolectric's default density is 1, so dp, sp and px sizes are equal here and 18 reads
		// back as 18.
		assertEquals( 18f, text.getTextSize(), 0f );
		assertEquals( 0xFF1565C0, shape( toast ).getColor().getDefaultColor() );
		// The alpha is the eighth argument, 200.
		assertEquals( 200, shape( toast ).getAlpha() );
		assertEquals( 16.5f, shape( toast ).getCornerRadius(), 0f );
		assertEquals( Toast.LENGTH_LONG, toast.getDuration() );
		assertEquals( Gravity.CENTER, toast.getGravity() );
	}
	
	@Test
	public void showDefaultToast() throws Exception
	{
		Toast toast = Air.call( "showDefaultToast", "Plain", true );
		assertEquals( "Plain", ShadowToast.getTextOfLatestToast() );
		assertEquals( Toast.LENGTH_LONG, toast.getDuration() );
	}
	
	@Test
	public void showAlertToast() throws Exception
	{
		// The success type picks the colours checked below: the same picture on both outer pieces
		// and another one in the middle.
		Toast toast = Air.call( "showAlertToast", "#FFEB3B", "success", "Saved", "TOP", true );
		TextView text = toast.getView().findViewById( R.id.textView6 );
		assertEquals( "Saved", text.getText().toString() );
		assertEquals( 0xFFFFEB3B, text.getCurrentTextColor() );
		assertEquals( 0xFF1B5E20, pixel( toast.getView().findViewById( R.id.imageView6 ) ) );
		assertEquals( 0xFF2E7D32, pixel( toast.getView().findViewById( R.id.imageView7 ) ) );
		assertEquals( 0xFF1B5E20, pixel( toast.getView().findViewById( R.id.imageView5 ) ) );
		assertEquals( Toast.LENGTH_LONG, toast.getDuration() );
		assertEquals( Gravity.TOP, toast.getGravity() );
	}
	
	@Test
	public void showImageToast() throws Exception
	{
		// The false argument gives a short toast, and no assertion covers the two 64s.
		Toast toast = Air.call( "showImageToast", Air.bitmapData( 0xFF, 0xFF, 0, 0 ), false, 64, 64, "#FFFFFF", "LEFT", 255, 12.0, 3, "#E91E63", 0, 0 );
		assertEquals( RED, pixel( toast.getView().findViewById( R.id.image ) ) );
		assertEquals( 0xFFFFFFFF, shape( toast ).getColor().getDefaultColor() );
		assertEquals( Toast.LENGTH_SHORT, toast.getDuration() );
		assertEquals( Gravity.LEFT, toast.getGravity() );
	}
	
	/** The profile and header calls take the same arguments on their own layouts. */
	@Test
	public void showProfileAndHeaderToasts() throws Exception
	{
		for( String call : new String[]{ "showProfileToast", "showHeaderToast" } )
		{
			// Both calls take the same sixteen values, with the Double 24.0 as the corner radius.
			Toast toast = Air.call( call, "Jane", "", 20, "#00E676", Air.bitmapData( 0xFF, 0xFF, 0, 0 ), true, 48, 48, "#212121", "RIGHT", 230, 24.0, 2, "#FFC107", 6, 3 );
			TextView text = toast.getView().findViewById( R.id.textView1 );
			assertEquals( "Jane", text.getText().toString() );
			assertEquals( 0xFF00E676, text.getCurrentTextColor() );
			assertEquals( RED, pixel( toast.getView().findViewById( R.id.imageView1 ) ) );
			assertEquals( 0xFF212121, shape( toast ).getColor().getDefaultColor() );
			assertEquals( Toast.LENGTH_LONG, toast.getDuration() );
			assertEquals( Gravity.RIGHT, toast.getGravity() );
		}
	}
	
	@Test
	public void showProfileSketchToast() throws Exception
	{
		// Ten arguments; the text size is 0.
		Toast toast = Air.call( "showProfileSketchToast", "Sketch", "", 0, "#000000", Air.bitmapData( 0xFF, 0xFF, 0, 0 ), false, 40, 40, "#FF0000", "CENTER_VERTICAL" );
		TextView text = toast.getView().findViewById( R.id.textView1 );
		assertEquals( "Sketch", text.getText().toString() );
		assertEquals( 0xFF000000, text.getCurrentTextColor() );
		assertEquals( RED, pixel( toast.getView().findViewById( R.id.imageView1 ) ) );
		assertEquals( Toast.LENGTH_SHORT, toast.getDuration() );
		assertEquals( Gravity.CENTER_VERTICAL, toast.getGravity() );
	}
}
