// Stand-in for the Vungle mediation adapter, which cannot be had here: only the class that names
// the adapter in an ad request.
package com.vungle.mediation;

public class VungleAdapter {
}
