/*
 * Shows a status toast whose background is built from three bitmaps, a left piece, a body and a
 * right piece, picked by the alert type and drawn behind a message. showCustomText inflates the
 * alert layout and looks up every resource id by name through MyExtension.AS3_CONTEXT. It then
 * decodes the three drawables for the type and sizes each ImageView from its bitmap's pixel size
 * scaled by screen density. Last, it hands the layout to a new Toast with the requested gravity
 * and duration.
 */
package com.dravevel.toast.ShowToasts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.toast.MyExtension;
import com.dravevel.toast.ShowToasts.Utils.AlertTypes;
import com.dravevel.toast.ShowToasts.Utils.GravityStrings;

public class ShowAlertToast 
{
	/**
	 * type must equal AlertTypes success, fail or info. For any other value the three bitmaps stay
	 * null, and reading their width throws a NullPointerException before any toast is shown. type
	 * and textColor must not be null, since equals is called on them.
	 */
	public static void showCustomText(final Activity active, String textColor, String type, String message, String Gravity, boolean beLong ) 
	{
		// Get our custom layout.xml and inflate it so we have an object to reference.
		LayoutInflater inflater = active.getLayoutInflater();
		View layout = inflater.inflate( MyExtension.AS3_CONTEXT.getResourceId("layout.com_dravevel_toast_alert"), (ViewGroup) active.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.RelativeLayout1") ));
		
		ImageView leftCorner 	= (ImageView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.imageView6"));
		ImageView center 		= (ImageView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.imageView7"));
		ImageView rightCorner 	= (ImageView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.imageView5"));
		
		TextView text = (TextView) layout.findViewById(MyExtension.AS3_CONTEXT.getResourceId("id.textView6"));
		// A null message keeps the text the layout defines.
		if(message != null) text.setText(message);
		// An empty textColor keeps the layout's color; any other value goes to Color.parseColor,
		// which throws IllegalArgumentException for a string it cannot read.
		if( !textColor.equals("") )
		{
			text.setTextColor(Color.parseColor( textColor ) );
		}
		
		Bitmap bitmap_1 = null ;
		Bitmap bitmap_2 = null ;
		Bitmap bitmap_3 = null ;
		
		// Each branch loads all three pieces of one style, so the left, body and right images
		// always match.
		if( type.equals( AlertTypes.success ) )
		{
			bitmap_1 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_success_left_corner"));
			bitmap_2 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_success_body"));
			bitmap_3 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_success_right_corner"));	
		}
		if( type.equals( AlertTypes.fail ) )
		{
			bitmap_1 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_error_left_corner"));
			bitmap_2 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_error_body"));
			bitmap_3 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_error_right_corner"));	
		}
		if( type.equals( AlertTypes.info ) )
		{
			bitmap_1 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_info_left_corner"));
			bitmap_2 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_info_body"));
			bitmap_3 = BitmapFactory.decodeResource(MyExtension.AS3_CONTEXT.getActivity().getResources(), MyExtension.AS3_CONTEXT.getResourceId("drawable.com_dravevel_toast_info_right_corner"));	
		}	
			
		int w_1 = bitmap_1.getWidth();
		int h_1 = bitmap_1.getHeight();
		
		Log.d("", "layout w : " + w_1 + " / " + h_1);
		
		// scale the bitmap sizes relative to a 240 dpi baseline
		int dpi = MyExtension.AS3_CONTEXT.getActivity().getResources().getDisplayMetrics().densityDpi;
		// Example: at 480 dpi mult is 2.0, so a 20 by 50 bitmap is laid out at 40 by 100. At 320
		// dpi mult is about 1.33, and the int cast truncates the result to 26 by 66.
		double mult = dpi / (double) DisplayMetrics.DENSITY_HIGH;
        
		int dipWidth 	= (int)(w_1 * mult );
		int dipHeight 	= (int)(h_1 * mult );
        
		leftCorner.getLayoutParams().width 		= dipWidth;
		leftCorner.getLayoutParams().height 	= dipHeight;
		
		// The body and right piece use the same mult, so all three pieces scale by one factor and
		// keep their relative proportions.
		int w_2 = bitmap_2.getWidth();
		int h_2 = bitmap_2.getHeight();
		
		Log.d("", "layout w : " + w_2 + " / " + h_2);
		
		dipWidth 	= (int)(w_2 * mult );
		dipHeight 	= (int)(h_2 * mult );
		
		center.getLayoutParams().width 		= dipWidth;
		center.getLayoutParams().height 	= dipHeight;
		
		int w_3 = bitmap_3.getWidth();
		int h_3 = bitmap_3.getHeight();
		
		Log.d("", "layout w : " + w_3 + " / " + h_3);
		
		dipWidth 	= (int)(w_3 * mult );
		dipHeight 	= (int)(h_3 * mult );
		
		rightCorner.getLayoutParams().width 	= dipWidth;
		rightCorner.getLayoutParams().height 	= dipHeight;
		
		
		
		leftCorner.setImageBitmap( bitmap_1 );
		center.setImageBitmap( bitmap_2 );
		rightCorner.setImageBitmap( bitmap_3 );
		
		Toast toast = new Toast( active.getApplicationContext() );
		
		// A code of -1 from GravityStrings skips setGravity and leaves the toast at its default
		// position; a recognised code places it with zero offsets.
		int gravityCode = GravityStrings.getGravityCode( Gravity );
		if( gravityCode != -1 ) toast.setGravity( gravityCode, 0, 0 );
		toast.setDuration( beLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT );
		
		// The inflated layout replaces the toast's default content, and show needs a view set
		// first.
		toast.setView( layout );
		toast.show();
	}
}
