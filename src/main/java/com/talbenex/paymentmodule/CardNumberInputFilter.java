/*
 * Keeps only the digit characters of text being entered. A SpannableStringBuilder source is edited
 * in place and returned; any other source yields a new string of its digits, so "12-34" becomes
 * "1234".
 */
package com.talbenex.paymentmodule;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

final class CardNumberInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (source instanceof SpannableStringBuilder) {
			SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder)source;
			// Walking backward keeps the indices of characters not yet visited valid after each
			// delete.
			for (int i = end - 1; i >= start; i--) {
				char currentChar = source.charAt(i);
				if (!Character.isDigit(currentChar)) {
					sourceAsSpannableBuilder.delete(i, i+1);
				}
			}
			return source;
		} else {
			StringBuilder filteredStringBuilder = new StringBuilder();
			for (int i = start; i < end; i++) {
				char currentChar = source.charAt(i);
				if (Character.isDigit(currentChar)) {
					filteredStringBuilder.append(currentChar);
				}
			}
			return filteredStringBuilder.toString();
		}
  }
  
}
