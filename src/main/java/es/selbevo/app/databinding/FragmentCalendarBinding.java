/*
 * Gives typed access to the calendar layout's root LinearLayout and its button, progress bar,
 * toolbar and list. An instance comes from inflate, which builds the layout and hands its root to
 * bind, or from bind on a view inflated elsewhere. bind looks up every child by id and returns a
 * binding holding all four, or throws naming the first id it could not find, so once a binding
 * exists its non-null fields hold.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_calendar.xml</code>.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * getRoot hands this view out; bind casts whatever view it gets to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNuevaLlamada;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvCalendar;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button btNuevaLlamada, @NonNull ProgressBar loading, @NonNull Toolbar myToolbar, @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    this.btNuevaLlamada = btNuevaLlamada;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout inflates detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The first view not found ends the block with id naming it.
    int id;
    missingId: {
      // Lookups run in this fixed order and search the views inside rootView, so if both loading
      // and rvCalendar are absent the message names loading.
      id = R.id.btNuevaLlamada;
      Button btNuevaLlamada = ViewBindings.findChildViewById(rootView, id);
      if (btNuevaLlamada == null) {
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

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((LinearLayout) rootView, btNuevaLlamada, loading, myToolbar, rvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
