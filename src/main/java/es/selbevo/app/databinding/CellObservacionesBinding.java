/*
 * Wraps the cell_observaciones layout so callers reach its seven named child views through final
 * fields instead of calling findViewById repeatedly. Both inflate overloads end in bind. bind
 * looks up every child under the root and builds the instance only when all of them are found;
 * otherwise it throws, naming the first id that was not found. The root must be a LinearLayout,
 * and the object holds no state beyond these view references, which are fixed at construction.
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

public final class CellObservacionesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconLocation;

  @NonNull
  public final LinearLayout llCheckin;

  @NonNull
  public final TextView tvComentarios1;

  @NonNull
  public final TextView tvComentarios2;

  @NonNull
  public final TextView tvHora1;

  @NonNull
  public final TextView tvHora2;

  @NonNull
  public final TextView tvHoraGuion;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CellObservacionesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconLocation,
      @NonNull LinearLayout llCheckin, @NonNull TextView tvComentarios1,
      @NonNull TextView tvComentarios2, @NonNull TextView tvHora1, @NonNull TextView tvHora2,
      @NonNull TextView tvHoraGuion) {
    this.rootView = rootView;
    this.ivIconLocation = ivIconLocation;
    this.llCheckin = llCheckin;
    this.tvComentarios1 = tvComentarios1;
    this.tvComentarios2 = tvComentarios2;
    this.tvHora1 = tvHora1;
    this.tvHora2 = tvHora2;
    this.tvHoraGuion = tvHoraGuion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the root that need a parent's LayoutParams are
   * not applied at inflation.
   */
  @NonNull
  public static CellObservacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and the view is then added here. This way parent
   * still supplies LayoutParams for the root, while attachment follows attachToParent alone.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CellObservacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_observaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: ivIconLocation, ll_checkin, tvComentarios1, tvComentarios2,
   * tvHora1, tvHora2, tvHoraGuion. If tvHora1 and tvHoraGuion are both absent, the block breaks at
   * tvHora1 and only that name reaches the message.
   */
  @NonNull
  public static CellObservacionesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIconLocation;
      ImageView ivIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocation == null) {
        break missingId;
      }

      id = R.id.ll_checkin;
      LinearLayout llCheckin = ViewBindings.findChildViewById(rootView, id);
      if (llCheckin == null) {
        break missingId;
      }

      id = R.id.tvComentarios1;
      TextView tvComentarios1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarios1 == null) {
        break missingId;
      }

      id = R.id.tvComentarios2;
      TextView tvComentarios2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarios2 == null) {
        break missingId;
      }

      id = R.id.tvHora1;
      TextView tvHora1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHora1 == null) {
        break missingId;
      }

      id = R.id.tvHora2;
      TextView tvHora2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHora2 == null) {
        break missingId;
      }

      id = R.id.tvHoraGuion;
      TextView tvHoraGuion = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraGuion == null) {
        break missingId;
      }

      return new CellObservacionesBinding((LinearLayout) rootView, ivIconLocation, llCheckin,
          tvComentarios1, tvComentarios2, tvHora1, tvHora2, tvHoraGuion);
    }
    // getResourceName turns the numeric id back into its package:type/name form. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
