/*
 * Binds the views of the fragment_client_info layout to public final fields, so a caller reaches
 * its cards, texts, images and progress bar without repeated lookups. Both inflate overloads build
 * the view tree from that layout, optionally attach it to a parent, and pass the root to bind.
 * bind resolves every child ID in a fixed order and calls the private constructor only after all
 * 24 views are found, so every instance holds non-null references. getRoot hands back the
 * ConstraintLayout that bind received.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * Clase generada para acceso Binding a {@link R.layout.fragment_client_info}.
 */
@SuppressWarnings("unused")
public final class FragmentClientInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to ConstraintLayout by the cast there; it is private
   * and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ID: cardView1
   */
  @NonNull
  public final CardView cardView1;

  /**
   * ID: cardViewContacto
   */
  @NonNull
  public final CardView cardViewContacto;

  /**
   * ID: cardViewDireccion
   */
  @NonNull
  public final CardView cardViewDireccion;

  /**
   * ID: imageView3
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * ID: imageView4
   */
  @NonNull
  public final ImageView imageView4;

  /**
   * ID: loading
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * ID: textCP
   */
  @NonNull
  public final TextView textCP;

  /**
   * ID: textCif
   */
  @NonNull
  public final TextView textCif;

  /**
   * ID: textContactoNombre
   */
  @NonNull
  public final TextView textContactoNombre;

  /**
   * ID: textDireccion
   */
  @NonNull
  public final TextView textDireccion;

  /**
   * ID: textEmail
   */
  @NonNull
  public final TextView textEmail;

  /**
   * ID: textLocalidad
   */
  @NonNull
  public final TextView textLocalidad;

  /**
   * ID: textNombre
   */
  @NonNull
  public final TextView textNombre;

  /**
   * ID: textProvincia
   */
  @NonNull
  public final TextView textProvincia;

  /**
   * ID: textTelefono1
   */
  @NonNull
  public final TextView textTelefono1;

  /**
   * ID: tvCP
   */
  @NonNull
  public final TextView tvCP;

  /**
   * ID: tvContacto
   */
  @NonNull
  public final TextView tvContacto;

  /**
   * ID: tvContacto1
   */
  @NonNull
  public final TextView tvContacto1;

  /**
   * ID: tvCor1
   */
  @NonNull
  public final TextView tvCor1;

  /**
   * ID: tvDireccion
   */
  @NonNull
  public final TextView tvDireccion;

  /**
   * ID: tvLocalidad
   */
  @NonNull
  public final TextView tvLocalidad;

  /**
   * ID: tvProvincia
   */
  @NonNull
  public final TextView tvProvincia;

  /**
   * ID: tvTel1
   */
  @NonNull
  public final TextView tvTel1;

  /**
   * ID: tvTextDireccion
   */
  @NonNull
  public final TextView tvTextDireccion;

  private FragmentClientInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView1,
      @NonNull CardView cardViewContacto, @NonNull CardView cardViewDireccion,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ProgressBar loading,
      @NonNull TextView textCP, @NonNull TextView textCif, @NonNull TextView textContactoNombre,
      @NonNull TextView textDireccion, @NonNull TextView textEmail, @NonNull TextView textLocalidad,
      @NonNull TextView textNombre, @NonNull TextView textProvincia, @NonNull TextView textTelefono1,
      @NonNull TextView tvCP, @NonNull TextView tvContacto, @NonNull TextView tvContacto1,
      @NonNull TextView tvCor1, @NonNull TextView tvDireccion, @NonNull TextView tvLocalidad,
      @NonNull TextView tvProvincia, @NonNull TextView tvTel1, @NonNull TextView tvTextDireccion) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardViewContacto = cardViewContacto;
    this.cardViewDireccion = cardViewDireccion;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.loading = loading;
    this.textCP = textCP;
    this.textCif = textCif;
    this.textContactoNombre = textContactoNombre;
    this.textDireccion = textDireccion;
    this.textEmail = textEmail;
    this.textLocalidad = textLocalidad;
    this.textNombre = textNombre;
    this.textProvincia = textProvincia;
    this.textTelefono1 = textTelefono1;
    this.tvCP = tvCP;
    this.tvContacto = tvContacto;
    this.tvContacto1 = tvContacto1;
    this.tvCor1 = tvCor1;
    this.tvDireccion = tvDireccion;
    this.tvLocalidad = tvLocalidad;
    this.tvProvincia = tvProvincia;
    this.tvTel1 = tvTel1;
    this.tvTextDireccion = tvTextDireccion;
  }

  /**
   * Satisfies ViewBinding by returning the stored root itself, the same object bind received, so
   * changes made through it affect the tree the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment; with a null parent the inflater builds no layout
   * params from the layout_ attributes on the root element.
   */
  @NonNull
  public static FragmentClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attaching
   * step calls parent.addView directly.
   */
  @NonNull
  public static FragmentClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, but still passes parent so the inflater can give
    // the root layout params of the parent's type. Attaching separately keeps the returned View
    // the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_client_info, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its subtree holds these IDs with matching
   * types. The 24 lookups run in field order, and the first failure ends the scan, so IDs after it
   * are never checked.
   */
  @NonNull
  public static FragmentClientInfoBinding bind(@NonNull View rootView) {
    // Busca cada vista por su ID; si falta alguna, sale del bloque y lanza una excepción con su nombre.
    int id;
    // The labeled block lets one failure path after it serve all 24 checks. A break skips the
    // return and lands on the code below, and the block cannot end any other way because its last
    // statement is the return.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that failed.
      // For example, if cardView1 is found but cardViewContacto is not, id equals the
      // cardViewContacto ID when the throw runs.
      id = R.id.cardView1;
      // The lookup returns a generic type, and assigning it to a CardView local adds a cast. A
      // view with this ID but another class therefore fails here with ClassCastException, not
      // through the null check.
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardViewContacto;
      CardView cardViewContacto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContacto == null) {
        break missingId;
      }

      id = R.id.cardViewDireccion;
      CardView cardViewDireccion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDireccion == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.textCP;
      TextView textCP = ViewBindings.findChildViewById(rootView, id);
      if (textCP == null) {
        break missingId;
      }

      id = R.id.textCif;
      TextView textCif = ViewBindings.findChildViewById(rootView, id);
      if (textCif == null) {
        break missingId;
      }

      id = R.id.textContactoNombre;
      TextView textContactoNombre = ViewBindings.findChildViewById(rootView, id);
      if (textContactoNombre == null) {
        break missingId;
      }

      id = R.id.textDireccion;
      TextView textDireccion = ViewBindings.findChildViewById(rootView, id);
      if (textDireccion == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textLocalidad;
      TextView textLocalidad = ViewBindings.findChildViewById(rootView, id);
      if (textLocalidad == null) {
        break missingId;
      }

      id = R.id.textNombre;
      TextView textNombre = ViewBindings.findChildViewById(rootView, id);
      if (textNombre == null) {
        break missingId;
      }

      id = R.id.textProvincia;
      TextView textProvincia = ViewBindings.findChildViewById(rootView, id);
      if (textProvincia == null) {
        break missingId;
      }

      id = R.id.textTelefono1;
      TextView textTelefono1 = ViewBindings.findChildViewById(rootView, id);
      if (textTelefono1 == null) {
        break missingId;
      }

      id = R.id.tvCP;
      TextView tvCP = ViewBindings.findChildViewById(rootView, id);
      if (tvCP == null) {
        break missingId;
      }

      id = R.id.tvContacto;
      TextView tvContacto = ViewBindings.findChildViewById(rootView, id);
      if (tvContacto == null) {
        break missingId;
      }

      id = R.id.tvContacto1;
      TextView tvContacto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContacto1 == null) {
        break missingId;
      }

      id = R.id.tvCor1;
      TextView tvCor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCor1 == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvLocalidad;
      TextView tvLocalidad = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalidad == null) {
        break missingId;
      }

      id = R.id.tvProvincia;
      TextView tvProvincia = ViewBindings.findChildViewById(rootView, id);
      if (tvProvincia == null) {
        break missingId;
      }

      id = R.id.tvTel1;
      TextView tvTel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTel1 == null) {
        break missingId;
      }

      // This is the last of the 24 checks; passing it means the constructor below gets no null
      // argument.
      id = R.id.tvTextDireccion;
      TextView tvTextDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDireccion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type makes
      // bind throw ClassCastException even though every child was found.
      return new FragmentClientInfoBinding((ConstraintLayout) rootView, cardView1,
          cardViewContacto, cardViewDireccion, imageView3, imageView4, loading, textCP, textCif,
          textContactoNombre, textDireccion, textEmail, textLocalidad, textNombre, textProvincia,
          textTelefono1, tvCP, tvContacto, tvContacto1, tvCor1, tvDireccion, tvLocalidad,
          tvProvincia, tvTel1, tvTextDireccion);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a failed
    // tvTel1 lookup yields a name ending in id/tvTel1. An ID unknown to these resources would
    // raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view exception is a NullPointerException with a message made of a fixed prefix
    // and the resource name, for example "Missing required view with ID: ...:id/tvTel1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
