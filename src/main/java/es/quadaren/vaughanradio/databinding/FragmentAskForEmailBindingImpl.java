/*
 * Binds the ask-for-email layout, which has no variables or observed fields, so its only work is
 * applying fonts to four views. The constructor collects the views into a 7-slot array, hands the
 * named ones to the superclass and calls invalidateAll. executeBindings then finds bit 0x1 set and
 * applies the fonts; after that, no data change can request another rebind.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

public class FragmentAskForEmailBindingImpl extends FragmentAskForEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed here; slots 5 and 6 hold the email
        // field and the close icon.
        sViewsWithIds.put(R.id.ask_for_email, 5);
        sViewsWithIds.put(R.id.modal_close, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * -1 marks everything as pending until invalidateAll sets 0x1, the single bit this binding
     * uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentAskForEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAskForEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange reporting every change as
        // unhandled.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on the root and on the four views that receive fonts; the two id-mapped
        // views are left untouched.
        this.modalButton.setTag(null);
        this.modalMessage.setTag(null);
        this.validateUserCodeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // The flags are read and reset under the lock, so an invalidateAll arriving during
            // this pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so fonts are applied only on a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.modalButton, this.modalButton.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.modalMessage, this.modalMessage.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.validateUserCodeLayout, this.validateUserCodeLayout.getResources().getString(R.string.font_default));
        }
    }
}
