// Stand-in for XXPermissions: told which of the requested permissions are granted, and whether all are.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
}
