package com.google.android.ads.nativetemplates;

/**
 * Stand-in for the template style (NativeTemplateStyle) of Google's native-ads sample module,
 * under the name the app's code uses; its builder a_3 builds with a().
 */
public class a_2 {
    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }
}
