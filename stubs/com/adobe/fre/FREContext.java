// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only what this extension uses.
package com.adobe.fre;

import java.util.Map;

import android.app.Activity;

/** An extension context: the functions ActionScript can call, and the Activity the app runs in. */
public abstract class FREContext
{
    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity()
    {
        return activity;
    }

    /** Not part of AIR's API: the host stand-in hands over the Activity here, as the runtime does before any call. */
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    /** Looks up "type.name", e.g. "layout.main" or "id.title", in the Activity's package. */
    public int getResourceId(String resourceString)
    {
        int dot = resourceString.indexOf('.');
        int id = dot < 0 ? 0 : activity.getResources().getIdentifier(
                resourceString.substring(dot + 1), resourceString.substring(0, dot), activity.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no resource " + resourceString);
        return id;
    }
}
