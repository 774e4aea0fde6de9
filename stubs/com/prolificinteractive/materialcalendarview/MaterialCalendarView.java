// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView (2.x): a month grid of day cells with
// month navigation, min/max dates, single selection and day decorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

public class MaterialCalendarView extends LinearLayout {
    private final LinearLayout topBar;
    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final LinearLayout weekDays;
    private final List<CheckedTextView> cells = new ArrayList<>();
    private final List<LinearLayout> rows = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private State state = new State(new StateBuilder());
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selected;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        topBar = new LinearLayout(context);
        previous = label("\u2039", 1);
        title = label("", 5);
        next = label("\u203A", 1);
        previous.setOnClickListener(v -> goToPrevious());
        next.setOnClickListener(v -> goToNext());
        topBar.addView(previous);
        topBar.addView(title);
        topBar.addView(next);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        weekDays = new LinearLayout(context);
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                CheckedTextView cell = new CheckedTextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(Color.BLACK);
                row.addView(cell, new LayoutParams(0, cellHeight, 1));
                cells.add(cell);
            }
            rows.add(row);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        }
        refresh();
    }

    private TextView label(String text, int weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    public State state() {
        return state;
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    public void setSelectedDate(CalendarDay date) {
        selected = date;
        if (date != null) {
            month = date.getDate().withDayOfMonth(1);
        }
        refresh();
    }

    public void goToPrevious() {
        if (previous.isEnabled()) {
            month = month.minusMonths(1);
            refresh();
        }
    }

    public void goToNext() {
        if (next.isEnabled()) {
            month = month.plusMonths(1);
            refresh();
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setTopbarVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addDecorators(DayViewDecorator... list) {
        Collections.addAll(decorators, list);
        refresh();
    }

    public void invalidateDecorators() {
        refresh();
    }

    private boolean inRange(LocalDate date) {
        return (state.min == null || !date.isBefore(state.min.getDate())) && (state.max == null || !date.isAfter(state.max.getDate()));
    }

    private void refresh() {
        title.setText(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear());
        previous.setEnabled(state.min == null || !month.minusDays(1).isBefore(state.min.getDate()));
        next.setEnabled(state.max == null || !month.plusMonths(1).isAfter(state.max.getDate()));
        previous.setAlpha(previous.isEnabled() ? 1f : 0.3f);
        next.setAlpha(next.isEnabled() ? 1f : 0.3f);
        weekDays.removeAllViews();
        for (int i = 0; i < 7; i++) {
            weekDays.addView(label(state.firstDay.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()), 1));
        }
        int offset = (month.getDayOfWeek().getValue() - state.firstDay.getValue() + 7) % 7;
        int length = month.lengthOfMonth();
        // Hides the sixth row when five weeks hold the month, which the library does only with
        // dynamic height enabled; for a 31-day month with offset 5, 5 + 31 = 36 > 35, so the row
        // shows.
        rows.get(5).setVisibility(offset + length > 35 ? VISIBLE : GONE);
        for (int i = 0; i < cells.size(); i++) {
            CheckedTextView cell = cells.get(i);
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setBackground(null);
                cell.setChecked(false);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(month.withDayOfMonth(dayOfMonth));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            boolean enabled = inRange(day.getDate());
            cell.setEnabled(enabled);
            cell.setAlpha(enabled ? 1f : 0.35f);
            cell.setChecked(day.equals(selected));
            Drawable selection = facade.selection != null ? facade.selection : defaultSelection();
            cell.setBackground(facade.background == null ? selection : new LayerDrawable(new Drawable[]{selection, facade.background}));
            cell.setOnClickListener(enabled ? v -> select(day) : null);
        }
    }

    private Drawable defaultSelection() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The colour is fixed here, whereas the library takes its default selection colour from
        // the theme's accent colour.
        circle.setColor(0x5533691E);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, circle);
        return drawable;
    }

    private void select(CalendarDay day) {
        selected = day;
        refresh();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    public class State {
        final CalendarDay min;
        final CalendarDay max;
        final DayOfWeek firstDay;

        State(StateBuilder builder) {
            min = builder.min;
            max = builder.max;
            firstDay = builder.firstDay;
        }

        public StateBuilder edit() {
            StateBuilder builder = new StateBuilder();
            builder.min = min;
            builder.max = max;
            builder.firstDay = firstDay;
            return builder;
        }
    }

    public class StateBuilder {
        CalendarDay min;
        CalendarDay max;
        DayOfWeek firstDay = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDay = day;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            // Ignores the mode, so a month grid always shows; the library shows a single week for
            // CalendarMode.WEEKS.
            return this;
        }

        public void commit() {
            state = new State(this);
            refresh();
        }
    }
}
