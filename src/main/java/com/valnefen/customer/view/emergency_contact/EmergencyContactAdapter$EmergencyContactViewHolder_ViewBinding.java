/*
 * Connects one emergency contact row holder to its row view. The constructor finds the name and
 * number texts, the edit and delete images, the radio container and the radio button by id,
 * casting each to its expected widget type, and unbind sets all six fields back to null.
 */
package com.valnefen.customer.view.emergency_contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class EmergencyContactAdapter$EmergencyContactViewHolder_ViewBinding implements Unbinder {
  private EmergencyContactAdapter.EmergencyContactViewHolder target;

  public EmergencyContactAdapter$EmergencyContactViewHolder_ViewBinding(EmergencyContactAdapter.EmergencyContactViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view has another
    // type; the quoted field name goes into that error message.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.rl_radio = Utils.findRequiredViewAsType(source, R.id.rl_radio, "field 'rl_radio'", RelativeLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EmergencyContactAdapter.EmergencyContactViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_number = null;
    target.img_edit = null;
    target.img_delete = null;
    target.rl_radio = null;
    target.radio = null;
  }
}
