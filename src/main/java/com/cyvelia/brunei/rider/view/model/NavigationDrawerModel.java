/*
 * Holds one drawer entry as a string resource id and a drawable resource id, resolving the title
 * text only when asked, against the given Context.
 */
package com.cyvelia.brunei.rider.view.model;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class NavigationDrawerModel {

    public static final String TAG = NavigationDrawerModel.class.getSimpleName();

    @StringRes
    public int title;
    @DrawableRes
    public int image;

    public NavigationDrawerModel() {
    }

    public NavigationDrawerModel(@StringRes int title,@DrawableRes int image) {
        this.title = title;
        this.image = image;
    }

    /**
     * The no-argument constructor leaves title at 0, and getString(0) throws
     * Resources.NotFoundException, so title must be set first.
     */
    public String getTitle(Context context){
        return context.getString(title);
    }
}
