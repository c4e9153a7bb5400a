/*
 * Shows a toast with an image and a message on the profile sketch layout. showCustomImage styles
 * only the text's font, color and size and the image's size, and leaves the layout's own
 * background untouched. It then shows a Toast with the chosen gravity and duration.
 */
package com.dravevel.toast.ShowToasts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.toast.MyExtension;
import com.dravevel.toast.ShowToasts.Utils.GravityStrings;

public class ShowProfileSketchToast 
{
	public static void showCustomImage(final Activity active, String message, String assestsPath, int size, String textColor, Bitmap imageBitmap, boolean beLong, int width, int height, String backgroundColor, String Gravity ) 
	{
		// Get our custom layout.xml and inflate it so we have an object to reference.
		LayoutInflater inflater = active.getLayoutInflater();
		View layout = inflater.inflate(MyExtension.AS3_CONTEXT.getResourceId("layout.com_dravevel_toast_profile_sketch"), (ViewGroup) active.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.RelativeLayout1") ));
		
		ImageView image = (ImageView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.imageView1"));
		if(imageBitmap != null) image.setImageBitmap( imageBitmap );
		
		// set text property
		TextView text = (TextView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.textView1"));
		text.setText( message );
		// An empty assestsPath keeps the layout's typeface, and a non-empty one is read from the
		// app's assets. assestsPath and textColor must not be null, because equals is called on
		// them.
		if( !assestsPath.equals("") )
		{
			Typeface myTypeface = Typeface.createFromAsset( active.getAssets(), assestsPath);
			text.setTypeface( myTypeface );
		}
		if( !textColor.equals("") )
		{
			text.setTextColor( Color.parseColor( textColor ) );
		}
		// A size of zero or less keeps the layout's text size; larger values are scaled pixels.
		if( size > 0 )
		{
			text.setTextSize( size );
		}
		
		float scale = active.getResources().getDisplayMetrics().density;
		// width and height are in dp. Multiplying by density and adding 0.5 rounds to pixels, so
		// 48 dp at density 2.0 gives 96.5, which truncates to 96.
		int dipWidth = (int) (width * scale + 0.5f);
		int dipHeight = (int) (height * scale + 0.5f);
		image.getLayoutParams().width = dipWidth;
		image.getLayoutParams().height = dipHeight;
		
		if(imageBitmap != null)image.setImageBitmap(imageBitmap);
		
		Toast toast = new Toast( active );
		
		int gravityCode = GravityStrings.getGravityCode( Gravity );
		// A code of -1 skips setGravity and keeps the default position.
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
}
