/*
 * Loads four typefaces from assets into a static map that getCustomTypeface reads, so init must
 * run first.
 */
package com.cyvelia.brunei.core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontUtils {

    public enum FontStyle {
        REGULAR, LIGHT, BOLD, SEMI_BOLD
    }

    private static HashMap<FontStyle, Typeface> sHashMapFonts;

    /**
     * Rebuilds the map on every call, reading each font file again from assets.
     */
    public static void init(Context context) {

        AssetManager mngr = context.getAssets();
        sHashMapFonts = new HashMap<>();

        sHashMapFonts.put(FontStyle.REGULAR, Typeface.createFromAsset(mngr, "fonts/Montserrat-Regular.otf"));
        sHashMapFonts.put(FontStyle.LIGHT, Typeface.createFromAsset(mngr, "fonts/Montserrat-Light.otf"));
        sHashMapFonts.put(FontStyle.BOLD, Typeface.createFromAsset(mngr, "fonts/Montserrat-Bold.otf"));
        sHashMapFonts.put(FontStyle.SEMI_BOLD, Typeface.createFromAsset(mngr, "fonts/Montserrat-Black.otf"));
    }

    /**
     * The context is not read; before init the map is null and the lookup throws
     * NullPointerException.
     */
    public static Typeface getCustomTypeface(Context context, FontStyle style) {
        return sHashMapFonts.get(style);
    }
}
