/*
 * Concrete binding for layout_forbidden that hides the whole scrollable screen once authData is
 * true, and applies fonts to its texts. setAuthData records the value and sets dirty bit 0x1,
 * while invalidateAll, called by the constructor, sets bit 0x2. executeBindings swaps the flags
 * out under the object lock. It recomputes the root visibility whenever either bit is set, and
 * reapplies fonts only for 0x2.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

public class LayoutForbiddenBindingImpl extends LayoutForbiddenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The image is located by id at index 4; slots 0 to 3 are filled by mapBindings without this
    // table.
    sViewsWithIds.put(R.id.forbidden_image, 4);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutForbiddenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 root, 1 title, 2 body, 3 button, 4 image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutForbiddenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.buttonAuth.setTag(null);
    this.forbiddenSectionBodyView.setTag(null);
    this.forbiddenSectionTitleView.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 falls inside the 0x3 mask, so a full refresh also recomputes visibility from the
        // current mAuthData.
        mDirtyFlags = 0x2L;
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
    // The value is cast to Boolean and unboxed, so null throws NullPointerException and a
    // non-Boolean throws ClassCastException; any other id returns false.
    if (4 == variableId) {
      setAuthData((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAuthData(boolean authData) {
    this.mAuthData = authData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 4 before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take and clear under the lock, so bits set during this pass survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean authData = mAuthData;
    int authDataViewGONEViewVISIBLE = 0;

    // Example: setAuthData(true) sets 0x1; since 0x1 & 0x3 is nonzero, the root gets View.GONE,
    // while the fonts stay as they are.
    if ((dirtyFlags & 0x3L) != 0) {

        if((dirtyFlags & 0x3L) != 0) {
            if(authData) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // Hidden once authentication data is present
        authDataViewGONEViewVISIBLE = ((authData) ? (View.GONE) : (View.VISIBLE));
    }
    // Semi-bold for the title and the default font for the button and body; applied only on a full
    // refresh, since they depend on no variable.
    if ((dirtyFlags & 0x2L) != 0) {
        String fontDefault = buttonAuth.getResources().getString(R.string.font_default);
        AppDataBindingUtils.setFont(this.buttonAuth, fontDefault);
        String fontDefault1 = forbiddenSectionBodyView.getResources().getString(R.string.font_default);
        AppDataBindingUtils.setFont(this.forbiddenSectionBodyView, fontDefault1);
        String fontSemiBold = forbiddenSectionTitleView.getResources().getString(R.string.font_semi_bold);
        AppDataBindingUtils.setFont(this.forbiddenSectionTitleView, fontSemiBold);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Visibility is set on the root NestedScrollView, so the whole screen disappears rather
        // than a single child.
        this.mboundView0.setVisibility(authDataViewGONEViewVISIBLE);
    }
  }
}
