/*
 * Autocomplete text field that applies a custom typeface picked from a layout attribute. Each
 * constructor reads the attribute in init, which maps its integer through setStyle(int) to a
 * FontStyle. setStyle(FontStyle) then loads the typeface via FontUtils and records it for
 * getStyle. The attribute is read from the TypedEditText styleable, so it accepts the same
 * typed_text_style value as the edit text widget.
 */
package com.cyvelia.brunei.core.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.cyvelia.brunei.core.utils.FontUtils;
import com.smartsoftasia.strollguamcore.R;

public class TypedAutoComplete extends AutoCompleteTextView {

    public static final String TAG = "TypedAutoComplete";

    private FontUtils.FontStyle mCurrentStyle;

    public TypedAutoComplete(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TypedAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TypedAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Skipped in the layout editor preview, where no font is applied and mCurrentStyle stays
        // null.
        if (!isInEditMode()) {
            int attrStyle;
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.TypedEditText, defStyle, 0);
            if (a == null) {
                attrStyle = 0;
            } else {
                attrStyle = a.getInteger(R.styleable.TypedEditText_typed_text_style, 0/*default*/);
                // The TypedArray must be recycled once the integer is read and must not be used
                // afterwards.
                a.recycle();
            }

            setStyle(attrStyle);
        }
    }

    public void setStyle(int attrStyle) {
        // Codes 0 to 3 map to regular, light, bold and semi-bold, and any other value, e.g. 7,
        // falls back to regular.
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
        // Requests a redraw so the new typeface shows immediately.
        invalidate();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Always filters with an empty string, ignoring the typed text
        String filterText = "";
        super.performFiltering(filterText, keyCode);
    }
}
