/*
 * Holds typed references to the views of the activity_question layout and one bindable
 * QuestionStatus value. It also offers static factories that inflate that layout or wrap an
 * existing view tree. Every inflate and bind call passes R.layout.activity_question to
 * ViewDataBinding, which builds the concrete binding and hands the found views to the protected
 * constructor. Setting the status is abstract and left to that concrete binding. getQuestionStatus
 * only reads mQuestionStatus back, so it returns null until something assigns it.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.quadaren.vaughanradio.R;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText answerInput;

  @NonNull
  public final TextInputLayout answerInputLayout;

  @NonNull
  public final RadioGroup chooseAnswerGroup;

  @NonNull
  public final AppCompatTextView incorrectAnswerTextView;

  @NonNull
  public final RelativeLayout questionBottomLayout;

  @NonNull
  public final RelativeLayout questionContainer;

  @NonNull
  public final AppCompatImageView questionImage;

  @NonNull
  public final RadioButton questionOption1;

  @NonNull
  public final RadioButton questionOption2;

  @NonNull
  public final RadioButton questionOption3;

  @NonNull
  public final RadioButton questionOption4;

  @NonNull
  public final RelativeLayout rankingButton;

  @NonNull
  public final AppCompatImageView rankingButtonIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sendAnswerButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected QuestionStatus mQuestionStatus;

  /**
   * Callers pass the views by position, so swapping two arguments of the same type compiles but
   * wires the wrong view. The four RadioButtons and the three RelativeLayouts are such cases.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText answerInput, TextInputLayout answerInputLayout,
      RadioGroup chooseAnswerGroup, AppCompatTextView incorrectAnswerTextView,
      RelativeLayout questionBottomLayout, RelativeLayout questionContainer,
      AppCompatImageView questionImage, RadioButton questionOption1, RadioButton questionOption2,
      RadioButton questionOption3, RadioButton questionOption4, RelativeLayout rankingButton,
      AppCompatImageView rankingButtonIcon, NestedScrollView scrollView,
      AppCompatTextView sendAnswerButton, Toolbar toolbar, TextView toolbarTitle) {
    // ViewDataBinding must record the component, the root view and the count of observable fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerInput = answerInput;
    this.answerInputLayout = answerInputLayout;
    this.chooseAnswerGroup = chooseAnswerGroup;
    this.incorrectAnswerTextView = incorrectAnswerTextView;
    this.questionBottomLayout = questionBottomLayout;
    this.questionContainer = questionContainer;
    this.questionImage = questionImage;
    this.questionOption1 = questionOption1;
    this.questionOption2 = questionOption2;
    this.questionOption3 = questionOption3;
    this.questionOption4 = questionOption4;
    this.rankingButton = rankingButton;
    this.rankingButtonIcon = rankingButtonIcon;
    this.scrollView = scrollView;
    this.sendAnswerButton = sendAnswerButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new status reaches the views. Null is
   * accepted.
   */
  public abstract void setQuestionStatus(@Nullable QuestionStatus questionStatus);

  @Nullable
  public QuestionStatus getQuestionStatus() {
    return mQuestionStatus;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. Both inflate paths end in
   * inflateInternal with R.layout.activity_question.
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_question, using the default component.
   */
  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id given here is activity_question, so the binding
    // returned is the one for that layout.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
