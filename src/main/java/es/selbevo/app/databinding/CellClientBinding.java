/*
 * Binds the cell_client layout, a MaterialCardView holding two TextViews. Both inflate overloads
 * end in bind, which looks the two views up by id and throws with the resource name of the first
 * one missing.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>cell_client.xml</code>.
 *
 */
public final class CellClientBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCif;

  @NonNull
  public final TextView tvRazonSocial;

  private CellClientBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCif,
      @NonNull TextView tvRazonSocial) {
    this.rootView = rootView;
    this.tvCif = tvCif;
    this.tvRazonSocial = tvRazonSocial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellClientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout parameters in the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvCif is checked first, so if both views are missing the message names tvCif.
    missingId: {
      id = R.id.tvCif;
      TextView tvCif = ViewBindings.findChildViewById(rootView, id);
      if (tvCif == null) {
        break missingId;
      }

      id = R.id.tvRazonSocial;
      TextView tvRazonSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvRazonSocial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other class throws
      // ClassCastException.
      return new CellClientBinding((MaterialCardView) rootView, tvCif, tvRazonSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
