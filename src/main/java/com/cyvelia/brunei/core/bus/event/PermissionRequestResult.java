/*
 * Event bundling a permission request code with the permission names and their grant results; the
 * constructor stores both array references as given.
 */
package com.cyvelia.brunei.core.bus.event;

public class PermissionRequestResult {
    public final static String TAG = "UserUpdate";
    public int code;

    public String[] permissions;

    public int[] grantResults;

    public PermissionRequestResult(int code, String[] permissions, int[] grantResults) {
        this.code = code;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
