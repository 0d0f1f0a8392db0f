/*
 * Extends the font-styled edit text so validation state appears only as an icon at the right edge,
 * either an error icon or a valid icon depending on which method the caller invokes.
 */
package com.cyvelia.brunei.core.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.smartsoftasia.strollguamcore.R;

public class StrollEditText extends TypedEditText {

    public static final String TAG = "StrollEditText";

    public StrollEditText(Context context) {
        super(context);
    }

    public StrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setError() {
        Drawable errorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.edittext_error);
        // setCompoundDrawables draws with the drawable's existing bounds, so without sizing it to
        // its intrinsic size the icon may not appear.
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
        setError(null, errorDrawable);
    }

    @Override
    public void setError(CharSequence error) {
        Drawable errorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.edittext_error);
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
        setError(error, errorDrawable);
    }

    /**
     * Uses the error path with the valid icon, so a later setError call swaps the icon back.
     */
    public void setSuccess() {
        Drawable validDrawable = ContextCompat.getDrawable(getContext(), R.drawable.edittext_valid);
        validDrawable.setBounds(0, 0, validDrawable.getIntrinsicWidth(), validDrawable.getIntrinsicHeight());
        setError(null, validDrawable);
    }

    /**
     * Passing null for the other three slots clears any left, top or bottom drawable already set.
     */
    @Override
    public void setError(CharSequence error, Drawable drawable) {
        // Only shows the drawable on the right; the error text is not displayed
        setCompoundDrawables(null, null, drawable, null);
    }

}
