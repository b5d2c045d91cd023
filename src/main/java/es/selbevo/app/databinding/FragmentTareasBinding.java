/*
 * Gives typed access to the views of the task list layout, which is rooted in a LinearLayout and
 * holds, among others, three chips, a search view and a RecyclerView. Both inflate overloads build
 * the tree from R.layout.fragment_tareas and call bind. bind looks each view up by id in
 * declaration order and, on the first one missing, throws a NullPointerException with that id's
 * resource name. Because the constructor is private and called only from bind, a binding never
 * holds a null field.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_tareas.xml</code>.
 */
public final class FragmentTareasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name matches a layout id, since bind looks every one up with the R.id of the same
   * name.
   */
  @NonNull
  public final Button btSincronizarCalendario;

  @NonNull
  public final TextView cDatePicker;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final SearchView etBuscar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvTareas;

  private FragmentTareasBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSincronizarCalendario, @NonNull TextView cDatePicker, @NonNull Chip chip,
      @NonNull Chip chip2, @NonNull Chip chip3, @NonNull SearchView etBuscar,
      @NonNull ProgressBar loading, @NonNull Toolbar myToolbar, @NonNull RecyclerView rvTareas) {
    this.rootView = rootView;
    this.btSincronizarCalendario = btSincronizarCalendario;
    this.cDatePicker = cDatePicker;
    this.chip = chip;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.etBuscar = etBuscar;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.rvTareas = rvTareas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTareasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentTareasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below does the
    // attaching, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tareas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTareasBinding bind(@NonNull View rootView) {
    // Holds the last id tried; a break from the labelled block leaves it naming the view that was
    // not found, for the message below.
    int id;
    missingId: {
      id = R.id.btSincronizarCalendario;
      // findChildViewById searches the views under rootView, not rootView itself.
      Button btSincronizarCalendario = ViewBindings.findChildViewById(rootView, id);
      if (btSincronizarCalendario == null) {
        break missingId;
      }

      id = R.id.cDatePicker;
      TextView cDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cDatePicker == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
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

      id = R.id.rvTareas;
      RecyclerView rvTareas = ViewBindings.findChildViewById(rootView, id);
      if (rvTareas == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a view of any other type throws ClassCastException
      // here even when all nine lookups succeeded.
      return new FragmentTareasBinding((LinearLayout) rootView, btSincronizarCalendario,
          cDatePicker, chip, chip2, chip3, etBuscar, loading, myToolbar, rvTareas);
    }
    // With chip and chip2 present but chip3 absent, id here is R.id.chip3 and the message ends
    // with its resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
