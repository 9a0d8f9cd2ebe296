package com.google.android.exoplayer2.analytics;

import android.app.Activity;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/** R8-merged PermissionX explain-reason lambda: explains the denied permissions with the caller's text. */
public final class c implements ExplainReasonCallback {

    public final int kind;
    public final Activity activity;
    public final String reason;

    public c(int kind, Activity activity, String reason) {
        this.kind = kind;
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, reason, "确定", "取消");
    }
}
