/*
 * Binds one QuestionStatus object to the views of a question screen: the question text and image,
 * either a free-text input or up to four A–D radio options, a send button, and a validation view
 * that shows the correct answer. The constructor picks the views out of the inflated layout and
 * calls invalidateAll. After that, setQuestionStatus and property notifications routed through
 * onFieldChange set bits in the shared mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings then takes and clears those bits under the same lock, reads only the properties
 * the bits call for, derives visibility, enabled and text values, and writes each result only to
 * the views whose bits are set. Bits 0–9 follow the mapping at the end of the class; higher bits
 * live only in a local copy during one pass and record which side of each condition was taken.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.R;

/**
 * The superclass holds the named views and the mQuestionStatus field, while this class adds the
 * views without ids and all of the dirty-bit logic that keeps them in step with the data.
 */
public class ActivityQuestionBindingImpl extends ActivityQuestionBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to array slots 24–28, where
     * mapBindings stores them so the constructor can pass them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.question_container, 26);
        sViewsWithIds.put(R.id.question_bottom_layout, 27);
        sViewsWithIds.put(R.id.ranking_button_icon, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views from here on carry bindings but have no id, so they are kept only in these fields;
     * each sits at the array slot its name ends with, so mboundView14 is bindings[14].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    @NonNull
    private final android.widget.FrameLayout mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public ActivityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills an array of 29 slots, 0 to 28, so
        // every index the private constructor reads must stay inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single slot
        // used by updateRegistration(0, ...). Each cast must match both the superclass parameter
        // order and the real class of the view at that slot, or inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[1]
            );
        // Views are found by the tag mapBindings relies on; once the array is filled, each tag is
        // cleared and left unset.
        this.answerInput.setTag(null);
        this.answerInputLayout.setTag(null);
        this.chooseAnswerGroup.setTag(null);
        this.incorrectAnswerTextView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.questionImage.setTag(null);
        this.questionOption1.setTag(null);
        this.questionOption2.setTag(null);
        this.questionOption3.setTag(null);
        this.questionOption4.setTag(null);
        this.rankingButton.setTag(null);
        this.sendAnswerButton.setTag(null);
        this.toolbarTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass applies every value, including the fonts, which
        // are only set on a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags takes the lock on this, so flags set from a
                // notification and the snapshot taken in executeBindings never interleave.
                mDirtyFlags = 0x200L;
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
        if (44 == variableId) {
            setQuestionStatus((es.quadaren.vaughanradio.databinding.QuestionStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionStatus(@Nullable es.quadaren.vaughanradio.databinding.QuestionStatus QuestionStatus) {
        updateRegistration(0, QuestionStatus);
        this.mQuestionStatus = QuestionStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the variable change first, then requestRebind asks
        // for a pass instead of running executeBindings right away.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionStatus((es.quadaren.vaughanradio.databinding.QuestionStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id from the watched object to its own dirty bit, with the bit meanings
     * listed at the end of the class. fieldId 0 sets 0x1, the same bit as replacing the object, so
     * it refreshes everything; an unlisted id returns false and sets nothing. Example: id 61 sets
     * 0x80, validationOk, which only masks 0x3a1 and 0x2a1 contain, so only the correct/incorrect
     * and value views are rewritten.
     */
    private boolean onChangeQuestionStatus(es.quadaren.vaughanradio.databinding.QuestionStatus QuestionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared bits in one locked step, so a change arriving during this
        // pass sets a fresh bit and gets its own later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; with a null object every property read is skipped and each local
        // keeps its default of false, 0 or null. That hides the ranking button, image, progress
        // view and options C and D, shows the free-text input, and disables the send button.
        es.quadaren.vaughanradio.databinding.QuestionStatus questionStatus = mQuestionStatus;
        // Locals that a skipped block never reads keep these defaults; nothing from an earlier
        // pass is carried over.
        boolean today = false;
        int rankingButtonVisibility = 0;
        boolean inProgress = false;
        boolean inputEnabled = false;
        int inProgressVisibility = 0;
        es.quadaren.vaughanradio.models.questions.Question question = null;
        int type = 0;
        int value = 0;
        java.lang.String correctAnswer = null;
        boolean counterEnabled = false;
        boolean isTextQuestion = false;
        boolean isOptionQuestion = false;
        boolean isNotOptionQuestion = false;
        int answerInputOptions = 0;
        int lines = 0;
        int maxLines = 0;
        int chooseAnswerGroupVisibility = 0;
        int textAnswerVisibility = 0;
        java.lang.String answer = null;
        boolean answerLengthGt0 = false;
        int maxLength = 0;
        boolean validationMode = false;
        boolean optionsClickable = false;
        int answeringVisibility = 0;
        int validationVisibility = 0;
        boolean withImage = false;
        int questionImageVisibility = 0;
        io.realm.RealmList<es.quadaren.vaughanradio.models.RealmString> options = null;
        es.quadaren.vaughanradio.models.RealmString options0 = null;
        es.quadaren.vaughanradio.models.RealmString options1 = null;
        es.quadaren.vaughanradio.models.RealmString options2 = null;
        es.quadaren.vaughanradio.models.RealmString options3 = null;
        int optionsSize = 0;
        boolean hasOptionC = false;
        boolean hasOptionD = false;
        java.lang.String optionA = null;
        java.lang.String optionB = null;
        java.lang.String optionC = null;
        java.lang.String optionD = null;
        boolean validationOk = false;
        boolean showIncorrect = false;
        boolean showCorrect = false;
        int txtIncorrectVisibility = 0;
        int txtCorrectVisibility = 0;
        int optionCVisibility = 0;
        int optionDVisibility = 0;
        boolean sendEnabled = false;
        int valueVisibility = 0;
        // The value blocks below run only when one of the ten named bits 0x1 to 0x200 is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means today (0x100), a new object (0x1) or a full pass (0x200); each property
            // block below uses the same property-bit, 0x1 and 0x200 pattern.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.today
                        today = questionStatus.isToday();
                    }
                // These branch bits exist only in the local dirtyFlags for this pass, and no later
                // mask tests either of them.
                if((dirtyFlags & 0x301L) != 0) {
                    if(today) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    // read questionStatus.today ? View.VISIBLE : View.GONE
                    rankingButtonVisibility = ((today) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x211 is the inProgress bit. While a request is in progress the input is disabled
            // and the progress container mboundView23 is shown.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.inProgress
                        inProgress = questionStatus.isInProgress();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(inProgress) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                    // read !questionStatus.inProgress
                    inputEnabled = !inProgress;
                    // read questionStatus.inProgress ? View.VISIBLE : View.GONE
                    inProgressVisibility = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x205 is the question bit. Type 0 is a text question and type 1 an option question;
            // any other type is neither and gets the multi-line input with a counter. Example:
            // type 2 gives counterEnabled true, 5 lines, up to 1000 lines, text input shown and
            // radio group hidden.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.question
                        question = questionStatus.getQuestion();
                    }


                    if (question != null) {
                        // read questionStatus.question.type
                        type = question.getType();
                        // read questionStatus.question.value
                        value = question.getValue();
                        // read questionStatus.question.answer
                        correctAnswer = question.getAnswer();
                    }


                    // counterEnabled is the exact opposite of isTextQuestion, and
                    // isNotOptionQuestion is the exact opposite of isOptionQuestion.
                    counterEnabled = (type) != (0);
                    isTextQuestion = (type) == (0);
                    isOptionQuestion = (type) == (1);
                    isNotOptionQuestion = (type) != (1);
                if((dirtyFlags & 0x205L) != 0) {
                    if(isTextQuestion) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                if((dirtyFlags & 0x205L) != 0) {
                    // For option questions the bits 0x80000, 0x80000000, 0x200000000000 and
                    // 0x200000000000000 are set together, and the block at 508 tests them so the
                    // option list is read only for such questions.
                    if(isOptionQuestion) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if((dirtyFlags & 0x205L) != 0) {
                    if(isNotOptionQuestion) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // Text questions get IME options 6, one line that scrolls sideways; all other
                    // types get IME options 255 and 5 visible lines that can grow to 1000.
                    answerInputOptions = ((isTextQuestion) ? (6) : (255));
                    lines = ((isTextQuestion) ? (1) : (5));
                    maxLines = ((isTextQuestion) ? (1) : (1000));
                    chooseAnswerGroupVisibility = ((isOptionQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    textAnswerVisibility = ((isNotOptionQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x251 covers answer (0x40) and inProgress (0x10), because the send button depends on
            // both; a null or empty answer counts as length 0.
            if ((dirtyFlags & 0x251L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.answer
                        answer = questionStatus.getAnswer();
                    }


                    // read questionStatus.answer.length() > 0
                    answerLengthGt0 = ((answer) != null ? (answer.length()) : (0)) > (0);
                // 0x2000000, set only for a non-empty answer, makes the block at 491 read
                // inProgress even when only the answer changed.
                if((dirtyFlags & 0x251L) != 0) {
                    if(answerLengthGt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }

            // maxFreeTextLength feeds only the counter limit written under the same 0x209 mask.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.maxFreeTextLength
                        maxLength = questionStatus.getMaxFreeTextLength();
                    }


            }

            // 0x3a1 covers validationMode (0x20), validationOk (0x80) and today (0x100), since the
            // value view needs all three; the narrower masks inside pick the subset each result
            // needs.
            if ((dirtyFlags & 0x3a1L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.validationMode
                        validationMode = questionStatus.isValidationMode();
                    }
                // When validation mode is on, 0x8000 and 0x200000 make the block at 548 read
                // validationOk. When it is off that read is skipped, because showCorrect and
                // showIncorrect are then both false.
                if((dirtyFlags & 0x2a1L) != 0) {
                    if(validationMode) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x221L) != 0) {
                    if(validationMode) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // When validation mode is on, 0x800000000000000 makes the block at 476 read today,
                // which the value-visibility expression needs.
                if((dirtyFlags & 0x3a1L) != 0) {
                    if(validationMode) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                // Validation mode hides the answering views, shows the validation views and makes
                // the four options ignore clicks.
                if((dirtyFlags & 0x221L) != 0) {
                    // read !questionStatus.validationMode
                    optionsClickable = !validationMode;
                    // read questionStatus.validationMode ? View.GONE : View.VISIBLE
                    answeringVisibility = ((validationMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read questionStatus.validationMode ? View.VISIBLE : View.GONE
                    validationVisibility = ((validationMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // isWithImage only controls whether the question image is visible; its content is set
            // from the question under mask 0x205.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (questionStatus != null) {
                        // read questionStatus.isWithImage
                        withImage = questionStatus.isIsWithImage();
                    }
                if((dirtyFlags & 0x203L) != 0) {
                    if(withImage) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                    // read questionStatus.isWithImage ? View.VISIBLE : View.GONE
                    questionImageVisibility = ((withImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reads today whenever validationMode is true, even if today's own bit is clear. Example:
        // only validationMode turns true (bit 0x20); 0x301 is clear so the first read was skipped,
        // but bit 0x800000000000000 is set, so today is read here.
        if ((dirtyFlags & 0x800000000000000L) != 0) {

                if (questionStatus != null) {
                    // read questionStatus.today
                    today = questionStatus.isToday();
                }
            if((dirtyFlags & 0x301L) != 0) {
                if(today) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // Example: only the answer changes to "x" (bit 0x40). The 0x211 block is skipped, but the
        // answer is non-empty and sets 0x2000000, so inProgress is read here and sendEnabled
        // becomes its negation.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (questionStatus != null) {
                    // read questionStatus.inProgress
                    inProgress = questionStatus.isInProgress();
                }
            if((dirtyFlags & 0x211L) != 0) {
                if(inProgress) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
                // read !questionStatus.inProgress
                inputEnabled = !inProgress;
        }
        // Runs only for option questions, using the bits set when isOptionQuestion was true.
        // getFromList yields null for an index past the end of the list, so a missing option
        // leaves its text null.
        if ((dirtyFlags & 0x200200080080000L) != 0) {

                if (question != null) {
                    // read questionStatus.question.options
                    options = question.getOptions();
                }
            if((dirtyFlags & 0x80000000L) != 0) {

                    if (options != null) {
                        // read questionStatus.question.options[0]
                        options0 = getFromList(options, 0);
                    }
                    if (options0 != null) {
                        // read questionStatus.question.options[0].val
                        optionA = options0.getVal();
                    }
            }
            // Both C and D also require the option-question bit. Example: 3 options gives
            // optionsSize 3, so hasOptionC is true and hasOptionD is false.
            if((dirtyFlags & 0x200200000000000L) != 0) {

                    if (options != null) {
                        // read questionStatus.question.options.size()
                        optionsSize = options.size();
                    }
                    // read questionStatus.question.options.size() >= 3
                    hasOptionC = ((dirtyFlags & 0x200000000000L) != 0) && ((optionsSize) >= (3));
                    // read questionStatus.question.options.size() >= 4
                    hasOptionD = ((dirtyFlags & 0x200000000000000L) != 0) && ((optionsSize) >= (4));
            }
            if((dirtyFlags & 0x80000L) != 0) {

                    if (options != null) {
                        // read questionStatus.question.options[1]
                        options1 = getFromList(options, 1);
                    }
                    if (options1 != null) {
                        // read questionStatus.question.options[1].val
                        optionB = options1.getVal();
                    }
            }
        }
        // Both bits come from a true validationMode, so validationOk is read here only in
        // validation mode.
        if ((dirtyFlags & 0x208000L) != 0) {

                if (questionStatus != null) {
                    // read questionStatus.validationOk
                    validationOk = questionStatus.isValidationOk();
                }
            if((dirtyFlags & 0x8000L) != 0) {
                    // read !questionStatus.validationOk
                    showIncorrect = !validationOk;
            }
        }
        // Example: validationMode true and validationOk false give showIncorrect true and
        // showCorrect false, so incorrectAnswerTextView, mboundView19 and mboundView20 show and
        // mboundView17 hides. Outside validation mode both flags are false.
        if ((dirtyFlags & 0x2a1L) != 0) {

                // read questionStatus.validationMode && !questionStatus.validationOk
                showIncorrect = ((validationMode) && (showIncorrect));
                // read questionStatus.validationMode && questionStatus.validationOk
                showCorrect = ((validationMode) && (validationOk));
            if((dirtyFlags & 0x2a1L) != 0) {
                if(showIncorrect) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x2a1L) != 0) {
                if(showCorrect) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
                txtIncorrectVisibility = ((showIncorrect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                txtCorrectVisibility = ((showCorrect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Non-option questions get null texts for A and B and no C or D. The else branch clears
        // them too, and the views that use them are written only under this same mask.
        if ((dirtyFlags & 0x205L) != 0) {

                optionB = ((isOptionQuestion) ? (optionB) : (null));
                optionA = ((isOptionQuestion) ? (optionA) : (null));
                hasOptionC = ((isOptionQuestion) && (hasOptionC));
                hasOptionD = ((isOptionQuestion) && (hasOptionD));
            if((dirtyFlags & 0x205L) != 0) {
                // 0x200000000 and 0x800000000000, set when C or D is shown, decide whether the
                // block at 640 reads those options.
                if(hasOptionC) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x205L) != 0) {
                if(hasOptionD) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
            }
                optionCVisibility = ((hasOptionC) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                optionDVisibility = ((hasOptionD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
                optionA = null;
                optionB = null;
                hasOptionC = false;
                hasOptionD = false;
        }
        // The send button is enabled only when the answer is non-empty and no request is in
        // progress.
        if ((dirtyFlags & 0x251L) != 0) {

                // read questionStatus.answer.length() > 0 ? !questionStatus.inProgress : false
                sendEnabled = ((answerLengthGt0) ? (inputEnabled) : (false));
        }
        // today is reused to hold validationMode && today. When that is true, 0x2000000000
        // triggers the read of validationOk at 669.
        if ((dirtyFlags & 0x3a1L) != 0) {

                // read questionStatus.validationMode && questionStatus.today
                today = ((validationMode) && (today));
            if((dirtyFlags & 0x3a1L) != 0) {
                if(today) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        else {
                today = false;
        }
        // Options C and D are read only when hasOptionC or hasOptionD holds, so a two-option
        // question never asks for index 2 or 3.
        if ((dirtyFlags & 0x800200000000L) != 0) {

                if (question != null) {
                    // read questionStatus.question.options
                    options = question.getOptions();
                }
            if((dirtyFlags & 0x200000000L) != 0) {

                    if (options != null) {
                        // read questionStatus.question.options[2]
                        options2 = getFromList(options, 2);
                    }
                    if (options2 != null) {
                        // read questionStatus.question.options[2].val
                        optionC = options2.getVal();
                    }
            }
            if((dirtyFlags & 0x800000000000L) != 0) {

                    if (options != null) {
                        // read questionStatus.question.options[3]
                        options3 = getFromList(options, 3);
                    }
                    if (options3 != null) {
                        // read questionStatus.question.options[3].val
                        optionD = options3.getVal();
                    }
            }
        }
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (questionStatus != null) {
                    // read questionStatus.validationOk
                    validationOk = questionStatus.isValidationOk();
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {

                optionC = ((hasOptionC) ? (optionC) : (null));
                optionD = ((hasOptionD) ? (optionD) : (null));
        }
        else {
                optionC = null;
                optionD = null;
        }
        // mboundView18 shows only when validationMode, today and validationOk are all true.
        // Example: a correct answer with today false keeps it hidden.
        if ((dirtyFlags & 0x3a1L) != 0) {

                validationOk = ((today) && (validationOk));
            if((dirtyFlags & 0x3a1L) != 0) {
                if(validationOk) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                valueVisibility = ((validationOk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Question-dependent writes; setImeOptions is called only on SDK 3 and above.
        if ((dirtyFlags & 0x205L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.answerInput.setImeOptions(answerInputOptions);
            }
            this.answerInput.setLines(lines);
            this.answerInput.setMaxLines(maxLines);
            this.answerInput.setHorizontallyScrolling(isTextQuestion);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionImage(this.answerInput, question);
            this.answerInputLayout.setCounterEnabled(counterEnabled);
            this.chooseAnswerGroup.setVisibility(chooseAnswerGroupVisibility);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setTextValueQuestion(this.mboundView18, value);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setCorrectAnswerText(this.mboundView20, correctAnswer);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionText(this.mboundView3, question);
            this.mboundView4.setVisibility(textAnswerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, correctAnswer);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setQuestionImage(this.questionImage, question);
            // Options A and B have no visibility binding, while C and D get their visibility
            // before their text.
            es.quadaren.vaughanradio.utils.QuestionsUtils.setCorrectAnswerText(this.questionOption1, "A", optionA);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setCorrectAnswerText(this.questionOption2, "B", optionB);
            this.questionOption3.setVisibility(optionCVisibility);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setCorrectAnswerText(this.questionOption3, "C", optionC);
            this.questionOption4.setVisibility(optionDVisibility);
            es.quadaren.vaughanradio.utils.QuestionsUtils.setCorrectAnswerText(this.questionOption4, "D", optionD);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                this.answerInputLayout.setCounterMaxLength(maxLength);
        }
        // Fonts come from string resources, not from the data, so they are set only on a full pass
        // (0x200) and not on property changes.
        if ((dirtyFlags & 0x200L) != 0) {

            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.answerInputLayout, this.answerInputLayout.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.incorrectAnswerTextView, this.incorrectAnswerTextView.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView17, this.mboundView17.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView18, this.mboundView18.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView19, this.mboundView19.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView20, this.mboundView20.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView22, this.mboundView22.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.font_semi_bold));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionOption1, this.questionOption1.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionOption2, this.questionOption2.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionOption3, this.questionOption3.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.questionOption4, this.questionOption4.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.sendAnswerButton, this.sendAnswerButton.getResources().getString(R.string.font_default));
            es.quadaren.vaughanradio.utils.AppDataBindingUtils.setFont(this.toolbarTitle, this.toolbarTitle.getResources().getString(R.string.font_default));
        }
        if ((dirtyFlags & 0x211L) != 0) {

                this.answerInputLayout.setEnabled(inputEnabled);
                this.mboundView23.setVisibility(inProgressVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                this.answerInputLayout.setVisibility(answeringVisibility);
                this.mboundView14.setVisibility(answeringVisibility);
                this.mboundView16.setVisibility(validationVisibility);
                this.mboundView8.setVisibility(validationVisibility);
                this.questionOption1.setClickable(optionsClickable);
                this.questionOption2.setClickable(optionsClickable);
                this.questionOption3.setClickable(optionsClickable);
                this.questionOption4.setClickable(optionsClickable);
        }
        // The user's own answer, not the correct one, goes into incorrectAnswerTextView, which is
        // visible only when validation fails.
        if ((dirtyFlags & 0x241L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrectAnswerTextView, answer);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {

                this.incorrectAnswerTextView.setVisibility(txtIncorrectVisibility);
                this.mboundView17.setVisibility(txtCorrectVisibility);
                this.mboundView19.setVisibility(txtIncorrectVisibility);
                this.mboundView20.setVisibility(txtIncorrectVisibility);
        }
        if ((dirtyFlags & 0x3a1L) != 0) {

                this.mboundView18.setVisibility(valueVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {

                this.questionImage.setVisibility(questionImageVisibility);
        }
        // Option backgrounds are recomputed only when the object is replaced, a fieldId 0
        // notification arrives, or on a full pass. A single property change, such as validationOk
        // setting only 0x80, does not restyle the options.
        if ((dirtyFlags & 0x201L) != 0) {

                es.quadaren.vaughanradio.utils.QuestionsUtils.setAnswerBackground(this.questionOption1, questionStatus);
                es.quadaren.vaughanradio.utils.QuestionsUtils.setAnswerBackground(this.questionOption2, questionStatus);
                es.quadaren.vaughanradio.utils.QuestionsUtils.setAnswerBackground(this.questionOption3, questionStatus);
                es.quadaren.vaughanradio.utils.QuestionsUtils.setAnswerBackground(this.questionOption4, questionStatus);
        }
        // The ranking button follows today alone, outside validation mode too.
        if ((dirtyFlags & 0x301L) != 0) {

                this.rankingButton.setVisibility(rankingButtonVisibility);
        }
        // Uses sendEnabled from 619, which falls back to false whenever the answer is empty.
        if ((dirtyFlags & 0x251L) != 0) {

                this.sendAnswerButton.setEnabled(sendEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionStatus
        flag 1 (0x2L): questionStatus.isWithImage
        flag 2 (0x4L): questionStatus.question
        flag 3 (0x8L): questionStatus.maxFreeTextLength
        flag 4 (0x10L): questionStatus.inProgress
        flag 5 (0x20L): questionStatus.validationMode
        flag 6 (0x40L): questionStatus.answer
        flag 7 (0x80L): questionStatus.validationOk
        flag 8 (0x100L): questionStatus.today
        flag 9 (0x200L): all bindings
        higher flags: branches taken by the conditional expressions
    flag mapping end*/
}
