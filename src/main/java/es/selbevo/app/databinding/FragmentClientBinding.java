/*
 * Exposes the client list layout: its root LinearLayout, a button, a search field, a progress bar,
 * a toolbar and a list. inflate creates the views and passes the root to bind. bind finds each
 * child by id in a set order and builds the binding only if none is missing; otherwise it throws
 * with the name of the first absent id.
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
 * A view binding class for the layout <code>fragment_client.xml</code>.
 */
public final class FragmentClientBinding implements ViewBinding {
  /**
   * Kept as the cast root view; getRoot returns this same object for the binding's lifetime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNuevoCliente;

  @NonNull
  public final SearchView etBuscar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvClients;

  private FragmentClientBinding(@NonNull LinearLayout rootView, @NonNull Button btNuevoCliente, @NonNull SearchView etBuscar, @NonNull ProgressBar loading, @NonNull Toolbar myToolbar, @NonNull RecyclerView rvClients) {
    this.rootView = rootView;
    this.btNuevoCliente = btNuevoCliente;
    this.etBuscar = etBuscar;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.rvClients = rvClients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says; attaching happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBinding bind(@NonNull View rootView) {
    // The first view not found ends the block with id naming it.
    int id;
    missingId: {
      id = R.id.btNuevoCliente;
      Button btNuevoCliente = ViewBindings.findChildViewById(rootView, id);
      if (btNuevoCliente == null) {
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

      // The list is looked up last, so its id is named only when the four views before it were all
      // found.
      id = R.id.rvClients;
      RecyclerView rvClients = ViewBindings.findChildViewById(rootView, id);
      if (rvClients == null) {
        break missingId;
      }

      return new FragmentClientBinding((LinearLayout) rootView, btNuevoCliente, etBuscar, loading, myToolbar, rvClients);
    }
    // Only reached through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
