// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// its debug settings, kept as given.
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public class FacebookSdk {
    private static boolean isDebugEnabled;
    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    public static void setIsDebugEnabled(boolean enabled) {
        isDebugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}
