// Stand-in for the androidhelper library's DateHelper: only extended (the app's own date helper
// adds its static formatters), so it has no members of its own.
package com.gregb.library.androidhelper.helper;

public class DateHelper {
}
