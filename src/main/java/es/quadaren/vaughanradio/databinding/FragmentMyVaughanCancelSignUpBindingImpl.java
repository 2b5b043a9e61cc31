/*
 * Applies fonts to a fixed cancel sign-up layout of two buttons and three text views. The layout
 * has no binding variables, so the only dirty bit is 0x1, set by invalidateAll in the constructor,
 * and executeBindings sets the fonts on that pass.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

public class FragmentMyVaughanCancelSignUpBindingImpl extends FragmentMyVaughanCancelSignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView3;

    public FragmentMyVaughanCancelSignUpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 the root, 1 to 3 the text views, 4 the confirm button and
        // 5 the cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyVaughanCancelSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        // Clears each layout tag once the view is held in a field.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a concurrent invalidateAll is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The buttons and the second text view get the default font; the first and third text
            // views get semi-bold.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.cancelButton, this.cancelButton.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.confirmButton, this.confirmButton.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.textView1, this.textView1.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.textView2, this.textView2.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.textView3, this.textView3.getResources().getString(R.string.font_semi_bold));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
