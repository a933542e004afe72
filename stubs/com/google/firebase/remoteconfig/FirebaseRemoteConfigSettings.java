package com.google.firebase.remoteconfig;

/** Stand-in for the Firebase Remote Config settings; see FirebaseRemoteConfig. */
public class FirebaseRemoteConfigSettings {
    private final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean isDeveloperModeEnabled() {
        return developerMode;
    }

    public static class Builder {
        private boolean developerMode;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
