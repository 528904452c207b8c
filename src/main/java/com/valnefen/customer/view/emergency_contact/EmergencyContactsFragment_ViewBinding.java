/*
 * Connects an EmergencyContactsFragment to its layout. The constructor finds the note text, the
 * contact list and the add image by id, each required and cast to its type, and unbind sets those
 * fields back to null.
 */
package com.valnefen.customer.view.emergency_contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class EmergencyContactsFragment_ViewBinding implements Unbinder {
  private EmergencyContactsFragment target;

  public EmergencyContactsFragment_ViewBinding(EmergencyContactsFragment target, View source) {
    this.target = target;

    // Any of these lookups throws if the layout lacks the id or holds a different widget type
    // there.
    target.tvEmergencyContactNote = Utils.findRequiredViewAsType(source, R.id.tvEmergencyContactNote, "field 'tvEmergencyContactNote'", TextView.class);
    target.rvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rvEmergencyContact, "field 'rvEmergencyContact'", RecyclerView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmergencyContactsFragment target = this.target;
    // unbind works once; after target is cleared, a repeat call throws instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmergencyContactNote = null;
    target.rvEmergencyContact = null;
    target.img_add = null;
  }
}
