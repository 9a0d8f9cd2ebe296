// Stand-in for XXPermissions' Permission constants (JitPack only).
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = android.Manifest.permission.CAMERA;

    private Permission() {
    }
}
