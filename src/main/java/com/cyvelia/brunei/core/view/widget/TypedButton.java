/*
 * Button that applies a custom typeface chosen by the typed_text_style layout attribute, read from
 * its own TypedButton styleable. Every constructor funnels into init, which turns the attribute
 * integer into a FontStyle through setStyle(int). setStyle(FontStyle) then loads the font through
 * FontUtils, applies it and remembers it for getStyle. It also routes setBackground to whichever
 * API exists on the running platform version.
 */
package com.cyvelia.brunei.core.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.cyvelia.brunei.core.utils.FontUtils;
import com.smartsoftasia.strollguamcore.R;

public class TypedButton extends Button {

    private FontUtils.FontStyle mCurrentStyle;

    public TypedButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TypedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TypedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypedButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Not run in the layout editor preview, so getStyle returns null there.
        if (!isInEditMode()) {
            int attrStyle;
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.TypedButton, defStyle, 0);
            if (a == null) {
                attrStyle = 0;
            } else {
                attrStyle = a.getInteger(R.styleable.TypedButton_typed_text_style, 0/*default*/);
                // Recycling returns the pooled TypedArray, so it must come after the integer is
                // read.
                a.recycle();
            }

            setStyle(attrStyle);
        }
    }

    public void setStyle(int attrStyle) {
        // Unknown codes fall back to regular, e.g. 5 gives FontStyle.REGULAR.
        switch (attrStyle) {
            case 0:
                setStyle(FontUtils.FontStyle.REGULAR);
                break;
            case 1:
                setStyle(FontUtils.FontStyle.LIGHT);
                break;
            case 2:
                setStyle(FontUtils.FontStyle.BOLD);
                break;
            case 3:
                setStyle(FontUtils.FontStyle.SEMI_BOLD);
                break;
            default:
                setStyle(FontUtils.FontStyle.REGULAR);
                break;
        }
    }

    public FontUtils.FontStyle getStyle() {
        return mCurrentStyle;
    }

    public void setStyle(FontUtils.FontStyle style) {
        Typeface face = FontUtils.getCustomTypeface(getContext(),style);
        setTypeface(face);
        mCurrentStyle = style;
        invalidate();
    }

    @Override
    public void setBackground(Drawable background) {
        // setBackground was added in Jelly Bean, so older versions use the deprecated
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackgroundDrawable(background);
        } else {
            super.setBackground(background);
        }
    }
}
