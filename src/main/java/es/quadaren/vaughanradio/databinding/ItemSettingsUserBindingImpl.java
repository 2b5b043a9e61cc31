/*
 * Concrete binding for item_settings_user that switches the row between a guest block and a
 * logged-in block based on the bound User, and applies fonts. State lives in mDirtyFlags: bit 0x1
 * marks a new user from setUser, and bit 0x2 marks a full invalidation from invalidateAll, which
 * the constructor triggers. executeBindings takes and clears the flags under the object lock. It
 * recomputes the name and visibilities when either bit is set, and reapplies fonts only on 0x2, so
 * a later setUser refreshes only the user-dependent views.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;
import es.quadaren.vaughanradio.utils.UserUtils;

public class ItemSettingsUserBindingImpl extends ItemSettingsUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the chevron is found by id, at index 7; indexes 0 to 6 come from mapBindings without
    // this table.
    sViewsWithIds.put(R.id.personal_area_chevron_right, 7);
  }

  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final AppCompatTextView mboundView2;

  /**
   * Bits: 0x1 means the user changed, 0x2 means a full refresh; the initial -1 is overwritten by
   * invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ItemSettingsUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSettingsUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots map to views as follows: 1 guest block, 5 account text, 7 chevron, 3 logged-in
    // block, 6 name, 4 avatar; 0 is the root and 2 is a text view kept privately.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[6]
        , (AppCompatImageView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.personalArea.setTag(null);
    this.personalAreaAccountView.setTag(null);
    this.personalAreaLogged.setTag(null);
    this.personalAreaNameView.setTag(null);
    this.userAvatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, yet executeBindings tests 0x3, so a full refresh also recomputes the user
        // views and not just the fonts.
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
    // Any other id returns false, so the caller knows the variable does not belong here; a value
    // that is not a User throws ClassCastException, while null is accepted.
    if (59 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User user) {
    // The field is written before the lock is taken; the flag bit set under the lock is what makes
    // executeBindings pick the new user up.
    this.mUser = user;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that property id 59 changed, before the rebind is scheduled.
    notifyPropertyChanged(59);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String userName = null;
    int loggedVisibility = 0;
    int guestVisibility = 0;
    User user = mUser;

    // Example: setUser(null) leaves only 0x1; since 0x1 & 0x3 is nonzero, guestVisibility becomes
    // VISIBLE and loggedVisibility becomes GONE, while the font block below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
        boolean userNonNull = user != null;
        boolean userNull = user == null;

        if((dirtyFlags & 0x3L) != 0) {
            if(userNonNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(userNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // The name is computed for a null user as well; the null is passed to
        // UserUtils.getUserName unchanged.
        userName = UserUtils.getUserName(user);
        // Logged-in block is shown only with a user, the guest block only without one
        loggedVisibility = userNonNull ? View.VISIBLE : View.GONE;
        guestVisibility = userNull ? View.VISIBLE : View.GONE;
    }
    // Fonts depend only on resources, so they are reapplied only on a full refresh: the default
    // font for the two text views and bold for the name.
    if ((dirtyFlags & 0x2L) != 0) {
        String fontDefault = mboundView2.getResources().getString(R.string.font_default);
        AppDataBindingUtils.setFont(this.mboundView2, fontDefault);
        String fontDefault1 = personalAreaAccountView.getResources().getString(R.string.font_default);
        AppDataBindingUtils.setFont(this.personalAreaAccountView, fontDefault1);
        String fontBold = personalAreaNameView.getResources().getString(R.string.font_bold);
        AppDataBindingUtils.setFont(this.personalAreaNameView, fontBold);
    }
    // Applied under the same mask as the computation above, so the zero defaults (0 equals
    // View.VISIBLE) are never pushed to the views by themselves.
    if ((dirtyFlags & 0x3L) != 0) {
        this.personalArea.setVisibility(guestVisibility);
        this.personalAreaLogged.setVisibility(loggedVisibility);
        TextViewBindingAdapter.setText(this.personalAreaNameView, userName);
        // A null user is passed to UserUtils.setUserAvatar unchanged.
        UserUtils.setUserAvatar(this.userAvatar, user);
    }
  }
}
