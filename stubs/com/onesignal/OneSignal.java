// Stand-in for the OneSignal push SDK (a push service, not rebuilt here): it receives no
// notifications and only keeps the settings that the app chose.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** How a notification that arrives while the app is in front is shown. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    private static OSInFocusDisplayOption inFocusDisplaying;
    private static boolean unsubscribeWhenNotificationsAreDisabled;

    public static Builder startInit(Context context) {
        // The context is ignored here, unlike OneSignal, which keeps it for init.
        return new Builder();
    }

    /** How notifications that arrive while the app is in front are shown; null before init. */
    public static OSInFocusDisplayOption getInFocusDisplaying() {
        return inFocusDisplaying;
    }

    public static boolean getUnsubscribeWhenNotificationsAreDisabled() {
        return unsubscribeWhenNotificationsAreDisabled;
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribe;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        public void init() {
            inFocusDisplaying = displayOption;
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
        }
    }
}
