/*
 * Text view that applies a custom typeface picked by the typed_text_style attribute of its
 * TypedTextView styleable, using the same code-to-style mapping as the other typed widgets.
 * Construction reads the attribute in init and passes it through setStyle(int) to
 * setStyle(FontStyle), which loads and applies the font and records it for getStyle. It also
 * offers a one-argument way to put a drawable resource on the left, plus a check for blank text.
 */
package com.cyvelia.brunei.core.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyvelia.brunei.core.utils.FontUtils;
import com.smartsoftasia.strollguamcore.R;

public class TypedTextView extends TextView {

    private FontUtils.FontStyle mCurrentStyle;

    public TypedTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TypedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TypedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Skipped in the layout editor preview, leaving mCurrentStyle null.
        if (!isInEditMode()) {
            int attrTextStyle;
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.TypedTextView, defStyle, 0);
            if (a == null) {
                attrTextStyle = 0;
            } else {
                attrTextStyle = a.getInteger(R.styleable.TypedTextView_typed_text_style, 0/*default*/);
                a.recycle();
            }

            setStyle(attrTextStyle);
        }
    }

    public void setStyle(int attrStyle) {
        // Codes 0 to 3 give regular, light, bold and semi-bold, and other codes such as 4 give
        // regular.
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

    /**
     * The intrinsic-bounds variant sizes the drawable itself, and the null arguments clear the
     * top, right and bottom drawables.
     */
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left) {
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), left), null, null, null);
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

    public boolean isEmpty() {
        // Whitespace is trimmed first, so text made only of spaces counts as empty.
        String ed_text = getText().toString().trim();
        return ed_text.isEmpty() || ed_text.length() == 0 || ed_text.equals("");
    }
}
