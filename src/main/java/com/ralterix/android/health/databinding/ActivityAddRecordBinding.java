/*
 * Inflates the activity_add_record layout and keeps its LinearLayout root together with four
 * EditText inputs. The constructor looks up each input once by id, so callers read and write the
 * entries through fields instead of searching the tree again. The static inflate methods are the
 * usual entry points, and the constructor can also wrap a root that is already inflated.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_add_record. */
public final class ActivityAddRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText sbpTv;
    public final EditText dbpTv;
    public final EditText pulseEt;
    public final EditText sugarTv;

    /**
     * Each lookup runs once here. findViewById returns null when no view under the root has that
     * id, and the field then stays null.
     */
    public ActivityAddRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.sbpTv = rootView.findViewById(R.id.sbpTv);
        this.dbpTv = rootView.findViewById(R.id.dbpTv);
        this.pulseEt = rootView.findViewById(R.id.pulseEt);
        this.sugarTv = rootView.findViewById(R.id.sugarTv);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root. The view is then attached by hand on the next line, but only when asked.
        View v = inflater.inflate(R.layout.activity_add_record, parent, false);
        if (attachToParent) parent.addView(v);
        return new ActivityAddRecordBinding((LinearLayout) v);
    }
}
