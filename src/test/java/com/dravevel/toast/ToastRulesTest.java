/*
 * Checks the rules below the call table. Some tests call ShowAlertToast, ShowTextToast and
 * GravityStrings directly, to see exceptions that the extension's wrapper would swallow and log.
 * The rules covered are gravity names, alert pictures per type and their density scaling, dp-to-px
 * rounding, which empty arguments keep the layout's values, and colour handling, both malformed
 * and premultiplied.
 */
package com.dravevel.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.dravevel.toast.ShowToasts.ShowAlertToast;
import com.dravevel.toast.ShowToasts.ShowTextToast;
import com.dravevel.toast.ShowToasts.Utils.GravityStrings;

/** The rules the toasts rest on: gravity names, alert pictures and sizes, dp rounding, defaults, bad input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToastRulesTest
{
	@Test
	public void gravityNamesMapExactlyAndBottomKeepsTheDefault()
	{
		// Matching is exact and case-sensitive: "center", "MIDDLE" and "BOTTOM" all give -1.
		String[] names = { "CENTER_VERTICAL", "CENTER", "CENTER_HORIZONTAL", "TOP", "RIGHT", "LEFT", "BOTTOM", "center", "MIDDLE" };
		int[] codes = { Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.CENTER_HORIZONTAL, Gravity.TOP, Gravity.RIGHT, Gravity.LEFT, -1, -1, -1 };
		for( int i = 0; i < names.length; i++ ) assertEquals( names[i], codes[i], GravityStrings.getGravityCode( names[i] ) );
	}
	
	@Test
	public void alertPicturesFollowTheType() throws Exception
	{
		// Each type's colour sits at the same index of the two arrays below.
		String[] types = { "fail", "info" };
		int[] corners = { 0xFF8E0000, 0xFF0D47A1 };
		int[] bodies = { 0xFFC62828, 0xFF1565C0 };
		for( int i = 0; i < types.length; i++ )
		{
			View alert = Air.call( "showAlertToast", "", types[i], "x", "TOP", false ).getView();
			assertEquals( corners[i], ToastCallsTest.pixel( alert.findViewById( R.id.imageView6 ) ) );
			assertEquals( bodies[i], ToastCallsTest.pixel( alert.findViewById( R.id.imageView7 ) ) );
			assertEquals( corners[i], ToastCallsTest.pixel( alert.findViewById( R.id.imageView5 ) ) );
		}
		Activity activity = Air.context().getActivity();
		// An unknown type throws NullPointerException when called directly; through the extension
		// the same failure would be logged and no toast shown.
		assertThrows( NullPointerException.class, () -> ShowAlertToast.showCustomText( activity, "", "warning", "x", "TOP", false ) );
	}
	
	/** At 480 dpi the pictures' pixel sizes (16, 240 and 24 by 48) double against the 240 dpi base. */
	@Test
	@Config(qualifiers = "xxhdpi")
	public void alertPiecesScaleWithScreenDensity() throws Exception
	{
		// xxhdpi is density 3.0, so 16 px at the 240 dpi base becomes 16 * 480 / 240 = 32.
		View alert = Air.call( "showAlertToast", "", "success", "x", "TOP", false ).getView();
		int[] ids = { R.id.imageView6, R.id.imageView7, R.id.imageView5 };
		int[] widths = { 32, 480, 48 };
		for( int i = 0; i < ids.length; i++ )
		{
			assertEquals( widths[i], alert.findViewById( ids[i] ).getLayoutParams().width );
			assertEquals( 96, alert.findViewById( ids[i] ).getLayoutParams().height );
		}
	}
	
	/** At density 1.5, 33 dp is 49.5 px, rounded to 50; 50 dp is 75 px. */
	@Test
	@Config(qualifiers = "hdpi")
	public void imageSizeIsRoundedFromDp() throws Exception
	{
		// A null image reaches bitmap() and stays null. At density 1.5, a conversion that
		// truncated instead of rounding would give 49 here.
		View image = Air.call( "showImageToast", null, false, 33, 50, "#FFFFFF", "TOP", 255, 0.0, 0, "#000000", 0, 0 ).getView().findViewById( R.id.image );
		assertEquals( 50, image.getLayoutParams().width );
		assertEquals( 75, image.getLayoutParams().height );
	}
	
	/** An empty colour or font path, a size of 0 and a null image or message keep what the layout gives. */
	@Test
	public void emptyArgumentsKeepTheLayouts() throws Exception
	{
		// The colour "" and the size 0 are skipped, and the null image leaves the layout's own
		// drawable in place.
		View profile = Air.call( "showProfileToast", "Jane", "", 0, "", null, false, 48, 48, "#212121", "TOP", 255, 0.0, 0, "#000000", 0, 0 ).getView();
		TextView text = profile.findViewById( R.id.textView1 );
		assertEquals( 0xFFFFFFFF, text.getCurrentTextColor() );
		// 16 px at the default density of 1.
		assertEquals( 16f, text.getTextSize(), 0f );
		assertEquals( Typeface.DEFAULT, text.getTypeface() );
		assertTrue( ( (ImageView) profile.findViewById( R.id.imageView1 ) ).getDrawable() instanceof GradientDrawable );
		
		// A null message leaves the text empty.
		TextView alert = Air.call( "showAlertToast", "", "info", null, "TOP", false ).getView().findViewById( R.id.textView6 );
		assertEquals( "", alert.getText().toString() );
		assertEquals( 0xFFFFFFFF, alert.getCurrentTextColor() );
	}
	
	/** Color.parseColor rejects a malformed colour; through the extension the call then shows nothing. */
	@Test
	public void malformedColourFails() throws Exception
	{
		Activity activity = Air.context().getActivity();
		// The empty first colour is skipped, so the exception comes from "#12". Here it reaches
		// the caller; through Air the same call is caught and logged.
		assertThrows( IllegalArgumentException.class, () -> ShowTextToast.showCustomText( activity, "x", "", 0, false, "TOP", "", "#12", 255, 0f, 0, "#000000", 0, 0 ) );
		// Null only because the direct call above threw before anything was shown.
		assertNull( Air.call( "showTextToast", "x", "", 0, false, "TOP", "", "#12", 255, 0.0, 0, "#000000", 0, 0 ) );
	}
	
	/** BitmapData keeps premultiplied colours; the Bitmap gets the straight ones, red staying red. */
	@Test
	public void bitmapDataColoursSurvive() throws Exception
	{
		// The BitmapData stores 0x80800000. bitmap() restores red as 128 * 255 / 128 = 255.
		View toast = Air.call( "showImageToast", Air.bitmapData( 0x80, 0xFF, 0, 0 ), false, 4, 4, "#FFFFFF", "TOP", 255, 0.0, 0, "#000000", 0, 0 ).getView();
		assertEquals( 0x80FF0000, ToastCallsTest.pixel( toast.findViewById( R.id.image ) ) );
	}
}
