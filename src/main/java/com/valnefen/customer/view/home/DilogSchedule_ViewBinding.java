/*
 * Connects a DilogSchedule to the views of its layout. The constructor looks up six views by id
 * and stores them in the target's fields, and it sends clicks on the date, time-slot, confirm and
 * cancel views to the target's single OnClick. unbind undoes this: it must follow the constructor
 * and may run only once.
 */
package com.valnefen.customer.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class DilogSchedule_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private DilogSchedule target;

    /**
     * These four clicked views are kept apart from the target's fields so unbind can still reach
     * them to detach listeners after those fields are nulled.
     */
    private View tvDateDayView;
    private View tvTimeSlotView;
    private View btnConfirmScheduleView;
    private View btnCancelScheduleView;

    /**
     * source is the root the ids are searched under. A missing id or a view of the wrong class
     * makes the lookup throw, so construction fails rather than leaving a field null.
     */
    public DilogSchedule_ViewBinding(final DilogSchedule target, View source) {
        this.target = target;

        View view;
        target.llScheduleBottomSheet = Utils.findRequiredViewAsType(source, R.id.llScheduleBottomSheet, "field 'llScheduleBottomSheet'", LinearLayout.class);
        target.tvScheduleRideLBL = Utils.findRequiredViewAsType(source, R.id.tvScheduleRideLBL, "field 'tvScheduleRideLBL'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // every use of this id.
        view = Utils.findRequiredView(source, R.id.tvDateDay, "field 'tvDateDay' and method 'OnClick'");
        target.tvDateDay = Utils.castView(view, R.id.tvDateDay, "field 'tvDateDay'", TextView.class);
        tvDateDayView = view;
        // Each debounced listener forwards the clicked view to the same OnClick, which has to tell
        // the four views apart by that view alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeSlot, "field 'tvTimeSlot' and method 'OnClick'");
        target.tvTimeSlot = Utils.castView(view, R.id.tvTimeSlot, "field 'tvTimeSlot'", TextView.class);
        tvTimeSlotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirmSchedule, "field 'btnConfirmSchedule' and method 'OnClick'");
        target.btnConfirmSchedule = Utils.castView(view, R.id.btnConfirmSchedule, "field 'btnConfirmSchedule'", Button.class);
        btnConfirmScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancelSchedule, "field 'btnCancelSchedule' and method 'OnClick'");
        target.btnCancelSchedule = Utils.castView(view, R.id.btnCancelSchedule, "field 'btnCancelSchedule'", Button.class);
        btnCancelScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the field before clearing anything makes a second call fail at the check below.
        DilogSchedule target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llScheduleBottomSheet = null;
        target.tvScheduleRideLBL = null;
        target.tvDateDay = null;
        target.tvTimeSlot = null;
        target.btnConfirmSchedule = null;
        target.btnCancelSchedule = null;

        // Removing the listeners drops each view's reference to the target through its anonymous
        // listener.
        tvDateDayView.setOnClickListener(null);
        tvDateDayView = null;
        tvTimeSlotView.setOnClickListener(null);
        tvTimeSlotView = null;
        btnConfirmScheduleView.setOnClickListener(null);
        btnConfirmScheduleView = null;
        btnCancelScheduleView.setOnClickListener(null);
        btnCancelScheduleView = null;
    }
}
