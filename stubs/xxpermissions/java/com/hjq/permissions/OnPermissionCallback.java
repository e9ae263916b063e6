/* Stand-in for XXPermissions' result callback (see XXPermissions.java in this folder). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that were granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that were refused; never is true when the system won't ask again for one. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
