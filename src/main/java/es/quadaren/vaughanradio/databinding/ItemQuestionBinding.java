/*
 * Abstract binding for the question-row layout. It holds typed references to five of its views and
 * four bindable values: question, answer, program and date text. The setters are abstract, so a
 * subclass decides how a new value reaches the views. The getters only return the last stored
 * value and never read the views. The static inflate and bind factories all resolve
 * R.layout.item_question through ViewDataBinding, and the shorter overloads pass DataBindingUtil's
 * default component.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Answer;
import es.quadaren.vaughanradio.models.questions.Question;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView programNameView;

  @NonNull
  public final AppCompatTextView questionActiveText;

  @NonNull
  public final AppCompatTextView questionDate;

  @NonNull
  public final AppCompatImageView questionType;

  @NonNull
  public final AppCompatTextView questionWording;

  /**
   * Backing values for the bindable variables. They are null until the matching setter runs, and
   * the binding pass reads them from here.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected Answer mAnswer;

  @Bindable
  protected Program mProgram;

  @Bindable
  protected String mQuestionDateText;

  /**
   * The views arrive already resolved from the inflated layout and are only stored here.
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView programNameView, AppCompatTextView questionActiveText,
      AppCompatTextView questionDate, AppCompatImageView questionType,
      AppCompatTextView questionWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programNameView = programNameView;
    this.questionActiveText = questionActiveText;
    this.questionDate = questionDate;
    this.questionType = questionType;
    this.questionWording = questionWording;
  }

  /**
   * Abstract, so each subclass decides how a new question marks views for refresh.
   */
  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setAnswer(@Nullable Answer answer);

  @Nullable
  public Answer getAnswer() {
    return mAnswer;
  }

  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public Program getProgram() {
    return mProgram;
  }

  public abstract void setQuestionDateText(@Nullable String questionDateText);

  @Nullable
  public String getQuestionDateText() {
    return mQuestionDateText;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout params.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_question.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
