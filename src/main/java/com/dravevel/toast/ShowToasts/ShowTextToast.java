/*
 * Shows text-only toasts in two forms. showCustomText restyles an inflated text layout, setting
 * font, color and size on the text and fill, opacity, radius and border on its GradientDrawable
 * background, then shows it with the chosen gravity and duration. showDefaultToast shows the
 * platform's plain toast for a message.
 */
package com.dravevel.toast.ShowToasts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.toast.MyExtension;
import com.dravevel.toast.ShowToasts.Utils.GravityStrings;

public class ShowTextToast 
{
	public static void showCustomText(final Activity active, String message, String assestsPath, int size, boolean beLong, String Gravity, String textColor, String backgroundColor, int alpha, float radius, int strokeWidth, String strokeColor, int dashWidth, int dashGap ) 
	{
		// Get our custom layout.xml and inflate it so we have an object to reference.
		LayoutInflater inflater = active.getLayoutInflater();
		View layout = inflater.inflate(MyExtension.AS3_CONTEXT.getResourceId("layout.com_dravevel_toast_text"), (ViewGroup) active.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.RelativeLayout1") ));
		
		// set text property
		TextView text = (TextView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.textView1"));
		text.setText(message);
		
		// Unlike textColor, backgroundColor and strokeColor are parsed without an empty check, so
		// both must be valid color strings. The root background must be a GradientDrawable for the
		// cast to succeed.
		GradientDrawable bgShape = (GradientDrawable) layout.getBackground();
		bgShape.setColor( Color.parseColor( backgroundColor ) );
		bgShape.setAlpha( alpha );
		bgShape.setCornerRadius( radius );
		// A dashWidth of 0 draws a solid border; strokeWidth is in pixels.
		bgShape.setStroke( strokeWidth, Color.parseColor( strokeColor ), dashWidth, dashGap );
		
		if( !assestsPath.equals("") )
		{
			Typeface myTypeface = Typeface.createFromAsset( active.getAssets(), assestsPath);
			text.setTypeface(myTypeface);
		}
		if( !textColor.equals("") )
		{
			text.setTextColor(Color.parseColor( textColor ) );
		}
		// Zero or below keeps the layout's text size; larger values are scaled pixels.
		if( size > 0 )
		{
			text.setTextSize(size);
		}
		
		Toast toast = new Toast( active.getApplicationContext() );
		
		// A code of -1 skips setGravity and keeps the default position; otherwise offsets are
		// zero.
		int gravityCode = GravityStrings.getGravityCode( Gravity );
		if( gravityCode != -1 ) toast.setGravity( gravityCode, 0, 0);
		
		if( beLong )
		{
			toast.setDuration( Toast.LENGTH_LONG );
		}
		else
		{
			toast.setDuration( Toast.LENGTH_SHORT );
		}
		
		toast.setView( layout );
		toast.show();
	}
	
	/**
	 * Uses Toast.makeText, so no custom layout, gravity or styling applies; longToast chooses
	 * LENGTH_LONG over LENGTH_SHORT.
	 */
	public static void showDefaultToast(final Activity active, String message, boolean longToast ) 
	{
		if(longToast)
		{
			Toast.makeText( active, message, Toast.LENGTH_LONG).show();	
		}
		else
		{
			Toast.makeText( active, message, Toast.LENGTH_SHORT).show();
		}
	}
}
