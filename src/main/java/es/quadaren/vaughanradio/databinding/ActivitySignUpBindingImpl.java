/*
 * Implements the sign-up binding. It locates every view of activity_sign_up once, then keeps some
 * of them in step with the completeInfo flag. mapBindings fills a 30-slot array: slots 0 to 15
 * hold the root and the views with expressions, and sViewsWithIds places the remaining id-only
 * views in 16 to 29. Changes flow through mDirtyFlags. setCompleteInfo and invalidateAll set bits
 * and request a rebind; executeBindings later takes and clears those bits under the lock and does
 * only the work they call for. Fonts are applied only on a full refresh, while title text and
 * social-row visibility follow every change of the flag.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    /**
     * No included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns view ids to slots 16 to 29, and the constructor reads the views back at these
        // same indices. For example, R.id.toolbar lands in bindings[17] and becomes the toolbar
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.sign_up_form, 18);
        sViewsWithIds.put(R.id.ic_fb, 19);
        sViewsWithIds.put(R.id.ic_google, 20);
        sViewsWithIds.put(R.id.sign_up_social_gdpr, 21);
        sViewsWithIds.put(R.id.sign_up_first_name, 22);
        sViewsWithIds.put(R.id.sign_up_last_name, 23);
        sViewsWithIds.put(R.id.sign_up_email, 24);
        sViewsWithIds.put(R.id.sign_up_password, 25);
        sViewsWithIds.put(R.id.sign_up_password_repeated, 26);
        sViewsWithIds.put(R.id.sign_up_birthday, 27);
        sViewsWithIds.put(R.id.sign_up_postal_code, 28);
        sViewsWithIds.put(R.id.sign_up_vaughan_gdpr, 29);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    /**
     * mapBindings walks root once and returns the 30-slot array (indices 0 to 29) that the private
     * constructor unpacks.
     */
    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the views in ActivitySignUpBinding's parameter order.
        // Slot 0 is the root CoordinatorLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (es.quadaren.vaughanradio.ui.views.GpdrCheckbox) bindings[21]
            , (es.quadaren.vaughanradio.ui.views.GpdrCheckbox) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        // Clears the tags that mapBindings used to find the views carrying expressions.
        this.buttonSignUp.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Slots 1, 3, 5, 6 and 7 have no field in the base class, so they are kept here. Slot 6 is
        // a plain View whose only binding is its visibility.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.signUpBirthdayLayout.setTag(null);
        this.signUpEmailLayout.setTag(null);
        this.signUpFbButton.setTag(null);
        this.signUpFirstNameLayout.setTag(null);
        this.signUpGoogleButton.setTag(null);
        this.signUpLastNameLayout.setTag(null);
        this.signUpPasswordLayout.setTag(null);
        this.signUpPasswordRepeatedLayout.setTag(null);
        this.signUpPostalCodeLayout.setTag(null);
        // Stores this binding on root so it can be looked up from the root view.
        setRootTag(root);
        // Schedules the first executeBindings. That pass applies the fonts, plus the title and
        // visibility for completeInfo still false.
        invalidateAll();
    }

    /**
     * Writes 0x2, the full-refresh bit, replacing any pending bits. executeBindings treats 0x2 as
     * the signal to apply fonts, and through the 0x3 mask also to apply the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings. It reads under the same lock the
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 8 is the one setCompleteInfo notifies with. Any other id leaves the binding
     * untouched and returns false. The value is unboxed to boolean, so null or a non-Boolean
     * throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCompleteInfo((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks only the flag as changed. The next executeBindings updates title and
     * visibility but skips the fonts.
     */
    @Override
    public void setCompleteInfo(boolean CompleteInfo) {
        this.mCompleteInfo = CompleteInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable objects are bound (local field count 0), so there is never a field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock before doing any work. A set that arrives
     * during the pass raises fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completeInfo = mCompleteInfo;
        java.lang.String androidR2StringMyVaughanWelcomeTitleMboundView1CompleteInfoAndroidR2StringSignUpTitleMboundView1 = null;
        int completeInfoViewGONEViewVISIBLE = 0;

        // 0x3 covers both a flag change (0x1) and a full refresh (0x2), so either one recomputes
        // the title string and the shared visibility value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (completeInfo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }


                // read completeInfo ? my_vaughan_welcome_title : sign_up_title
                androidR2StringMyVaughanWelcomeTitleMboundView1CompleteInfoAndroidR2StringSignUpTitleMboundView1 = ((completeInfo) ? (mboundView1.getResources().getString(R.string.my_vaughan_welcome_title)) : (mboundView1.getResources().getString(R.string.sign_up_title)));
            // read CompleteInfo ? View.GONE : View.VISIBLE
            completeInfoViewGONEViewVISIBLE = ((completeInfo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The fonts depend only on string resources, never on completeInfo, so they run only on
        // the 0x2 full refresh. mboundView7 gets font_semi_bold and every other view here gets
        // font_default.
        if ((dirtyFlags & 0x2L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.buttonSignUp, this.buttonSignUp.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpBirthdayLayout, this.signUpBirthdayLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpEmailLayout, this.signUpEmailLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpFirstNameLayout, this.signUpFirstNameLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpLastNameLayout, this.signUpLastNameLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpPasswordLayout, this.signUpPasswordLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpPasswordRepeatedLayout, this.signUpPasswordRepeatedLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.signUpPostalCodeLayout, this.signUpPostalCodeLayout.getResources().getString(R.string.font_default));
        }
        // With completeInfo true, mboundView1 shows my_vaughan_welcome_title, and mboundView6,
        // mboundView7, signUpFbButton and signUpGoogleButton turn GONE. With false, mboundView1
        // shows sign_up_title and those four views are VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidR2StringMyVaughanWelcomeTitleMboundView1CompleteInfoAndroidR2StringSignUpTitleMboundView1);
            this.mboundView6.setVisibility(completeInfoViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(completeInfoViewGONEViewVISIBLE);
            this.signUpFbButton.setVisibility(completeInfoViewGONEViewVISIBLE);
            this.signUpGoogleButton.setVisibility(completeInfoViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
