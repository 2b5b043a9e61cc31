/*
 * Binds a feedback list row: a Question drives the wording text, and a Program drives the program
 * name label, which falls back to the app_name string when the program is null. Each setter stores
 * its value, ORs one bit into mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs changed. Bit 0x1 marks the program, 0x2 the question and 0x4 a full refresh;
 * the default font is applied to both text views only on a full refresh.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Question;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The two views below have ids but no bindings; mapBindings stores them in slots 3 and 4. Slot 0
   * holds the root, and slots 1 and 2 hold the bound text views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feedback_item, 3);
    sViewsWithIds.put(R.id.feedback_icon, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * The array size 5 must cover every slot index used in sViewsWithIds and in the cast constructor
   * below.
   */
  public ItemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The local field count of 0 means no observable is registered, which is why onFieldChange has
   * nothing to handle.
   */
  private ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tags that mapBindings used to find the bound views leaves the views free for
    // other uses.
    this.mboundView0.setTag(null);
    this.programNameView.setTag(null);
    this.questionWording.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any earlier bits, including the all-ones start value, so the first pass
        // runs the 0x4 branches, which cover every view.
        mDirtyFlags = 0x4L;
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
    // 36 and 42 are the ids that setProgram and setQuestion pass to notifyPropertyChanged. Any
    // other id leaves the state untouched and returns false.
    if (36 == variableId) {
      setProgram((Program) variable);
    }
    else if (42 == variableId) {
      setQuestion((Question) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgram(@Nullable Program Program) {
    this.mProgram = Program;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setQuestion(@Nullable Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a setter that runs during this pass marks
    // new work instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String programProgramName = null;
    es.quadaren.vaughanradio.models.questions.Question question = mQuestion;
    java.lang.String programNullProgramNameProgramNameViewResourcesGetStringAppName = null;
    es.quadaren.vaughanradio.models.programs.Program program = mProgram;
    boolean programNull = false;

    // Mask 0x5 is a program change or a full refresh. For a null program, bit 0x8 is set, getName
    // is skipped and the label shows app_name.
    if ((dirtyFlags & 0x5L) != 0) {
        // read program != null
        programNull = (program) != (null);
        if((dirtyFlags & 0x5L) != 0) {
            if(programNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }

    // Bit 0x10 is set only when the program is non-null, so getName runs only for a real object.
    if ((dirtyFlags & 0x10L) != 0) {
        if (program != null) {
            // read program.getName()
            programProgramName = program.getName();
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // read program != null ? program.getName() : @string/app_name
        programNullProgramNameProgramNameViewResourcesGetStringAppName = ((programNull) ? (programProgramName) : (programNameView.getResources().getString(R.string.app_name)));
    }

    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNameView, programNullProgramNameProgramNameViewResourcesGetStringAppName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programNameView, this.programNameView.getResources().getString(R.string.font_default));
        es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionWording, this.questionWording.getResources().getString(R.string.font_default));
    }
    // Mask 0x6 is a question change or a full refresh. A null question is still passed on to
    // setQuestionText.
    if ((dirtyFlags & 0x6L) != 0) {
        es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionText(this.questionWording, question);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): program
      flag 1 (0x2L): question
      flag 2 (0x4L): null
      flag 3 (0x8L): program != null ? program.getName() : @string/app_name == false
      flag 4 (0x10L): program != null ? program.getName() : @string/app_name == true
    flag mapping end*/
}
