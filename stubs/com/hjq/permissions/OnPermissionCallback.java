// Replacement of the XXPermissions library (com.hjq.permissions) for this build.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param all whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never whether one of them is denied for good (the system will not ask again)
     */
    void onDenied(List<String> permissions, boolean never);

}
