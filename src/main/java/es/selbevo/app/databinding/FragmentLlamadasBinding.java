/*
 * Typed handle on the fragment_llamadas layout: its root LinearLayout, a button, a search field, a
 * progress bar, a toolbar and a list. inflate builds the layout and passes its root to bind. bind
 * checks the five children by id in order and returns a binding holding all of them, or throws
 * naming the first id that is missing.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_llamadas.xml</code>.
 */
public final class FragmentLlamadasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNuevaLlamada;

  @NonNull
  public final SearchView etBuscar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvLlamadas;

  /**
   * Reached only from bind once all five views were found, so none of the arguments is null.
   */
  private FragmentLlamadasBinding(@NonNull LinearLayout rootView, @NonNull Button btNuevaLlamada,
      @NonNull SearchView etBuscar, @NonNull ProgressBar loading, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView rvLlamadas) {
    this.rootView = rootView;
    this.btNuevaLlamada = btNuevaLlamada;
    this.etBuscar = etBuscar;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.rvLlamadas = rvLlamadas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLlamadasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLlamadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is honoured by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_llamadas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLlamadasBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and breaks out of the labelled block it
    // still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btNuevaLlamada;
      Button btNuevaLlamada = ViewBindings.findChildViewById(rootView, id);
      if (btNuevaLlamada == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      SearchView etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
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

      id = R.id.rvLlamadas;
      RecyclerView rvLlamadas = ViewBindings.findChildViewById(rootView, id);
      if (rvLlamadas == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast.
      return new FragmentLlamadasBinding((LinearLayout) rootView, btNuevaLlamada, etBuscar,
          loading, myToolbar, rvLlamadas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
