package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.models.questions.Question;

/**
 * Binding for R.layout.item_feedback. It exposes the four views that carry ids, plus the question
 * and program variables. The setters are abstract, so the subclass can record dirty flags and
 * schedule a rebind on every assignment.
 */
public abstract class ItemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView feedbackIcon;

  @NonNull
  public final RelativeLayout feedbackItem;

  @NonNull
  public final AppCompatTextView programNameView;

  @NonNull
  public final AppCompatTextView questionWording;

  @Bindable
  protected Question mQuestion;

  @Bindable
  protected Program mProgram;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners for. The
   * view arguments are taken from the inflated layout and are stored as they are.
   */
  protected ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView feedbackIcon, RelativeLayout feedbackItem,
      AppCompatTextView programNameView, AppCompatTextView questionWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackIcon = feedbackIcon;
    this.feedbackItem = feedbackItem;
    this.programNameView = programNameView;
    this.questionWording = questionWording;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public Program getProgram() {
    return mProgram;
  }

  /**
   * Delegates with the default DataBindingComponent, so any adapters registered on it apply to
   * this layout.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The view group that is used as a parent of the inflated View.
   * @param attachToRoot True if the inflated View should be attached to the {@param root}
   *                     layout.
   * @param component The DataBindingComponent to use for binding.
   * @return The inflated ViewDataBinding.
   * @deprecated Use
   * {@code DataBindingUtil.<ItemFeedbackBinding>inflate(inflater, R.layout.item_feedback,
   * root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   * @deprecated Use
   * {@code DataBindingUtil.<ItemFeedbackBinding>inflate(inflater, R.layout.item_feedback,
   * null, false, component)}
   */
  @NonNull
  @Deprecated
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackBinding>inflateInternal(inflater, R.layout.item_feedback, null, false, component);
  }

  /**
   * The view must be the root of an item_feedback layout, because the lookup and the cast below
   * are keyed on R.layout.item_feedback.
   */
  public static ItemFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent and is used by
   * the binding adapters only. Do not use it directly.
   * @deprecated Use {@code DataBindingUtil.<ItemFeedbackBinding>bind(view,
   * component)}
   */
  @Deprecated
  public static ItemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedbackBinding)bind(component, view, R.layout.item_feedback);
  }
}
