/*
 * Holds a view binding, the BaseActivity it belongs to and an int kind, all set once in the
 * constructor and kept in final fields.
 */
package app.coroutine;

import androidx.viewbinding.ViewBinding;

import com.ralterix.android.health.ui.BaseActivity;

import app.binding.ViewBindingHolderInterface;

public final class ViewBindingHolder implements ViewBindingHolderInterface {
    public final int kind;
    public final BaseActivity activity;
    public final ViewBinding binding;

    public ViewBindingHolder(ViewBinding viewBinding, BaseActivity baseActivity, int i) {
        this.kind = i;
        this.binding = viewBinding;
        this.activity = baseActivity;
    }

}
