/*
 * Wraps PermissionX requests behind a message dialog that stays open until the result arrives.
 * Each method shows a dialog from DialogUtils, then registers a reason callback that shows
 * PermissionX's request-reason dialog for the denied permissions with fixed button labels. It then
 * passes the message dialog and the caller's callback to a PermissionCallback, which dismisses the
 * dialog on result and runs the callback only when all were granted. The methods differ only in
 * permissions, texts and the callback kind (0, 1 or 2), and all three kinds lead to the same
 * handling.
 */
package app.dialog2;

import app.health.prirarix.ToolAction;

import common.DialogUtils;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.util.List;

import com.permissionx.guolindev.PermissionMediator;

import com.permissionx.guolindev.request.PermissionBuilder;

import kotlin.jvm.functions.Function0;

public abstract class PermissionRequests
{
    public static final List mediaImagePermissions;
    public static final List storagePermissions;
    public static final List galleryPermissions;
    
    static {
        mediaImagePermissions = kotlin.collections.CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES");
        storagePermissions = kotlin.collections.CollectionsKt.listOf(new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" });
        // This local shadows the static field of the same name, so the field must be read through
        // the qualified PermissionRequests.storagePermissions.
        List storagePermissions;
        // galleryPermissions is fixed once at class load from SDK_INT. Below 33 it is the write
        // and read external storage pair; from 33 on it is the single READ_MEDIA_IMAGES
        // permission.
        if (Build.VERSION.SDK_INT < 33) {
            storagePermissions = PermissionRequests.storagePermissions;
        }
        else {
            storagePermissions = PermissionRequests.mediaImagePermissions;
        }
        galleryPermissions = storagePermissions;
    }
    
    public static final void showCameraPermissionDialog(final FragmentActivity fragmentActivity, final ToolAction data) {
        final QMUIBaseDialog dialog = DialogUtils.createMessageDialog(fragmentActivity, "\u6743\u9650\u63d0\u793a", "\u6253\u5f00\u95ea\u5149\u706f\u529f\u80fd\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u83b7\u5f97\u76f8\u673a\u6743\u9650");
        dialog.show();
        final PermissionBuilder builder = new PermissionMediator(fragmentActivity).permissions("android.permission.CAMERA");
        builder.explainReasonCallback = (scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "打开闪光灯功能需要相机权限，请获得相机权限", "确定", "取消");
        builder.request(new PermissionCallback(dialog, data, 0));
    }
    
    public static final void showStoragePermissionDialog(final FragmentActivity fragmentActivity, final Function0 data) {
        com.bumptech.glide.c.E(fragmentActivity, "<this>");
        final QMUIBaseDialog dialog = DialogUtils.createMessageDialog(fragmentActivity, "\u6587\u4ef6\u8bfb\u5199\u6743\u9650", "\u83b7\u53d6\u8bfb\u5199\u6743\u9650\u662f\u4e3a\u4e86\u5b9e\u73b0\u5bfc\u51fa\u6587\u4ef6\u529f\u80fd");
        dialog.show();
        // Because this uses galleryPermissions, on API 33 and above the storage prompt asks for
        // media images rather than external storage.
        final PermissionBuilder builder = new PermissionMediator(fragmentActivity).permissions(PermissionRequests.galleryPermissions);
        builder.explainReasonCallback = (scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "获取读写权限是为了实现导出文件功能", "确定", "取消");
        builder.request(new PermissionCallback(dialog, data, 1));
    }
    
    /**
     * s and s2 feed the message dialog and s3 becomes the text of the request-reason dialog; none
     * of them is null-checked here.
     */
    public static final void requestPermissionsWithDialog(final FragmentActivity fragmentActivity, final List list, final String s, final String s2, final String s3, final Function0 data) {
        com.bumptech.glide.c.E(fragmentActivity, "<this>");
        com.bumptech.glide.c.E(list, "permissions");
        final QMUIBaseDialog dialog = DialogUtils.createMessageDialog(fragmentActivity, s, s2);
        dialog.show();
        final PermissionBuilder builder = new PermissionMediator(fragmentActivity).permissions(list);
        builder.explainReasonCallback = (scope, deniedList) -> scope.showRequestReasonDialog(deniedList, s3, "确定", "取消");
        builder.request(new PermissionCallback(dialog, data, 2));
    }
}
