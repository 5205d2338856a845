/*
 * No-argument action with two behaviours chosen by $r8$classId, fixed by which constructor is
 * used. The DefaultValues constructor (case 0) hides the date picker and then passes the stored
 * value to an onDateSelected callback. The DatePickerState constructor (default case) turns the
 * picker's selected day into an OffsetDateTime in the device zone, stores it in a state, and then
 * hides the picker.
 */
package app.colorpicker;

import j$.time.Instant;

import j$.time.OffsetDateTime;

import j$.time.ZoneId;

import j$.time.ZoneOffset;

import locale.DatePickerState;

import model.DefaultValues;

import runtime.MutableState;

import functions.Function0;

import functions.Function1;

import core.Unit;

public final class DateStateAction implements Function0 {
    public final Object $onDateSelected;
    public final MutableState $showDatePicker$delegate;
    public final Object $startDate;
    public final int $r8$classId;

    /**
     * Sets case 1, so this instance takes the default branch; $onDateSelected holds the picker
     * state and $startDate a MutableState here.
     */
    public DateStateAction(DatePickerState datePickerState, MutableState showDatePicker, MutableState startDate) {
        this.$r8$classId = 1;
        this.$onDateSelected = datePickerState;
        this.$showDatePicker$delegate = showDatePicker;
        this.$startDate = startDate;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The picker is hidden before the callback runs, so the callback sees it closed.
                this.$showDatePicker$delegate.setValue(Boolean.FALSE);
                ((Function1) this.$onDateSelected).invoke((DefaultValues) this.$startDate);
                return Unit.INSTANCE;
            default:
                Number selectedDateMillis = ((DatePickerState) this.$onDateSelected).getSelectedDateMillis();
                // With no selection the start-date state is left unchanged but the picker is still
                // hidden. Otherwise the millis are read as a UTC instant and only its calendar day
                // is kept, then set to local midnight: a value at 00:00 UTC on some day becomes
                // 00:00 of that same day in ZoneId.systemDefault(), with that zone's offset, so
                // the day does not shift in zones west of UTC.
                if (selectedDateMillis != null) {
                    ((MutableState) this.$startDate).setValue(Instant.ofEpochMilli(selectedDateMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime());
                }
                this.$showDatePicker$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets case 0; the callback lands in $onDateSelected and the value to pass in $startDate.
     */
    public DateStateAction(MutableState showDatePicker, Function1 onDateSelected, DefaultValues value) {
        this.$r8$classId = 0;
        this.$showDatePicker$delegate = showDatePicker;
        this.$onDateSelected = onDateSelected;
        this.$startDate = value;
    }
}
