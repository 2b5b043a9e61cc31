/*
 * Abstract binding for the ranking-program row. It holds one TextView reference and one bindable
 * Program, and its setter is abstract. The getter returns the stored program. The static inflate
 * and bind factories resolve R.layout.item_ranking_program through ViewDataBinding, and the
 * shorter overloads use DataBindingUtil's default component.
 */
package es.quadaren.vaughanradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.models.programs.Program;

public abstract class ItemRankingProgramBinding extends ViewDataBinding {
  /**
   * The only view exposed. Despite the field name, the subclass writes the program name into it.
   */
  @NonNull
  public final TextView rankingItemPosition;

  /**
   * The last program passed to setProgram, or null before any call.
   */
  @Bindable
  protected Program mProgram;

  protected ItemRankingProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankingItemPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingItemPosition = rankingItemPosition;
  }

  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public Program getProgram() {
    return mProgram;
  }

  @NonNull
  public static ItemRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemRankingProgramBinding>inflateInternal(inflater, R.layout.item_ranking_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ItemRankingProgramBinding>inflateInternal(inflater, R.layout.item_ranking_program, null, false, component);
  }

  public static ItemRankingProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankingProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ranking_program.
    return (ItemRankingProgramBinding)bind(component, view, R.layout.item_ranking_program);
  }
}
