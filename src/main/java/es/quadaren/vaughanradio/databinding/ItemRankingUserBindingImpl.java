/*
 * Binds one ranking row to three inputs, a row number, a dots flag and a RankingUser, and pushes
 * them into the row's views. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock, notifies listeners and requests a rebind. executeBindings later takes and
 * clears those bits and redoes only the view updates whose inputs changed. Bit 3 stands for a full
 * refresh: invalidateAll sets only that bit, yet every update mask below contains it, so one full
 * pass applies fonts, texts, colours, visibility and background together.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.users.RankingUser;
import es.quadaren.vaughanradio.utils.AppDataBindingUtils;
import es.quadaren.vaughanradio.utils.UserUtils;

public class ItemRankingUserBindingImpl extends ItemRankingUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all six views through their layout tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;

    public ItemRankingUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six views into an array indexed 0 to 5; the private constructor hands
        // indexes 1 to 4 to the superclass fields and keeps 0 and 5 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRankingUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find each view; setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rankingItemName.setTag(null);
        this.rankingItemPosition.setTag(null);
        this.rankingItemScore.setTag(null);
        this.rankingUserContainer.setTag(null);
        setRootTag(root);
        // Forces the first full bind, replacing the all-ones field initializer with the single
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
                // executeBindings (0xa, 0xc, 0xd, 0x8) contains that bit.
                mDirtyFlags = 0x8L;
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
        // variable ids: 47 rowNumber, 53 showDots, 46 rankingUser
        boolean variableSet = true;
        // Maps the numeric ids listed above to the typed setters; an unknown id changes nothing
        // and returns false, so the caller can tell the variable does not belong to this layout.
        if (47 == variableId) {
            setRowNumber((int) variable);
        }
        else if (53 == variableId) {
            setShowDots((boolean) variable);
        }
        else if (46 == variableId) {
            setRankingUser((RankingUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowNumber(int RowNumber) {
        this.mRowNumber = RowNumber;
        synchronized(this) {
            // Bit 0 on the next pass only redraws the container background, the one update whose
            // mask 0xd includes the row number.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShowDots(boolean ShowDots) {
        this.mShowDots = ShowDots;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setRankingUser(RankingUser RankingUser) {
        this.mRankingUser = RankingUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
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
            // Copying and zeroing in one locked step means a setter running during this pass
            // leaves a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rowNumber = mRowNumber;
        boolean showDots = mShowDots;
        RankingUser rankingUser = mRankingUser;
        int rankingItemPositionTextColor = 0;
        int rankingItemScoreTextColor = 0;
        int rankingItemNameTextColor = 0;
        int showDotsVisibility = 0;
        boolean rankingUserMe = false;

        if ((dirtyFlags & 0xdL) != 0) {
            // Runs when the user changed or on a full refresh. The user's own row (isMe true) gets
            // text_color_with_bg on position, score and name; any other row, or a null user, gets
            // colorPrimary.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (rankingUser != null) {
                        // read rankingUser.me
                        rankingUserMe = rankingUser.isMe();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(rankingUserMe) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read rankingUser.me ? @color/text_color_with_bg : @color/colorPrimary
                    rankingItemPositionTextColor = ((rankingUserMe) ? (getColorFromResource(rankingItemPosition, R.color.text_color_with_bg)) : (getColorFromResource(rankingItemPosition, R.color.colorPrimary)));
                    // read rankingUser.me ? @color/text_color_with_bg : @color/colorPrimary
                    rankingItemScoreTextColor = ((rankingUserMe) ? (getColorFromResource(rankingItemScore, R.color.text_color_with_bg)) : (getColorFromResource(rankingItemScore, R.color.colorPrimary)));
                    // read rankingUser.me ? @color/text_color_with_bg : @color/colorPrimary
                    rankingItemNameTextColor = ((rankingUserMe) ? (getColorFromResource(rankingItemName, R.color.text_color_with_bg)) : (getColorFromResource(rankingItemName, R.color.colorPrimary)));
            }
        }
        // Runs when showDots changed or on a full refresh; true shows the dots text, false hides
        // it with GONE so it takes no space.
        if ((dirtyFlags & 0xaL) != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                    if(showDots) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read showDots ? View.VISIBLE : View.GONE
                    showDotsVisibility = ((showDots) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView5.setVisibility(showDotsVisibility);
        }
        // Fonts depend on no variable, so they are set only on a full refresh: name, position and
        // the dots view get font_default, the score font_bold.
        if ((dirtyFlags & 0x8L) != 0) {
            AppDataBindingUtils.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.rankingItemName, this.rankingItemName.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.rankingItemPosition, this.rankingItemPosition.getResources().getString(R.string.font_default));
            AppDataBindingUtils.setFont(this.rankingItemScore, this.rankingItemScore.getResources().getString(R.string.font_bold));
        }
        // Each text comes from a UserUtils helper given the whole RankingUser, and each colour was
        // computed above in this same pass.
        if ((dirtyFlags & 0xcL) != 0) {
            UserUtils.setUsernameText(this.rankingItemName, rankingUser);
            this.rankingItemName.setTextColor(rankingItemNameTextColor);
            UserUtils.setPositionText(this.rankingItemPosition, rankingUser);
            this.rankingItemPosition.setTextColor(rankingItemPositionTextColor);
            UserUtils.setScoreText(this.rankingItemScore, rankingUser);
            this.rankingItemScore.setTextColor(rankingItemScoreTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The background depends on both the user and the row number. For example, a pass with
            // flags 0x1 (only setRowNumber called) skips the texts and visibility and reaches only
            // this call.
            UserUtils.setRankingUserBackground(this.rankingUserContainer, rankingUser, rowNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowNumber
        flag 1 (0x2L): showDots
        flag 2 (0x4L): rankingUser
        flag 3 (0x8L): null
    flag mapping end*/
}
