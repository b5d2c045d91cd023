/*
 * Collects the fragment_llamadas_detail layout's views: its root LinearLayout and ten children.
 * They include a button, two TextInputLayout wrappers, two AutoCompleteTextView dropdowns, two
 * editable text fields, a speech icon, a nested LinearLayout and a toolbar. inflate builds the
 * layout and hands the root to bind. bind looks up the ten children by id in a fixed order and
 * creates the binding only if all are present; otherwise it throws with the name of the first one
 * missing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_llamadas_detail.xml</code>.
 */
public final class FragmentLlamadasDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheckIn;

  /**
   * The TextInputLayout containers and the AutoCompleteTextView dropdowns are separate fields,
   * each found by its own id.
   */
  @NonNull
  public final TextInputLayout dropdownCampanyas;

  @NonNull
  public final AutoCompleteTextView dropdownMenu;

  @NonNull
  public final AutoCompleteTextView dropdownMenu2;

  @NonNull
  public final TextInputLayout dropdownSubtipos;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView ivSpeechToText;

  /**
   * A LinearLayout inside the root, distinct from rootView though of the same type.
   */
  @NonNull
  public final LinearLayout llCampanya;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final EditText tvObservations;

  /**
   * Private; bind is the only caller, and it passes the ten children in the order it looked them
   * up.
   */
  private FragmentLlamadasDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckIn,
      @NonNull TextInputLayout dropdownCampanyas, @NonNull AutoCompleteTextView dropdownMenu,
      @NonNull AutoCompleteTextView dropdownMenu2, @NonNull TextInputLayout dropdownSubtipos,
      @NonNull EditText editText1, @NonNull ImageView ivSpeechToText,
      @NonNull LinearLayout llCampanya, @NonNull Toolbar myToolbar,
      @NonNull EditText tvObservations) {
    this.rootView = rootView;
    this.btCheckIn = btCheckIn;
    this.dropdownCampanyas = dropdownCampanyas;
    this.dropdownMenu = dropdownMenu;
    this.dropdownMenu2 = dropdownMenu2;
    this.dropdownSubtipos = dropdownSubtipos;
    this.editText1 = editText1;
    this.ivSpeechToText = ivSpeechToText;
    this.llCampanya = llCampanya;
    this.myToolbar = myToolbar;
    this.tvObservations = tvObservations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLlamadasDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLlamadasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added to
    // parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_llamadas_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLlamadasDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the ten lookups, so a break leaves it naming the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btCheckIn;
      Button btCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btCheckIn == null) {
        break missingId;
      }

      id = R.id.dropdownCampanyas;
      TextInputLayout dropdownCampanyas = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCampanyas == null) {
        break missingId;
      }

      // Each lookup searches the views inside rootView; a missing dropdownMenu here stops the
      // block before dropdownMenu2 or any later id is checked.
      id = R.id.dropdownMenu;
      AutoCompleteTextView dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.dropdownMenu2;
      AutoCompleteTextView dropdownMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu2 == null) {
        break missingId;
      }

      id = R.id.dropdownSubtipos;
      TextInputLayout dropdownSubtipos = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSubtipos == null) {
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

      // Only reached when all ten lookups returned a view; the root cast needs a LinearLayout
      // root.
      return new FragmentLlamadasDetailBinding((LinearLayout) rootView, btCheckIn,
          dropdownCampanyas, dropdownMenu, dropdownMenu2, dropdownSubtipos, editText1,
          ivSpeechToText, llCampanya, myToolbar, tvObservations);
    }
    // For example, if only tvObservations is absent, all nine earlier lookups pass and the message
    // names the tvObservations resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
