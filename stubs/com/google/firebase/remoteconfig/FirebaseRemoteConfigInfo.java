package com.google.firebase.remoteconfig;

/** Stand-in for the Firebase Remote Config state; see FirebaseRemoteConfig. */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }
}
