// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only what this extension uses.
package com.adobe.fre;

/** A Java function that ActionScript calls by the name its context maps it to. */
public interface FREFunction
{
    FREObject call(FREContext context, FREObject[] args);
}
