/*
 * Binds the cell_fichajes layout: a LinearLayout row with one ImageView and four TextViews.
 * inflate hands the inflated root to bind. bind resolves the five views by id in declaration order
 * and throws with the resource name of the first one it cannot find. The resulting fields stay
 * fixed, so one binding can be kept per row view and reused.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>cell_fichajes.xml</code>.
 *
 */
public final class CellFichajesBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFichaje;

  @NonNull
  public final TextView tvGuion;

  @NonNull
  public final TextView tvHoraComienzo;

  @NonNull
  public final TextView tvHoraFin;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; only bind constructs, after confirming all five views exist.
   */
  private CellFichajesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFichaje,
      @NonNull TextView tvGuion, @NonNull TextView tvHoraComienzo, @NonNull TextView tvHoraFin,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivFichaje = ivFichaje;
    this.tvGuion = tvGuion;
    this.tvHoraComienzo = tvHoraComienzo;
    this.tvHoraFin = tvHoraFin;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFichajesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout parameters from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFichajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout parameters. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.cell_fichajes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFichajesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null breaks here with id naming the failure; a
    // row missing both tvGuion and tvTotal reports tvGuion.
    missingId: {
      id = R.id.ivFichaje;
      ImageView ivFichaje = ViewBindings.findChildViewById(rootView, id);
      if (ivFichaje == null) {
        break missingId;
      }

      id = R.id.tvGuion;
      TextView tvGuion = ViewBindings.findChildViewById(rootView, id);
      if (tvGuion == null) {
        break missingId;
      }

      id = R.id.tvHoraComienzo;
      TextView tvHoraComienzo = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraComienzo == null) {
        break missingId;
      }

      id = R.id.tvHoraFin;
      TextView tvHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraFin == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another class throws
      // ClassCastException at the cast.
      return new CellFichajesBinding((LinearLayout) rootView, ivFichaje, tvGuion, tvHoraComienzo,
          tvHoraFin, tvTotal);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
