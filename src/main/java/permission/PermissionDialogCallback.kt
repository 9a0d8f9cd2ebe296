/*
 * Passes kind, owner and action unchanged to PermissionRequestCallback and adds no behaviour.
 */
package permission

import app.permission.PermissionRequestCallback

class PermissionDialogCallback(kind: Int, owner: Any, action: () -> Unit) : PermissionRequestCallback(kind, owner, action)
