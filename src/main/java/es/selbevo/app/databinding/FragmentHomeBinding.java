/*
 * Gives typed, non-null access to the 18 views of the fragment_home layout: app bar and toolbar, a
 * button, four Material cards, two FrameLayouts, image views and text views. inflate produces the
 * view tree and hands its root to bind, which looks up each ID in declaration order. bind creates
 * the object through the private constructor only if every lookup succeeds. Nothing is looked up
 * again after construction, so the fields keep pointing at the views found when bind ran, even if
 * the tree changes later; getRoot returns the ConstraintLayout root.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import es.selbevo.app.R;

/**
 * Clase generada para acceso Binding a {@link R.layout.fragment_home}.
 */
@SuppressWarnings("unused")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Stores the root received by bind, narrowed to ConstraintLayout; it is exposed solely through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ID: appbar
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * ID: btnLoc
   */
  @NonNull
  public final Button btnLoc;

  /**
   * ID: card2
   */
  @NonNull
  public final MaterialCardView card2;

  /**
   * ID: card3
   */
  @NonNull
  public final MaterialCardView card3;

  /**
   * ID: card4
   */
  @NonNull
  public final MaterialCardView card4;

  /**
   * ID: cardComunicado
   */
  @NonNull
  public final MaterialCardView cardComunicado;

  /**
   * ID: frame
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * ID: frameVersion
   */
  @NonNull
  public final FrameLayout frameVersion;

  /**
   * ID: ivIconoTareas
   */
  @NonNull
  public final ImageView ivIconoTareas;

  /**
   * ID: ivLogoComunicado
   */
  @NonNull
  public final ImageView ivLogoComunicado;

  /**
   * ID: myToolbar
   */
  @NonNull
  public final Toolbar myToolbar;

  /**
   * ID: tvComunicadoBody2
   */
  @NonNull
  public final TextView tvComunicadoBody2;

  /**
   * ID: tvComunicadoTitulo2
   */
  @NonNull
  public final TextView tvComunicadoTitulo2;

  /**
   * ID: tvHomeVersion2
   */
  @NonNull
  public final TextView tvHomeVersion2;

  /**
   * ID: tvIconoDescarga
   */
  @NonNull
  public final ImageView tvIconoDescarga;

  /**
   * ID: tvTareas
   */
  @NonNull
  public final TextView tvTareas;

  /**
   * ID: tvVersion
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * ID: tvVersion2
   */
  @NonNull
  public final TextView tvVersion2;

  /**
   * Called solely by bind once all 18 views are found; it only stores the references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnLoc, @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
      @NonNull MaterialCardView card4, @NonNull MaterialCardView cardComunicado,
      @NonNull FrameLayout frame, @NonNull FrameLayout frameVersion,
      @NonNull ImageView ivIconoTareas, @NonNull ImageView ivLogoComunicado,
      @NonNull Toolbar myToolbar, @NonNull TextView tvComunicadoBody2,
      @NonNull TextView tvComunicadoTitulo2, @NonNull TextView tvHomeVersion2,
      @NonNull ImageView tvIconoDescarga, @NonNull TextView tvTareas, @NonNull TextView tvVersion,
      @NonNull TextView tvVersion2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLoc = btnLoc;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.cardComunicado = cardComunicado;
    this.frame = frame;
    this.frameVersion = frameVersion;
    this.ivIconoTareas = ivIconoTareas;
    this.ivLogoComunicado = ivLogoComunicado;
    this.myToolbar = myToolbar;
    this.tvComunicadoBody2 = tvComunicadoBody2;
    this.tvComunicadoTitulo2 = tvComunicadoTitulo2;
    this.tvHomeVersion2 = tvHomeVersion2;
    this.tvIconoDescarga = tvIconoDescarga;
    this.tvTareas = tvTareas;
    this.tvVersion = tvVersion;
    this.tvVersion2 = tvVersion2;
  }

  /**
   * Required by ViewBinding; returns the stored root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes produce no
   * layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so the root can get layout params of
    // the parent's kind. The returned View is therefore the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // This happens before bind, so an exception from bind leaves the view already added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 18 IDs in field order, from appbar to tvVersion2. The first absent or wrongly typed
   * view ends binding, and any ID after it goes unchecked.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Busca cada vista por su ID; si falta alguna, sale del bloque y lanza una excepción con su nombre.
    int id;
    // Every break jumps to the error code below this block; without a break, the only way out is
    // the return at its end.
    missingId: {
      // Setting id before the lookup lets the error path name the failing ID without extra
      // bookkeeping.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnLoc;
      Button btnLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnLoc == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.cardComunicado;
      MaterialCardView cardComunicado = ViewBindings.findChildViewById(rootView, id);
      if (cardComunicado == null) {
        break missingId;
      }

      // The assignment casts the generic result to FrameLayout, here and for frameVersion below,
      // so a view with this ID but another class throws ClassCastException.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameVersion;
      FrameLayout frameVersion = ViewBindings.findChildViewById(rootView, id);
      if (frameVersion == null) {
        break missingId;
      }

      id = R.id.ivIconoTareas;
      ImageView ivIconoTareas = ViewBindings.findChildViewById(rootView, id);
      if (ivIconoTareas == null) {
        break missingId;
      }

      id = R.id.ivLogoComunicado;
      ImageView ivLogoComunicado = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoComunicado == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tvComunicadoBody2;
      TextView tvComunicadoBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicadoBody2 == null) {
        break missingId;
      }

      id = R.id.tvComunicadoTitulo2;
      TextView tvComunicadoTitulo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicadoTitulo2 == null) {
        break missingId;
      }

      id = R.id.tvHomeVersion2;
      TextView tvHomeVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeVersion2 == null) {
        break missingId;
      }

      // Bound as an ImageView, like ivIconoTareas and ivLogoComunicado; the layout must give this
      // ID to an ImageView or a subclass, or the cast on assignment fails.
      id = R.id.tvIconoDescarga;
      ImageView tvIconoDescarga = ViewBindings.findChildViewById(rootView, id);
      if (tvIconoDescarga == null) {
        break missingId;
      }

      id = R.id.tvTareas;
      TextView tvTareas = ViewBindings.findChildViewById(rootView, id);
      if (tvTareas == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion2;
      TextView tvVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all children have
      // already been found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbar, btnLoc, card2, card3,
          card4, cardComunicado, frame, frameVersion, ivIconoTareas, ivLogoComunicado, myToolbar,
          tvComunicadoBody2, tvComunicadoTitulo2, tvHomeVersion2, tvIconoDescarga, tvTareas,
          tvVersion, tvVersion2);
    }
    // For example, if tvHomeVersion2 is absent, id equals its ID and getResourceName yields a full
    // name ending in id/tvHomeVersion2. An ID unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException for every missing view, so callers can tell cases
    // apart only by the message, not by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
