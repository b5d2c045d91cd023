/*
 * Wraps the check-out layout: its root LinearLayout, a button, a speech icon image, a progress
 * bar, a toolbar and an editable text field. inflate builds the layout and delegates to bind, and
 * bind can also wrap a view inflated elsewhere. bind returns a binding only when all five children
 * are found and throws otherwise, so every field is non-null.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_check_out.xml</code>.
 */
public final class FragmentCheckOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheckOut;

  @NonNull
  public final ImageView ivSpeechToText;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final EditText tvObservations;

  /**
   * Private: instances come only from bind, which passes views it has already checked.
   */
  private FragmentCheckOutBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckOut, @NonNull ImageView ivSpeechToText, @NonNull ProgressBar loading, @NonNull Toolbar myToolbar, @NonNull EditText tvObservations) {
    this.rootView = rootView;
    this.btCheckOut = btCheckOut;
    this.ivSpeechToText = ivSpeechToText;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.tvObservations = tvObservations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so with it true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOutBinding bind(@NonNull View rootView) {
    // The first view not found ends the block with id naming it.
    int id;
    missingId: {
      // findChildViewById searches the views inside rootView for this id.
      id = R.id.btCheckOut;
      Button btCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btCheckOut == null) {
        break missingId;
      }

      id = R.id.ivSpeechToText;
      ImageView ivSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToText == null) {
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

      id = R.id.tvObservations;
      EditText tvObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvObservations == null) {
        break missingId;
      }

      // Reached only after all five lookups found their view; the cast needs the root to be a
      // LinearLayout.
      return new FragmentCheckOutBinding((LinearLayout) rootView, btCheckOut, ivSpeechToText, loading, myToolbar, tvObservations);
    }
    // getResourceName turns id into its package:type/name form for the message; an id unknown to
    // the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
