/*
 * Concrete binding for item_settings_support that maps the inflated views to fields and applies a
 * font to its single text view. The constructor collects the views, clears their tags and calls
 * invalidateAll, which sets dirty bit 0x1 and schedules a rebind. executeBindings later reads and
 * clears that bit under the object lock, and while it is set it applies the default font.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;

public class ItemSettingsSupportBindingImpl extends ItemSettingsSupportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The chevron is found by its id and stored at index 2 of the bindings array; indexes 0 and 1,
    // the container and the text view, are filled by mapBindings without this table.
    sViewsWithIds.put(R.id.personal_area_chevron_right, 2);
  }

  @NonNull
  private final AppCompatTextView mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemSettingsSupportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of 3 slots, one per index 0 to 2 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSettingsSupportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.supportContainer.setTag(null);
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
      // Stores nothing and reports true for every id.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the constructor passes 0), so no field change ever marks
    // anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a rebind requested while this runs sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      String fontDefault = mboundView1.getResources().getString(R.string.font_default);
      AppDataBindingUtils.setFont(this.mboundView1, fontDefault);
    }
  }
}
