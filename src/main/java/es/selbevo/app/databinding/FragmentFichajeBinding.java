/*
 * Holds typed references to the 15 views of the fragment_fichaje layout, among them two
 * RecyclerViews, a CalendarView from the imported calendar library, a Toolbar and a Button. Either
 * inflate overload creates the tree from that layout and passes its root to bind. bind finds each
 * child by ID and builds the instance only when none is missing. The fields are final and set once
 * in the private constructor, so a binding never changes which views it refers to; getRoot returns
 * the ConstraintLayout root.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;

import es.selbevo.app.R;

/**
 * Clase generada para acceso Binding a {@link R.layout.fragment_fichaje}.
 */
@SuppressWarnings("unused")
public final class FragmentFichajeBinding implements ViewBinding {
  /**
   * Stores the root given to bind, already cast to ConstraintLayout; only getRoot reads it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ID: appbar
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * ID: btnFichaje
   */
  @NonNull
  public final Button btnFichaje;

  /**
   * ID: cardFichajes
   */
  @NonNull
  public final MaterialCardView cardFichajes;

  /**
   * ID: cardTimer
   */
  @NonNull
  public final MaterialCardView cardTimer;

  /**
   * ID: exFiveAppBarLayout
   */
  @NonNull
  public final AppBarLayout exFiveAppBarLayout;

  /**
   * ID: exFiveCalendar
   */
  @NonNull
  public final CalendarView exFiveCalendar;

  /**
   * ID: exFiveMonthYearText
   */
  @NonNull
  public final TextView exFiveMonthYearText;

  /**
   * ID: exFiveNextMonthImage
   */
  @NonNull
  public final ImageView exFiveNextMonthImage;

  /**
   * ID: exFivePreviousMonthImage
   */
  @NonNull
  public final ImageView exFivePreviousMonthImage;

  /**
   * ID: exFiveRv
   */
  @NonNull
  public final RecyclerView exFiveRv;

  /**
   * ID: loading
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * ID: myToolbar
   */
  @NonNull
  public final Toolbar myToolbar;

  /**
   * ID: rvFichajes
   */
  @NonNull
  public final RecyclerView rvFichajes;

  /**
   * ID: tvNoFichajes
   */
  @NonNull
  public final TextView tvNoFichajes;

  /**
   * ID: tvTotal
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Reached only from bind, after all 15 lookups succeed. The argument order must match the call
   * in bind: swapping two parameters of the same type, such as the two RecyclerViews, would
   * compile but assign the views to the wrong fields.
   */
  private FragmentFichajeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnFichaje, @NonNull MaterialCardView cardFichajes,
      @NonNull MaterialCardView cardTimer, @NonNull AppBarLayout exFiveAppBarLayout,
      @NonNull CalendarView exFiveCalendar, @NonNull TextView exFiveMonthYearText,
      @NonNull ImageView exFiveNextMonthImage, @NonNull ImageView exFivePreviousMonthImage,
      @NonNull RecyclerView exFiveRv, @NonNull ProgressBar loading, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView rvFichajes, @NonNull TextView tvNoFichajes, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFichaje = btnFichaje;
    this.cardFichajes = cardFichajes;
    this.cardTimer = cardTimer;
    this.exFiveAppBarLayout = exFiveAppBarLayout;
    this.exFiveCalendar = exFiveCalendar;
    this.exFiveMonthYearText = exFiveMonthYearText;
    this.exFiveNextMonthImage = exFiveNextMonthImage;
    this.exFivePreviousMonthImage = exFivePreviousMonthImage;
    this.exFiveRv = exFiveRv;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.rvFichajes = rvFichajes;
    this.tvNoFichajes = tvNoFichajes;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the root held since construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout_ attributes get no
   * params from a parent.
   */
  @NonNull
  public static FragmentFichajeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentFichajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params that fit the parent, while the
    // returned View stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_fichaje, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if bind throws, it remains inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated by other means, if its subtree holds all 15 IDs with matching
   * types. Lookups run in field order from appbar to tvTotal and stop at the first failure.
   */
  @NonNull
  public static FragmentFichajeBinding bind(@NonNull View rootView) {
    // Busca cada vista por su ID; si falta alguna, sale del bloque y lanza una excepción con su nombre.
    int id;
    // A break from any check below skips the constructor call and lands on the two statements
    // after the block, which read id to report the failure.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnFichaje;
      Button btnFichaje = ViewBindings.findChildViewById(rootView, id);
      if (btnFichaje == null) {
        break missingId;
      }

      id = R.id.cardFichajes;
      MaterialCardView cardFichajes = ViewBindings.findChildViewById(rootView, id);
      if (cardFichajes == null) {
        break missingId;
      }

      id = R.id.cardTimer;
      MaterialCardView cardTimer = ViewBindings.findChildViewById(rootView, id);
      if (cardTimer == null) {
        break missingId;
      }

      id = R.id.exFiveAppBarLayout;
      AppBarLayout exFiveAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exFiveAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exFiveCalendar;
      // The assignment casts the generic result to CalendarView, so a view with this ID but
      // another class throws ClassCastException here, not the missing-view exception.
      CalendarView exFiveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exFiveCalendar == null) {
        break missingId;
      }

      id = R.id.exFiveMonthYearText;
      TextView exFiveMonthYearText = ViewBindings.findChildViewById(rootView, id);
      if (exFiveMonthYearText == null) {
        break missingId;
      }

      id = R.id.exFiveNextMonthImage;
      ImageView exFiveNextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFiveNextMonthImage == null) {
        break missingId;
      }

      id = R.id.exFivePreviousMonthImage;
      ImageView exFivePreviousMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFivePreviousMonthImage == null) {
        break missingId;
      }

      id = R.id.exFiveRv;
      RecyclerView exFiveRv = ViewBindings.findChildViewById(rootView, id);
      if (exFiveRv == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rvFichajes;
      RecyclerView rvFichajes = ViewBindings.findChildViewById(rootView, id);
      if (rvFichajes == null) {
        break missingId;
      }

      id = R.id.tvNoFichajes;
      TextView tvNoFichajes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFichajes == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the inflated root has another type,
      // even though all children were found.
      return new FragmentFichajeBinding((ConstraintLayout) rootView, appbar, btnFichaje,
          cardFichajes, cardTimer, exFiveAppBarLayout, exFiveCalendar, exFiveMonthYearText,
          exFiveNextMonthImage, exFivePreviousMonthImage, exFiveRv, loading, myToolbar, rvFichajes,
          tvNoFichajes, tvTotal);
    }
    // id still holds the last ID tried, which is the one that failed; with tvNoFichajes absent,
    // for example, the name ends in id/tvNoFichajes.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that full resource name; the caller gets a
    // NullPointerException, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
