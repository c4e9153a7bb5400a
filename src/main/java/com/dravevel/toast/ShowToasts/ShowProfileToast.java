/*
 * Shows a toast with a profile image beside a message, over a background whose fill, opacity,
 * corner radius and dashed border come from the arguments. showCustomImage inflates the profile
 * layout and restyles its GradientDrawable root background. It then sets the text's font, color
 * and size, converts the image size from dp to pixels, and shows a Toast with the chosen gravity
 * and duration.
 */
package com.dravevel.toast.ShowToasts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.toast.MyExtension;
import com.dravevel.toast.ShowToasts.Utils.GravityStrings;

public class ShowProfileToast 
{
	public static void showCustomImage(final Activity active, String message, String assestsPath, int size, String textColor, Bitmap imageBitmap, boolean beLong, int width, int height, String backgroundColor, String Gravity, int alpha, float radius, int strokeWidth, String strokeColor, int dashWidth, int dashGap ) 
	{
		// Get our custom layout.xml and inflate it so we have an object to reference.
		LayoutInflater inflater = active.getLayoutInflater();
		View layout = inflater.inflate(MyExtension.AS3_CONTEXT.getResourceId("layout.com_dravevel_toast_profile"), (ViewGroup) active.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.RelativeLayout1") ));
		
		ImageView image = (ImageView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.imageView1"));
		if(imageBitmap != null) image.setImageBitmap( imageBitmap );
		
		// The cast needs the layout root's background to be a GradientDrawable. backgroundColor
		// and strokeColor have no empty check, so an empty or malformed value makes
		// Color.parseColor throw before any toast appears.
		GradientDrawable bgShape = (GradientDrawable) layout.getBackground();
		bgShape.setColor( Color.parseColor( backgroundColor ) );
		bgShape.setAlpha( alpha );
		bgShape.setCornerRadius( radius );
		bgShape.setStroke( strokeWidth, Color.parseColor( strokeColor ), dashWidth, dashGap );
		
		// setting text
		TextView text = (TextView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.textView1"));
		text.setText(message);
		// An empty assestsPath or textColor keeps the layout's own font or color.
		if( !assestsPath.equals("") )
		{
			Typeface myTypeface = Typeface.createFromAsset( active.getAssets(), assestsPath);
			text.setTypeface(myTypeface);
		}
		if( !textColor.equals("") )
		{
			text.setTextColor(Color.parseColor( textColor ) );
		}
		// The one-argument setTextSize uses scaled pixels; zero or below keeps the layout's size.
		if( size > 0 )
		{
			text.setTextSize(size);
		}
		
		float scale = active.getResources().getDisplayMetrics().density;
		// Example: 60 dp at density 1.5 gives 90 + 0.5, which truncates to 90 pixels.
		int dipWidth = (int) (width * scale + 0.5f);
		int dipHeight = (int) (height * scale + 0.5f);
		image.getLayoutParams().width = dipWidth;
		image.getLayoutParams().height = dipHeight;
		
		if(imageBitmap != null)image.setImageBitmap(imageBitmap);
		
		Toast toast = new Toast( active );
		
		int gravityCode = GravityStrings.getGravityCode( Gravity );
		// -1 means no gravity was recognised, so the toast keeps its default position.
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
