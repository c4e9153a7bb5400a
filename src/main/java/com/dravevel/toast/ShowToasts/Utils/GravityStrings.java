/*
 * Converts gravity names into android.view.Gravity flag values, and keeps string constants for the
 * names callers can pass in.
 */
package com.dravevel.toast.ShowToasts.Utils;

import android.view.Gravity;

public class GravityStrings
{

    public static String CENTER_VERTICAL		 	= "CENTER_VERTICAL";
    public static String CENTER 				 	= "CENTER";
    public static String CENTER_HORIZONTAL		 	= "CENTER_HORIZONTAL";

    public static String TOP				 	 	= "TOP";
    public static String RIGHT				 		= "RIGHT";
    public static String LEFT					 	= "LEFT";
    public static String buttom				 		= "BOTTOM";


    /**
     * Matching is exact and case-sensitive against string literals, not the fields above, so
     * reassigning a field changes nothing here; a null name throws NullPointerException, and any
     * name outside the first six checks, BOTTOM included, yields -1.
     */
    public static int getGravityCode(String Gravityname)
    {
        return 	Gravityname.equals("CENTER_VERTICAL") 				? Gravity.CENTER_VERTICAL:
                Gravityname.equals("CENTER") 				 		? Gravity.CENTER:
                Gravityname.equals("CENTER_HORIZONTAL") 	 		? Gravity.CENTER_HORIZONTAL:

                Gravityname.equals("TOP") 				 			? Gravity.TOP:
                Gravityname.equals("RIGHT") 				 		? Gravity.RIGHT:
                Gravityname.equals("LEFT") 	 						? Gravity.LEFT:

                Gravityname.equals("BOTTOM") 	 					? -1:

                        -1;
    }
}
