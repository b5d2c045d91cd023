/*
 * Holds typed references to the views of the report form layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree from R.layout.fragment_report and hands it to bind.
 * bind looks up nine child views by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only bind calls the private constructor, so a binding exists only
 * once every view was found, and each field then points at a view inside the tree that getRoot
 * returns.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.google.android.material.textfield.TextInputLayout;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_report.xml</code>.
 */
public final class FragmentReportBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts it to LinearLayout, so getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheckIn;

  @NonNull
  public final TextInputLayout dropdownCampanyas;

  @NonNull
  public final AutoCompleteTextView dropdownMenu2;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView ivSpeechToText;

  @NonNull
  public final LinearLayout llCampanya;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final EditText tvObservations;

  /**
   * Private so that bind, after checking every lookup, is the one place instances are made.
   */
  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckIn, @NonNull TextInputLayout dropdownCampanyas, @NonNull AutoCompleteTextView dropdownMenu2, @NonNull EditText editText1, @NonNull ImageView ivSpeechToText, @NonNull LinearLayout llCampanya, @NonNull ProgressBar loading, @NonNull Toolbar myToolbar, @NonNull EditText tvObservations) {
    this.rootView = rootView;
    this.btCheckIn = btCheckIn;
    this.dropdownCampanyas = dropdownCampanyas;
    this.dropdownMenu2 = dropdownMenu2;
    this.editText1 = editText1;
    this.ivSpeechToText = ivSpeechToText;
    this.llCampanya = llCampanya;
    this.loading = loading;
    this.myToolbar = myToolbar;
    this.tvObservations = tvObservations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root takes no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout params even when attachToParent is false, and it must be
   * non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the new root rather than parent; attaching, if
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a LinearLayout, or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The first view not found ends the block with id naming it.
    int id;
    missingId: {
      id = R.id.btCheckIn;
      // Searches the views under rootView, at any depth, but not rootView itself.
      Button btCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btCheckIn == null) {
        break missingId;
      }

      id = R.id.dropdownCampanyas;
      TextInputLayout dropdownCampanyas = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCampanyas == null) {
        break missingId;
      }

      id = R.id.dropdownMenu2;
      AutoCompleteTextView dropdownMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu2 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.ivSpeechToText;
      ImageView ivSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToText == null) {
        break missingId;
      }

      id = R.id.llCampanya;
      LinearLayout llCampanya = ViewBindings.findChildViewById(rootView, id);
      if (llCampanya == null) {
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

      return new FragmentReportBinding((LinearLayout) rootView, btCheckIn, dropdownCampanyas, dropdownMenu2, editText1, ivSpeechToText, llCampanya, loading, myToolbar, tvObservations);
    }
    // With both btCheckIn and loading missing, the message names btCheckIn only, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
