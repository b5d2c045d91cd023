/*
 * Binds the cell_llamada layout, a MaterialCardView holding a LinearLayout container, an ImageView
 * and three TextViews. Each inflate overload passes the new root to bind. bind finds the five
 * children by id in a fixed order and throws with the resource name of the first one that is
 * missing. The fields never change after construction, so a binding can be reused for as long as
 * its view tree lives.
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

import com.google.android.material.card.MaterialCardView;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>cell_llamada.xml</code>.
 *
 */
public final class CellLlamadaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found through the layout id container and typed LinearLayout; if that element is another class
   * in the layout, the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final TextView tvDuracion;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvNumero;

  /**
   * Private so only bind creates instances, and only once all five views were found.
   */
  private CellLlamadaBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivIcono, @NonNull TextView tvDuracion, @NonNull TextView tvFecha,
      @NonNull TextView tvNumero) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcono = ivIcono;
    this.tvDuracion = tvDuracion;
    this.tvFecha = tvFecha;
    this.tvNumero = tvNumero;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLlamadaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so XML layout parameters on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLlamadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of the inflater; with attachToParent true and
    // parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_llamada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLlamadaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup jumps out with id set to that view's identifier; container is checked
    // first, so it is named whenever it is absent.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivIcono;
      ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono == null) {
        break missingId;
      }

      id = R.id.tvDuracion;
      TextView tvDuracion = ViewBindings.findChildViewById(rootView, id);
      if (tvDuracion == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other class throws ClassCastException.
      return new CellLlamadaBinding((MaterialCardView) rootView, container, ivIcono, tvDuracion,
          tvFecha, tvNumero);
    }
    // Resolves the failing id to its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
