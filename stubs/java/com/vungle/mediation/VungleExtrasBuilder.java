// Stand-in for the Vungle mediation adapter, which cannot be had here: the extras bundle holds what
// it was given.
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final Bundle extras = new Bundle();

    public VungleExtrasBuilder(String[] placements) {
        extras.putStringArray("allPlacements", placements);
    }

    public VungleExtrasBuilder setSoundEnabled(boolean enabled) {
        extras.putBoolean("soundEnabled", enabled);
        return this;
    }

    public Bundle build() {
        return extras;
    }
}
