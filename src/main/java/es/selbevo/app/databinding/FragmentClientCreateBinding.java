/*
 * Binds the client creation form: its root LinearLayout, a save button, a toolbar and two text
 * fields. inflate builds the layout and passes its root to bind. bind fetches the four children by
 * id and returns a binding only if all exist; otherwise it throws naming the first missing one.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_client_create.xml</code>.
 */
public final class FragmentClientCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGuardar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final EditText tiCif;

  @NonNull
  public final EditText tiLiteral;

  private FragmentClientCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btGuardar, @NonNull Toolbar myToolbar, @NonNull EditText tiCif, @NonNull EditText tiLiteral) {
    this.rootView = rootView;
    this.btGuardar = btGuardar;
    this.myToolbar = myToolbar;
    this.tiCif = tiCif;
    this.tiLiteral = tiLiteral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_client_create, parent, false);
    // Attaching is done here rather than by the inflater; a true attachToParent with a null parent
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientCreateBinding bind(@NonNull View rootView) {
    // The first view not found ends the block with id naming it.
    int id;
    missingId: {
      // The resource ids here are snake case while the fields are camel case, so bt_guardar fills
      // btGuardar, ti_cif fills tiCif and ti_literal fills tiLiteral.
      id = R.id.bt_guardar;
      Button btGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btGuardar == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.ti_cif;
      EditText tiCif = ViewBindings.findChildViewById(rootView, id);
      if (tiCif == null) {
        break missingId;
      }

      id = R.id.ti_literal;
      EditText tiLiteral = ViewBindings.findChildViewById(rootView, id);
      if (tiLiteral == null) {
        break missingId;
      }

      return new FragmentClientCreateBinding((LinearLayout) rootView, btGuardar, myToolbar, tiCif, tiLiteral);
    }
    // The message carries the resource name of the failed id, so if ti_cif were the first one
    // missing it would end in id/ti_cif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
