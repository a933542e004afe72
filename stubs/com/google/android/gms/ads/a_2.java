package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdListener (not served by Maven Central), under the name the
 * app's code uses. Callbacks: a(int) load failed, h() loaded, e() closed; d, f, g and i are the
 * opened/clicked/left/impression events, which never happen here.
 */
public abstract class a_2 {
    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }
}
