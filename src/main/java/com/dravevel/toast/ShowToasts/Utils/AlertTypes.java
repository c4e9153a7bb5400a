/*
 * Holds the alert type names that the alert toast is tested with.
 */
package com.dravevel.toast.ShowToasts.Utils;

public class AlertTypes
{

    public static String success				 	= "success";
    public static String fail				 		= "fail";
    public static String info				 		= "info";
}
