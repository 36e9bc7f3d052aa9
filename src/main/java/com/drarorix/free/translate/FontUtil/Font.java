/*
 * Keeps asset paths for a set of fonts under Font/ and exposes one static factory per path that
 * returns a Typeface. Each factory passes its path to Typeface.createFromAsset on the context's
 * AssetManager. Nothing is cached, so every call reads the asset again and returns a new Typeface.
 * A path that does not exactly match a file in the assets folder, including spaces, case and
 * extension, makes loading fail at runtime.
 */
package com.drarorix.free.translate.FontUtil;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Has no state beyond the static path strings, so any Context whose resources reach the app's
 * assets can be passed to the factories.
 */
public class Font {
    /**
     * Paths are relative to the assets root and are neither private nor final, so any class in
     * FontUtil can reassign one and change what its factory loads.
     */
    static String stc_regular = "Font/STCRegular.otf";
    static String sfpro_light = "Font/SF-Pro-Display-Light.otf";
    static String sfpro_regular = "Font/SF-Pro-Display-Regular.otf";
    static String sfpro_medieum = "Font/SF-Pro-Display-Medium";
    static String sfpro_semibold = "Font/SF-Pro-Display-Semibold.otf";
    static String sfpro_bold = "Font/SFProDisplayBold.otf";
    static String nanami_medium = "Font/NanamiRoundedPro-Medium.otf";
    static String nanami_bold = "Font/NanamiRoundedPro-Bold.otf";
    static String nanami_light = "Font/NanamiRoundedPro-Light.otf";
    static String nanami_regular = "Font/NanamiRoundedPro-Regular.otf";
    static String elianto = "Font/Elianto-Regular.otf";
    static String organo = "Font/Organo.ttf";
    /**
     * The space in this file name is part of the asset path as written, with no escaping or
     * encoding.
     */
    static String prime_regular = "Font/Prime Regular.otf";
    static String prime_light = "Font/Prime Light.otf";
    static String ubuntu_regular = "Font/Ubuntu-Regular.ttf";
    static String ubuntu_medium = "Font/Ubuntu-Medium.ttf";
    static String ubuntu_bold = "Font/Ubuntu-Bold.ttf";
    static String ubuntu_light = "Font/Ubuntu-Light.ttf";


    /**
     * Every factory below follows this same pattern and differs only in the path field it reads.
     */
    public static Typeface stc_regular_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), stc_regular);
    }

    public static Typeface sfpro_light_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), sfpro_light);
    }

    public static Typeface sfpro_regular_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), sfpro_regular);
    }

    public static Typeface sfpro_medieum_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), sfpro_medieum);
    }

    public static Typeface sfpro_semibold_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), sfpro_semibold);
    }

    public static Typeface sfpro_bold_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), sfpro_bold);
    }

    public static Typeface nanami_medium_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), nanami_medium);
    }

    public static Typeface nanami_bold_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), nanami_bold);
    }

    public static Typeface nanami_light_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), nanami_light);
    }

    public static Typeface nanami_regular_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), nanami_regular);
    }

    public static Typeface elianto_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), elianto);
    }

    public static Typeface organo_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), organo);
    }

    /**
     * Unlike the other factories, this method and prime_light have no _font suffix, so their names
     * match the path fields they read.
     */
    public static Typeface prime_regular(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), prime_regular);
    }

    public static Typeface prime_light(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), prime_light);
    }

    /**
     * UbuntuRegularEditText calls this method from each of its constructors.
     */
    public static Typeface ubuntu_regular_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), ubuntu_regular);
    }

    public static Typeface ubuntu_medium_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), ubuntu_medium);
    }

    public static Typeface ubuntu_bold_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), ubuntu_bold);
    }

    public static Typeface ubuntu_light_font(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), ubuntu_light);
    }
}
