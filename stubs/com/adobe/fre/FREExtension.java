// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only what this extension uses.
package com.adobe.fre;

/** What the runtime loads first: it initializes the extension, asks it for contexts and disposes it. */
public interface FREExtension
{
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
