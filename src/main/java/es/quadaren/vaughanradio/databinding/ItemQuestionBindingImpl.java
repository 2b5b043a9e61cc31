/*
 * Concrete binding that maps the seven views of item_question (slots 0 to 6) and renders a
 * question row from four variables. Each setter stores its value, ORs in one dirty bit, notifies
 * its property id and requests a rebind. executeBindings later copies and clears the bits under
 * lock and writes only the views whose inputs changed. Bit 0x10 marks a full invalidation, which
 * is set at construction and also applies the default fonts once. Whether the question is active
 * and unanswered decides the wording and program-name colours and whether the active label is
 * shown.
 */
package es.quadaren.vaughanradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;

public class ItemQuestionBindingImpl extends ItemQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table, so mapBindings finds views only through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner container at slot 3 that receives the question background, while mboundView0 is the
     * root at slot 0. Neither has a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of binding slots, indices 0 to 6, which matches the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 is the program name, 2 the active label, 1 the date, 4 the type image and
        // 6 the wording. Zero local fields are passed because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once the views are mapped, so the tags do not remain on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.programNameView.setTag(null);
        this.questionActiveText.setTag(null);
        this.questionDate.setTag(null);
        this.questionType.setTag(null);
        this.questionWording.setTag(null);
        // Stores this binding on the root so that later bind calls on that view can find it.
        setRootTag(root);
        // Forces the first pass to take every branch, including the one-time font setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops pending variable bits. This is harmless, because
            // every mask tested in executeBindings except 0x1000 includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the same property ids the setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (42 == variableId) {
            setQuestion((es.quadaren.vaughanradio.models.questions.Question) variable);
        }
        else if (3 == variableId) {
            setAnswer((es.quadaren.vaughanradio.models.questions.Answer) variable);
        }
        else if (36 == variableId) {
            setProgram((es.quadaren.vaughanradio.models.programs.Program) variable);
        }
        else if (43 == variableId) {
            setQuestionDateText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable es.quadaren.vaughanradio.models.questions.Question Question) {
        // Bit 0x1 feeds the active check, background, image, both colours and the wording text.
        // The rebind is only scheduled here.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setAnswer(@Nullable es.quadaren.vaughanradio.models.questions.Answer Answer) {
        // Bit 0x2 falls only under mask 0x13. It refreshes the active state, background, image and
        // colours, but not the wording text, which is under mask 0x11.
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setProgram(@Nullable es.quadaren.vaughanradio.models.programs.Program Program) {
        // Bit 0x4 refreshes only the program name text (mask 0x14). The name's colour comes from
        // question and answer, not from program.
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setQuestionDateText(@Nullable java.lang.String QuestionDateText) {
        // Bit 0x8 drives only the date text and its visibility (mask 0x18).
        this.mQuestionDateText = QuestionDateText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as the setters means a setter that runs
            // during this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.quadaren.vaughanradio.models.questions.Question question = mQuestion;
        es.quadaren.vaughanradio.models.questions.Answer answer = mAnswer;
        es.quadaren.vaughanradio.models.programs.Program program = mProgram;
        // These defaults stand for branches that do not run. Each view is written only under the
        // same mask that computed its value, so an unset default never reaches a view.
        java.lang.String programName = null;
        java.lang.String questionDateText = mQuestionDateText;
        boolean questionQuestionIsActive = false;
        boolean answerNull = false;
        boolean questionActiveAndUnanswered = false;
        boolean questionDateText_isEmpty = false;
        int programNameColor = 0;
        int questionActiveTextVisibility = 0;
        int questionWordingColor = 0;
        int questionDateText_isEmptyViewVISIBLEViewGONE = 0;

        // Mask 0x13 is question, answer or full invalidation. A null question counts as inactive.
        if ((dirtyFlags & 0x13L) != 0) {


                // read question.isActive()
                questionQuestionIsActive = false;
                if (question != null) {
                    // read question.isActive()
                    questionQuestionIsActive = question.isActive();
                }
            // Records which side of isActive was taken, and only 0x1000 is tested below, to gate
            // the answer check.
            if((dirtyFlags & 0x13L) != 0) {
                if(questionQuestionIsActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // A null program leaves programName null, so setText clears the name.
        if ((dirtyFlags & 0x14L) != 0) {



                if (program != null) {
                    // read program.getName()
                    programName = program.getName();
                }
        }
        // TextUtils.isEmpty is true for null and for zero length, and both hide the date. Any
        // non-empty string makes it VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read TextUtils.isEmpty(questionDateText)
                questionDateText_isEmpty = android.text.TextUtils.isEmpty(questionDateText);
            if((dirtyFlags & 0x18L) != 0) {
                if(questionDateText_isEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read TextUtils.isEmpty(questionDateText) ? View.GONE : View.VISIBLE
                questionDateText_isEmptyViewVISIBLEViewGONE = ((questionDateText_isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The answer is read only for an active question. Otherwise answerNull stays false, which
        // the ternary below does not consult.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read answer == null
                answerNull = (answer == null);
        }
        // Example: an active question with a null answer gives true, so both views use the active
        // colours and the label is VISIBLE. An inactive question, or any non-null answer, gives
        // false, the default colours and a GONE label.
        if ((dirtyFlags & 0x13L) != 0) {

                // read question.isActive() ? answer == null : false
                questionActiveAndUnanswered = ((questionQuestionIsActive) ? (answerNull) : (false));
            if((dirtyFlags & 0x13L) != 0) {
                if(questionActiveAndUnanswered) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read activeAndUnanswered ? getColor(R.color.question_item_active_wording_color) : getColor(R.color.question_item_default_wording_color)
                questionWordingColor = ((questionActiveAndUnanswered) ? (getColorFromResource(questionWording, R.color.question_item_active_wording_color)) : (getColorFromResource(questionWording, R.color.question_item_default_wording_color)));
                // read activeAndUnanswered ? View.VISIBLE : View.GONE
                questionActiveTextVisibility = ((questionActiveAndUnanswered) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activeAndUnanswered ? getColor(R.color.question_item_active_program_name_color) : getColor(R.color.question_item_default_program_name_color)
                programNameColor = ((questionActiveAndUnanswered) ? (getColorFromResource(programNameView, R.color.question_item_active_program_name_color)) : (getColorFromResource(programNameView, R.color.question_item_default_program_name_color)));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both helpers receive question and answer, either of which may be null, and run
            // whenever either value changes.
            es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionBackground(this.mboundView3, question, answer);
            this.programNameView.setTextColor(programNameColor);
            this.questionActiveText.setVisibility(questionActiveTextVisibility);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionImage(this.questionType, question, answer);
            this.questionWording.setTextColor(questionWordingColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The fonts depend on no variable, so they are applied only on a full invalidation,
            // which means the first pass or an explicit invalidateAll.
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.programNameView, this.programNameView.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionActiveText, this.questionActiveText.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionDate, this.questionDate.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionWording, this.questionWording.getResources().getString(R.string.font_default));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNameView, programName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.questionDate.setVisibility(questionDateText_isEmptyViewVISIBLEViewGONE);
            // The text is assigned even when the date view has just been set to GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDate, questionDateText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The wording depends only on the question (mask 0x11), so a new answer leaves the
            // text as it is.
            es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionText(this.questionWording, question);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): answer
        flag 2 (0x4L): program
        flag 3 (0x8L): questionDateText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
