/*
 * Binds one navigation drawer row: an icon, a name and a badge count, styled by whether the row's
 * itemId equals the selectedId of a NavigationDrawerStatus. The status object is registered as an
 * observable, so a selection change reaches the row through onFieldChange without any setter being
 * called again. Setters and change callbacks record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, computes the selected state once,
 * then pushes icon, font, colour, text and badge only to the views whose bit masks match.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ItemNavDrawerBindingImpl extends ItemNavDrawerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, every mapped view is located through its binding tag: slot 0 is the root
   * LinearLayout, slot 1 the icon, slot 2 the badge and slot 3 the name.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  public ItemNavDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNavDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves observable slot 0, which setNavigationDrawerStatus fills
    // with the status object.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.sidebarItemBadge.setTag(null);
    this.sidebarItemName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x80 is the full-refresh bit. Every mask tested in executeBindings includes it, so
        // the first pass sets every view, including the badge font.
        mDirtyFlags = 0x80L;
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
    if (28 == variableId) {
      setName((String) variable);
    }
    else if (18 == variableId) {
      // These casts unbox an Object to int, so passing null for any of these ids throws
      // NullPointerException, and passing a non-Integer throws ClassCastException.
      setHighLightedIconId((int) variable);
    }
    else if (19 == variableId) {
      setIconId((int) variable);
    }
    else if (5 == variableId) {
      setBadge((int) variable);
    }
    else if (22 == variableId) {
      setItemId((int) variable);
    }
    else if (29 == variableId) {
      setNavigationDrawerStatus((NavigationDrawerStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setHighLightedIconId(int HighLightedIconId) {
    this.mHighLightedIconId = HighLightedIconId;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setIconId(int IconId) {
    this.mIconId = IconId;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setBadge(int Badge) {
    this.mBadge = Badge;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setItemId(int ItemId) {
    this.mItemId = ItemId;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setNavigationDrawerStatus(@Nullable NavigationDrawerStatus NavigationDrawerStatus) {
    // This must run before the field is stored. It unregisters the old status and listens to the
    // new one, so later selection changes come in as local field 0. Passing null simply stops
    // listening.
    updateRegistration(0, NavigationDrawerStatus);
    this.mNavigationDrawerStatus = NavigationDrawerStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so every other local field id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeNavigationDrawerStatus((NavigationDrawerStatus) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavigationDrawerStatus(NavigationDrawerStatus NavigationDrawerStatus, int fieldId) {
    // 0: whole object changed, 50: selectedId changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class to schedule a rebind for the bit just set.
      return true;
    }
    else if (fieldId == 50) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = mName;
    int highLightedIconId = mHighLightedIconId;
    int iconId = mIconId;
    int itemId = mItemId;
    int navigationDrawerStatusSelectedId = 0;
    NavigationDrawerStatus navigationDrawerStatus = mNavigationDrawerStatus;
    boolean navigationDrawerStatusSelectedIdItemId = false;
    int itemIdhighLightedIconIdIconId = 0;
    int sidebarItemBadgeViewVISIBLEBadgeInt0GONE = 0;
    java.lang.String navigationDrawerStatusSelectedIdItemIdFontSemiBoldFontDefault = null;
    int badge = mBadge;
    boolean badgeInt0 = false;
    int navigationDrawerStatusSelectedIdItemIdColorAccentTextColorWithBg = 0;

    // Mask 0x90 is a badge change or a full refresh. For example, a badge of 2 makes the count
    // visible, while 0 or a negative count hides it with GONE.
    if ((dirtyFlags & 0x90L) != 0) {
        // read badge > 0
        badgeInt0 = (badge) > (0);
        if((dirtyFlags & 0x90L) != 0) {
            if(badgeInt0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // read badge > 0 ? View.VISIBLE : View.GONE
        sidebarItemBadgeViewVISIBLEBadgeInt0GONE = ((badgeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Mask 0xed is any input to the selected state or to the icon choice. A null status counts as
    // selectedId 0, so a row whose itemId is 0 is then drawn as selected. For example, with
    // selectedId 3 and itemId 3 the row gets highLightedIconId, colorAccent and the semi-bold
    // font, while itemId 5 gets iconId, text_color_with_bg and the default font.
    if ((dirtyFlags & 0xedL) != 0) {
        // read navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0
        navigationDrawerStatusSelectedId = ((navigationDrawerStatus != null) ? (navigationDrawerStatus.getSelectedId()) : (0));
        // read (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId
        navigationDrawerStatusSelectedIdItemId = (navigationDrawerStatusSelectedId) == (itemId);
        if((dirtyFlags & 0xe1L) != 0) {
            if(navigationDrawerStatusSelectedIdItemId) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0xedL) != 0) {
            if(navigationDrawerStatusSelectedIdItemId) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // Mask 0xe1 leaves out the icon-id bits 0x4 and 0x8, because the colour and font depend
        // only on the selection and not on which icons are set.
        if((dirtyFlags & 0xe1L) != 0) {
            // read (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? getColorFromResource(sidebarItemName, R.color.colorAccent) : getColorFromResource(sidebarItemName, R.color.text_color_with_bg)
            navigationDrawerStatusSelectedIdItemIdColorAccentTextColorWithBg = ((navigationDrawerStatusSelectedIdItemId) ? (getColorFromResource(sidebarItemName, R.color.colorAccent)) : (getColorFromResource(sidebarItemName, R.color.text_color_with_bg)));
            // read (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? sidebarItemName.getResources().getString(R.string.font_semi_bold) : sidebarItemName.getResources().getString(R.string.font_default)
            navigationDrawerStatusSelectedIdItemIdFontSemiBoldFontDefault = ((navigationDrawerStatusSelectedIdItemId) ? (sidebarItemName.getResources().getString(R.string.font_semi_bold)) : (sidebarItemName.getResources().getString(R.string.font_default)));
        }

        // read (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? highLightedIconId : iconId
        itemIdhighLightedIconIdIconId = ((navigationDrawerStatusSelectedIdItemId) ? (highLightedIconId) : (iconId));
    }

    // The icon is reapplied whenever the selection or either icon id changes, since any of these
    // can change which drawable is shown.
    if ((dirtyFlags & 0xedL) != 0) {
        es.quadaren.vaughanradio.utils.AppDataBindingUtils.setSrcCompat(this.mboundView1, itemIdhighLightedIconIdIconId);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        this.sidebarItemBadge.setVisibility(sidebarItemBadgeViewVISIBLEBadgeInt0GONE);
        // Visibility is set before the count is handed to setBadge, and both run again on each
        // badge change.
        es.quadaren.vaughanradio.utils.AppDataBindingUtils.setBadge(this.sidebarItemBadge, badge);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.sidebarItemBadge, this.sidebarItemBadge.getResources().getString(R.string.font_semi_bold));
    }
    if ((dirtyFlags & 0xe1L) != 0) {
        es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.sidebarItemName, navigationDrawerStatusSelectedIdItemIdFontSemiBoldFontDefault);
        this.sidebarItemName.setTextColor(navigationDrawerStatusSelectedIdItemIdColorAccentTextColorWithBg);
    }
    // Mask 0x82 is a name change or a full refresh. A null name is still passed to setText.
    if ((dirtyFlags & 0x82L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sidebarItemName, name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): navigationDrawerStatus
      flag 1 (0x2L): name
      flag 2 (0x4L): highLightedIconId
      flag 3 (0x8L): iconId
      flag 4 (0x10L): badge
      flag 5 (0x20L): itemId
      flag 6 (0x40L): navigationDrawerStatus.selectedId
      flag 7 (0x80L): null
      flag 8 (0x100L): badge > 0 ? View.VISIBLE : View.GONE
      flag 9 (0x200L): badge > 0 ? View.VISIBLE : View.GONE
      flag 10 (0x400L): (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? getColorFromResource(sidebarItemName, R.color.colorAccent) : getColorFromResource(sidebarItemName, R.color.text_color_with_bg)
      flag 11 (0x800L): (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? getColorFromResource(sidebarItemName, R.color.colorAccent) : getColorFromResource(sidebarItemName, R.color.text_color_with_bg)
      flag 12 (0x1000L): (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? highLightedIconId : iconId
      flag 13 (0x2000L): (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? highLightedIconId : iconId
      flag 14 (0x4000L): (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? sidebarItemName.getResources().getString(R.string.font_semi_bold) : sidebarItemName.getResources().getString(R.string.font_default)
      flag 15 (0x8000L): (navigationDrawerStatus != null ? navigationDrawerStatus.getSelectedId() : 0) == itemId ? sidebarItemName.getResources().getString(R.string.font_semi_bold) : sidebarItemName.getResources().getString(R.string.font_default)
    flag mapping end*/
}
