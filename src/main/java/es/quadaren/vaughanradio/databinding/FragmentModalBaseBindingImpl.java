/*
 * Pushes a ModalData object and an in-progress flag into the views of a modal layout: title,
 * message, image, close icon, action button and progress bar. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock, then updates only the view groups whose mask matches. Bit 0x1 marks
 * modal data, 0x2 the progress flag and 0x4 a full refresh, so masks 0x5 and 0x6 both include the
 * full-refresh bit. Fonts are applied only on a full refresh, which the constructor triggers once.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

public class FragmentModalBaseBindingImpl extends FragmentModalBaseBinding  {

    /**
     * Both static tables are null, so every bound view is located through its layout tag and none
     * through an id lookup.
     */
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

    public FragmentModalBaseBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated tree. As the casts below show, slot 0
        // is the root, 1 the image, 2 the title, 3 the message, 4 the button, 5 the close icon and
        // 6 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentModalBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag each view carried in the layout, now that the view is held in its field.
        this.modalButton.setTag(null);
        this.modalClose.setTag(null);
        this.modalImage.setTag(null);
        this.modalMessage.setTag(null);
        this.modalProgress.setTag(null);
        this.modalTitle.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first pass, which sets every view because bit 0x4 falls inside all three masks.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already selects every update in
                // executeBindings, so any older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or invalidateAll has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setModalData((ModalData) variable);
        }
        else if (20 == variableId) {
            setInProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModalData(@Nullable ModalData ModalData) {
        // A second call before the rebind runs just replaces the value; the bit stays set, so one
        // pass shows the newest data.
        this.mModalData = ModalData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 27 that setVariable accepts. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModalData modalData = mModalData;
        boolean inProgress = mInProgress;
        java.lang.String modalDataButtonText = null;
        java.lang.String modalDataMessage = null;
        int modalDataImageId = 0;
        boolean modalDataMessageEmpty = false;
        int modalDataHiddenCloseButtonViewGoneViewVisible = 0;
        boolean inProgressFalse = false;
        int modalDataMessageEmptyViewGoneViewVisible = 0;
        boolean modalDataTitleEmpty = false;
        boolean modalDataHiddenCloseButton = false;
        java.lang.String modalDataTitle = null;
        int inProgressViewVisibleViewGone = 0;

        // Mask 0x6 covers a changed progress flag or a full refresh. For example, inProgress true
        // gives a disabled button and a VISIBLE progress bar; false gives an enabled button and a
        // GONE progress bar.
        if ((dirtyFlags & 0x6L) != 0) {



                if (inProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                    // read !inProgress
            inProgressFalse = !inProgress;
                // read inProgress ? View.VISIBLE : View.GONE
            inProgressViewVisibleViewGone = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // With null modal data the defaults above stay: null texts, image id 0 and every
                // empty or hidden flag false. Title, message and close icon therefore end up
                // VISIBLE with no text.
                if (modalData != null) {
                    // read modalData.buttonText
                    modalDataButtonText = modalData.getButtonText();
                    // read modalData.title
                    modalDataTitle = modalData.getTitle();
                    // read modalData.message
                    modalDataMessage = modalData.getMessage();
                    // read modalData.imageId
                    modalDataImageId = modalData.getImageId();
                    // read modalData.isMessageEmpty()
                    modalDataMessageEmpty = modalData.isMessageEmpty();
                    // read modalData.isHiddenCloseButton()
                    modalDataHiddenCloseButton = modalData.isHiddenCloseButton();
                    // read modalData.isTitleEmpty()
                    modalDataTitleEmpty = modalData.isTitleEmpty();
                }


                // Each true flag hides its view: an empty message, an empty title or a
                // hidden-close flag yields GONE for that view, otherwise VISIBLE.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modalDataMessageEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modalDataHiddenCloseButton) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modalDataTitleEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read modalData.isMessageEmpty() ? View.GONE : View.VISIBLE
                modalDataMessageEmptyViewGoneViewVisible = ((modalDataMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read modalData.isHiddenCloseButton() ? View.GONE : View.VISIBLE
                modalDataHiddenCloseButtonViewGoneViewVisible = ((modalDataHiddenCloseButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after all values are computed, and a change to one variable
        // leaves the other group untouched. For example, calling only setInProgress sets 0x2,
        // which passes 0x6 but neither 0x5 nor 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            this.modalButton.setEnabled(inProgressFalse);
            this.modalProgress.setVisibility(inProgressViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalButton, modalDataButtonText);
            this.modalClose.setVisibility(modalDataHiddenCloseButtonViewGoneViewVisible);
            // The image id goes to AppDataBindingUtils.setSrcCompat, including 0 when modal data
            // is null.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.modalImage, modalDataImageId);
            this.modalMessage.setVisibility(modalDataMessageEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalMessage, modalDataMessage);
            this.modalTitle.setVisibility(((modalDataTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalTitle, modalDataTitle);
        }
        // Fonts depend on no variable, so only the full-refresh bit reapplies them: the default
        // font for button and message, semi-bold for the title.
        if ((dirtyFlags & 0x4L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.modalButton, this.modalButton.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.modalMessage, this.modalMessage.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.modalTitle, this.modalTitle.getResources().getString(R.string.font_semi_bold));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
