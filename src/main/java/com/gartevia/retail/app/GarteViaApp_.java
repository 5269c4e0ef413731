/*
 * Generated subclass that stores itself as the static instance before the app's onCreate runs, so
 * getInstance already works during startup; setForTesting replaces that instance.
 */
package com.gartevia.retail.app;

public final class GarteViaApp_
    extends GarteViaApp
{

    private static GarteViaApp INSTANCE_;

    public static GarteViaApp getInstance() {
        return INSTANCE_;
    }

    public void onCreate() {
        GarteViaApp_.INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }

    public static void setForTesting(GarteViaApp application) {
        INSTANCE_ = application;
    }

}
