/*
 * Shows a toast that holds only an image inside a styled background. showCustomImage inflates the
 * image layout and sets fill color, opacity, corner radius and border on its GradientDrawable
 * background. It then converts the image size from dp to pixels and shows a Toast with the chosen
 * gravity and duration.
 */
package com.dravevel.toast.ShowToasts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravevel.toast.MyExtension;
import com.dravevel.toast.ShowToasts.Utils.GravityStrings;

public class ShowImageToast 
{
	public static void showCustomImage(final Activity active, Bitmap imageBitmap, boolean beLong, int width, int height, String backgroundColor, String Gravity, int alpha, float radius, int strokeWidth, String strokeColor, int dashWidth, int dashGap ) 
	{
		LayoutInflater inflater = active.getLayoutInflater();
		View layout = inflater.inflate(MyExtension.AS3_CONTEXT.getResourceId("layout.com_dravevel_toast_image"), (ViewGroup) active.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.toast_layout_root") ));
		
		ImageView image = (ImageView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.image"));
		
		GradientDrawable bgShape = (GradientDrawable) layout.getBackground();
		bgShape.setColor( Color.parseColor( backgroundColor ) );
		bgShape.setAlpha( alpha );
		bgShape.setCornerRadius( radius );
		// A dashWidth of 0 draws a solid border; strokeWidth is in pixels.
		bgShape.setStroke( strokeWidth, Color.parseColor( strokeColor ), dashWidth, dashGap );
		
		float scale = active.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel. Width 33 at density 1.5 gives
		// 49.5 + 0.5 = 50, where truncation alone would give 49.
		int dipWidth 	= (int) (width * scale + 0.5f);
		int dipHeight 	= (int) (height * scale + 0.5f);
		image.getLayoutParams().width 	= dipWidth;
		image.getLayoutParams().height 	= dipHeight;
		
		// A null bitmap keeps the layout's own image, but the size set above still applies.
		if(imageBitmap != null) image.setImageBitmap( imageBitmap );
		
		Toast toast = new Toast( active );
		
		int gravityCode = GravityStrings.getGravityCode( Gravity );
		// -1 means the gravity string was not recognised, so the default placement stays.
		if( gravityCode != -1 ) toast.setGravity(gravityCode, 0, 0);
		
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
