/*
 * Holds typed references to the views of the task detail layout under a LinearLayout root, among
 * them a date picker, two number pickers, a switch, and a dropdown with its text input layout.
 * Both inflate overloads build the tree from R.layout.fragment_tareas_detail and pass it to bind.
 * bind looks up twelve views by id, one at a time in declaration order, and stops at the first
 * that is absent, throwing a NullPointerException with that id's resource name. Only a complete
 * lookup reaches the private constructor, so every field of a binding refers to a view in the
 * tree.
 */
package es.selbevo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import es.selbevo.app.R;

/**
 * A view binding class for the layout <code>fragment_tareas_detail.xml</code>.
 */
public final class FragmentTareasDetailBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheckIn;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AutoCompleteTextView dropdownMenu;

  @NonNull
  public final ImageView ivSpeechToText;

  @NonNull
  public final LinearLayout llFecha;

  @NonNull
  public final TextInputLayout menu;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final NumberPicker npHoras;

  @NonNull
  public final NumberPicker npMinutos;

  @NonNull
  public final SwitchCompat swFecha;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * A TextView in this layout, unlike the EditText of the same name in the report form.
   */
  @NonNull
  public final TextView tvObservations;

  private FragmentTareasDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckIn,
      @NonNull DatePicker datePicker, @NonNull AutoCompleteTextView dropdownMenu,
      @NonNull ImageView ivSpeechToText, @NonNull LinearLayout llFecha,
      @NonNull TextInputLayout menu, @NonNull Toolbar myToolbar, @NonNull NumberPicker npHoras,
      @NonNull NumberPicker npMinutos, @NonNull SwitchCompat swFecha,
      @NonNull TextView tvMenuTitle, @NonNull TextView tvObservations) {
    this.rootView = rootView;
    this.btCheckIn = btCheckIn;
    this.datePicker = datePicker;
    this.dropdownMenu = dropdownMenu;
    this.ivSpeechToText = ivSpeechToText;
    this.llFecha = llFecha;
    this.menu = menu;
    this.myToolbar = myToolbar;
    this.npHoras = npHoras;
    this.npMinutos = npMinutos;
    this.swFecha = swFecha;
    this.tvMenuTitle = tvMenuTitle;
    this.tvObservations = tvObservations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTareasDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentTareasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent; addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_tareas_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTareasDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view not found.
    int id;
    missingId: {
      id = R.id.btCheckIn;
      // Only views under rootView are searched; rootView itself is not matched.
      Button btCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btCheckIn == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dropdownMenu;
      AutoCompleteTextView dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.ivSpeechToText;
      ImageView ivSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToText == null) {
        break missingId;
      }

      id = R.id.llFecha;
      LinearLayout llFecha = ViewBindings.findChildViewById(rootView, id);
      if (llFecha == null) {
        break missingId;
      }

      id = R.id.menu;
      TextInputLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.npHoras;
      NumberPicker npHoras = ViewBindings.findChildViewById(rootView, id);
      if (npHoras == null) {
        break missingId;
      }

      id = R.id.npMinutos;
      NumberPicker npMinutos = ViewBindings.findChildViewById(rootView, id);
      if (npMinutos == null) {
        break missingId;
      }

      id = R.id.swFecha;
      SwitchCompat swFecha = ViewBindings.findChildViewById(rootView, id);
      if (swFecha == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvObservations;
      TextView tvObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvObservations == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; a root that is not a LinearLayout
      // still throws ClassCastException here.
      return new FragmentTareasDetailBinding((LinearLayout) rootView, btCheckIn, datePicker,
          dropdownMenu, ivSpeechToText, llFecha, menu, myToolbar, npHoras, npMinutos, swFecha,
          tvMenuTitle, tvObservations);
    }
    // For example, a layout lacking swFecha but holding every view before it ends the block with
    // id set to R.id.swFecha, so the message names swFecha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
