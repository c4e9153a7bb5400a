/*
 * Creates the extension context and keeps the newest one in a static field, which dispose clears.
 */
package com.dravevel.toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's entry point, which the AIR runtime loads. The context it makes is kept in AS3_CONTEXT, where
 * the Show* classes look their resources up.
 */
public class MyExtension implements FREExtension
{
	public static FREContext AS3_CONTEXT;
	
	@Override
	public void initialize()
	{
	}
	
	@Override
	public FREContext createContext( String contextType )
	{
		// Each call replaces AS3_CONTEXT, so only the most recently created context is reachable
		// through it.
		AS3_CONTEXT = new MyExtensionContext();
		return AS3_CONTEXT;
	}
	
	@Override
	public void dispose()
	{
		AS3_CONTEXT = null;
	}
}
