// Stand-in for com.prolificinteractive.materialcalendarview.CalendarMode.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
