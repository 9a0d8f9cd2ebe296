package androidx.constraintlayout.core.state;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/** R8-merged PermissionX explain-reason lambdas: 28 camera (flashlight), 29 file storage (export). */
public final class b implements ExplainReasonCallback {

    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        String message = kind == 28 ? "打开闪光灯功能需要相机权限，请获得相机权限" : "获取读写权限是为了实现导出文件功能";
        scope.showRequestReasonDialog(deniedList, message, "确定", "取消");
    }
}
