// Stand-in for the XXPermissions callback: onDenied on denial, onGranted on grant.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onDenied(List<String> permissions, boolean never);

    void onGranted(List<String> permissions, boolean all);
}
