/*
 * Binds the login layout: its root LinearLayout, a button and two TextInputEditText fields.
 * inflate builds the layout and passes the root to bind. bind finds the three children by id and
 * returns a binding only if all are present; otherwise it throws with the first missing id's name.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_login.xml</code>.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccederHome;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Private, so bindings come only from bind after all three views were found.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btAccederHome,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword) {
    this.rootView = rootView;
    this.btAccederHome = btAccederHome;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below, used when attachToParent is true, needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can name the failed
    // one.
    int id;
    missingId: {
      id = R.id.btAccederHome;
      Button btAccederHome = ViewBindings.findChildViewById(rootView, id);
      if (btAccederHome == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, btAccederHome, etEmail, etPassword);
    }
    // If etEmail were missing, the button lookup passes, the second lookup breaks, and the message
    // names the etEmail resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
