/*
 * Renders a month-view date picker in Jetpack Compose. DatePicker keeps the displayed YearMonth
 * and whether the year list is open, and provides the colour, shape and typography locals that
 * every other composable here reads. It then shows the formatted selected-date label, a month
 * header with previous and next arrows, and either the year list or the month grid. MonthGrid
 * builds whole weeks of CalendarDay values from the locale's first day of week and hands each week
 * to WeekRow. WeekRow draws a range band between the selected and highlighted dates and chooses a
 * leading, trailing or in-month cell for each day. Day clicks go straight to the caller's
 * onDayClick, and month changes only update the displayed month.
 */
package calendar.ui

import android.text.format.DateUtils
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import calendar.list.ScrollEdgeListener
import calendar.model.CalendarDay
import calendar.theme.BorderStyle
import calendar.theme.DatePickerColorScheme
import calendar.theme.DatePickerShapes
import calendar.theme.DatePickerTypography
import calendar.theme.LocalDatePickerColorScheme
import calendar.theme.LocalDatePickerShapes
import calendar.theme.LocalDatePickerTypography
import calendar.theme.chineseDayOfWeekNames
import calendar.util.withNotNull
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.ceil

@Composable
fun DatePicker(
  selectedDate: LocalDate?,
  onDayClick: (LocalDate) -> Unit,
  locale: Locale,
  highlightedDate: LocalDate?,
  showDaysOfWeekHeader: Boolean,
  selectWeekOnly: Boolean,
  colorScheme: DatePickerColorScheme,
  shapes: DatePickerShapes,
  typography: DatePickerTypography,
) {
  // The displayed month is keyed on the selected date, falling back to the highlighted date, so it
  // jumps back to that date's month whenever the key changes. With neither date it opens on the
  // current month.
  val dateState = rememberSaveable(selectedDate ?: highlightedDate) {
    mutableStateOf(YearMonth.from(selectedDate ?: highlightedDate ?: LocalDate.now()))
  }
  // Whether the year list replaces the grid. It is saved across recreation but not reset when the
  // key above changes.
  val isYearPickerVisible = rememberSaveable { mutableStateOf(false) }
  // Every composable below reads these three locals, so they must be provided before any of them
  // is composed.
  CompositionLocalProvider(
    LocalDatePickerColorScheme provides colorScheme,
    LocalDatePickerShapes provides shapes,
    LocalDatePickerTypography provides typography
  ) {
    Column {
      SelectedDateLabel(selectedDate)
      MonthHeader(
        dateState.value,
        isYearPickerVisible.value,
        {
          dateState.value = dateState.value.minusMonths(1)
        },
        {
          isYearPickerVisible.value = !isYearPickerVisible.value
        },
        {
          dateState.value = dateState.value.plusMonths(1)
        },
        locale,
        Modifier
      )
      // Picking a year keeps the displayed month number, changes only the year, and closes the
      // list again.
      if (isYearPickerVisible.value) {
        YearPicker(dateState.value.year, {
          dateState.value = dateState.value.withYear(it)
          isYearPickerVisible.value = false
        }, Modifier)
      } else {
        // A swipe from right to left shows the next month and a swipe from left to right shows the
        // previous one. Both only change the displayed month and never the selection.
        MonthGrid(
          dateState.value,
          onDayClick,
          locale,
          {
            dateState.value = dateState.value.plusMonths(1)
          },
          {
            dateState.value = dateState.value.minusMonths(1)
          },
          Modifier,
          LocalDate.now(),
          showDaysOfWeekHeader,
          selectWeekOnly,
          selectedDate,
          highlightedDate
        )
      }
    }
  }
}

@Composable
fun SelectedDateLabel(
  date: LocalDate?
) {
  CompositionLocalProvider(
    LocalTextStyle provides LocalTextStyle.current
      .merge(LocalDatePickerTypography.current.dateLabelTypography),
    LocalContentColor provides LocalDatePickerColorScheme.current.dateLabelColor
  ) {}
  // DateUtils takes epoch milliseconds, so the date is taken at local midnight in the system zone
  // and its epoch seconds are multiplied by 1000. A null date gives null here and nothing is
  // drawn.
  val epochSecond = date?.atStartOfDay(ZoneId.systemDefault())?.toEpochSecond()
  if (epochSecond != null) {
    // The flags give an abbreviated weekday and month with no year. The exact order and wording
    // come from the device locale.
    val formatted = DateUtils.formatDateTime(
      LocalContext.current,
      epochSecond * 1000,
      DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or
        DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH
    )
    Text(
      text = formatted,
      modifier = Modifier.padding(top = 36.dp),
      style = LocalDatePickerTypography.current.selectedDateTypography
    )
    // The divider is optional in the colour scheme, and no divider is drawn when it is null.
    val divider = LocalDatePickerColorScheme.current.selectedDateDivider
    if (divider != null) {
      Divider(
        Modifier
          .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
              placeable.place(0, 0)
            }
          }
          .padding(top = 12.dp),
        divider.width,
        divider.color
      )
    }
  }
}

@Composable
fun MonthGrid(
  month: YearMonth,
  onDayClick: (LocalDate) -> Unit,
  locale: Locale,
  onSwipeRightLeft: () -> Unit,
  onSwipeLeftRight: () -> Unit,
  modifier: Modifier,
  today: LocalDate,
  showWeekdays: Boolean,
  selectWeekOnly: Boolean,
  selectedDate: LocalDate?,
  highlightedDate: LocalDate?
) {
  // The locale decides which weekday starts each row. For example, Sunday starts rows in the US
  // locale and Monday starts them in most European locales.
  val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
  val firstDayOfWeekValue = firstDayOfWeek.value
  // The horizontal drag distance summed since the drag started. It is reset to zero when the drag
  // ends.
  var offsetX by remember {
    mutableStateOf(0f)
  }
  // true while the drag goes from left to right
  val isSwipingRight by remember {
    derivedStateOf { offsetX > 0f }
  }
  Column(
    modifier
      .pointerInput(Unit) {
        // Direction is decided only once the drag ends, from the sign of the summed distance, so
        // any drag changes the month however short it is. A net distance of exactly zero counts as
        // right-to-left and shows the next month.
        detectHorizontalDragGestures(onDragEnd = {
          if (isSwipingRight) {
            onSwipeLeftRight()
          } else {
            onSwipeRightLeft()
          }
          offsetX = 0f
        }) { _, dragAmount ->
          offsetX += dragAmount
        }
      }
      .verticalScroll(rememberScrollState())
  ) {
    if (showWeekdays) {
      WeekdayHeader(firstDayOfWeekValue, locale)
    }
    val firstDayLocalDate = month.atDay(1)
    val weekday = firstDayLocalDate.dayOfWeek
    // Counts how many days of the previous month come before day 1 in its row. With a Monday start
    // and a month starting on Wednesday (3), this gives 3 - 1 = 2. With a Sunday start (7) and the
    // same Wednesday, weekday is less than firstDayOfWeek, so it gives 7 - (7 - 3) = 3.
    val firstWeekDay = when {
      weekday == firstDayOfWeek -> {
        0
      }
      weekday > firstDayOfWeek -> {
        weekday.value - firstDayOfWeek.value
      }
      else -> {
        7 - (firstDayOfWeek.value - weekday.value)
      }
    }
    val dates = ArrayList<CalendarDay>()

    // days of the previous month filling the first week
    if (firstWeekDay != 0) {
      // Days are added oldest first, counting down from firstWeekDay to 1, so the grid stays in
      // date order.
      for (i in firstWeekDay downTo 1) {
        val date = firstDayLocalDate.minusDays(i.toLong())
        dates.add(CalendarDay(date, true, false, false))
      }
    }
    var localDateToAdd = firstDayLocalDate
    // Adds every day of the month. When the loop ends, localDateToAdd already holds the first day
    // of the next month, and the trailing days start from it.
    while (YearMonth.from(localDateToAdd) == month) {
      dates.add(CalendarDay(localDateToAdd, false, true, false))
      localDateToAdd = localDateToAdd.plusDays(1)
    }

    // days of the next month filling the last week
    val trailingDaysCount = ceil(dates.size / 7.0).toInt() * 7 - dates.size
    if (trailingDaysCount != 0) {
      for (i in 0 until trailingDaysCount) {
        val date = localDateToAdd.plusDays(i.toLong())
        dates.add(CalendarDay(date, false, false, true))
      }
    }
    // Because the list length is a multiple of 7 here, chunked always yields full weeks.
    for (week in dates.chunked(7)) {
      WeekRow(
        week,
        onDayClick,
        today,
        Modifier.padding(vertical = 4.dp),
        selectWeekOnly,
        selectedDate,
        highlightedDate,
      )
    }
  }
}

@Composable
fun MonthPicker(
  selectedMonth: Month,
  onMonthClick: (Int) -> Unit,
  locale: Locale,
  modifier: Modifier
) {
  // The month names are built once in the locale's standalone form and indexed 0 to 11.
  val months by remember(Unit) {
    mutableStateOf(Month.values().map { it.getDisplayName(TextStyle.FULL_STANDALONE, locale) })
  }
  Column(
    modifier
      .fillMaxWidth()
      .padding(16.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // Six rows of two give the twelve 0-based month indices. Row r holds months 2r and 2r + 1.
    repeat(6) { row ->
      Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
      ) {
        for (month in listOf(row * 2, row * 2 + 1)) {
          val textColor: Color
          val containerColor: Color
          val border: BorderStyle?
          if (month == selectedMonth.value - 1) {
            val colors = LocalDatePickerColorScheme.current
            textColor = colors.selectedMonthTextColor
            containerColor = colors.selectedMonthContainerColor
            border = colors.selectedMonthBorder
          } else {
            val colors = LocalDatePickerColorScheme.current
            textColor = colors.monthColor
            containerColor = colors.monthContainerColor
            border = colors.monthBorder
          }
          // The box is clipped before the border and background, so both follow monthShape. The
          // border is added only when the scheme provides one.
          Box(
            Modifier
              .height(36.dp)
              .weight(1f)
              .clip(LocalDatePickerShapes.current.monthShape)
              .withNotNull(border) { border(it.width, it.color) }
              .background(containerColor)
              .selectable(month == selectedMonth.value - 1, onClick = { onMonthClick(month) }),
            contentAlignment = Alignment.Center
          ) {
            Text(
              months[month],
              Modifier,
              color = textColor,
              style = LocalDatePickerTypography.current.monthTypography
            )
          }
        }
      }
    }
  }
}

@Composable
fun MonthHeader(
  monthState: YearMonth,
  isYearPickerVisible: Boolean,
  onPreviousMonthClick: () -> Unit,
  onMonthClick: () -> Unit,
  onNextMonthClick: () -> Unit,
  locale: Locale,
  modifier: Modifier
) {
  // The arrow rests at 180 degrees while the grid is shown and at 0 degrees while the year list is
  // open, and it animates between the two.
  val animatedState = animateFloatAsState(targetValue = if (isYearPickerVisible) 0f else 180f)
  Row(
    modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The negative offset cancels the text's 16dp start padding, so the month name lines up with
    // the content edge while the rounded click area still surrounds it.
    Row(
      modifier = Modifier
        .offset(x = (-16).dp)
        .height(32.dp)
        .clip(RoundedCornerShape(50))
        .clickable(onClick = onMonthClick),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A non-breaking space joins the month and year so they are not split across two lines.
      Text(
        "${monthState.month.getDisplayName(TextStyle.FULL_STANDALONE, locale)}\u00A0${
          monthState.year
        }",
        modifier = Modifier.padding(start = 16.dp),
        color = LocalDatePickerColorScheme.current.headerTextColor,
        style = LocalDatePickerTypography.current.headerTypography,
      )

      Icon(
        Icons.Default.ExpandMore,
        contentDescription = stringResource(R.string.expandYear),
        Modifier
          .padding(end = 8.dp)
          .rotate(animatedState.value),
        tint = LocalDatePickerColorScheme.current.headerTextColor
      )
    }
    Row {
      Box(
        Modifier
          .size(32.dp)
          .clip(CircleShape)
          .clickable(onClick = onPreviousMonthClick),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          Icons.Default.KeyboardArrowLeft,
          contentDescription = stringResource(id = R.string.lastMonth),
          modifier = Modifier.size(24.dp),
          tint = LocalDatePickerColorScheme.current.headerIconColor
        )
      }

      Box(
        Modifier
          .padding(start = 8.dp)
          .size(32.dp)
          .clip(CircleShape)
          .clickable(onClick = onNextMonthClick),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          Icons.Default.KeyboardArrowRight,
          contentDescription = stringResource(id = R.string.nextMonth),
          modifier = Modifier.size(24.dp),
          tint = LocalDatePickerColorScheme.current.headerIconColor
        )
      }
    }
  }
}

@Composable
fun WeekdayHeader(
  firstDay: Int,
  locale: Locale
) {
  // For Chinese the names come from chineseDayOfWeekNames. Any other language maps each DayOfWeek
  // to its narrow display name.
  val chinaDaysMap = remember(locale) {
    if (locale.language == "zh") chineseDayOfWeekNames else DayOfWeek.values()
      .associateWith { it.getDisplayName(TextStyle.NARROW, locale) }
  }
  Row {
    repeat(7) { position ->
      Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        // Wraps around the week from firstDay, where DayOfWeek values run 1 to 7. With firstDay 7
        // (Sunday), position 0 gives (6 % 7) + 1 = 7 (Sunday) and position 1 gives (7 % 7) + 1 = 1
        // (Monday).
        val dayOfWeek = DayOfWeek.of((firstDay - 1 + position) % 7 + 1)
        // If the map has no entry for the day, the narrow locale name is used instead.
        val dayAbbr = chinaDaysMap[dayOfWeek] ?: dayOfWeek.getDisplayName(TextStyle.NARROW, locale)
        Text(
          text = dayAbbr,
          style = LocalDatePickerTypography.current.weekDayIndicatorTypography,
          color = LocalDatePickerColorScheme.current.weekIndicatorTextColor
        )
      }
    }
  }
}

@Composable
fun DayCell(
  day: CalendarDay,
  onDayClick: (LocalDate) -> Unit,
  today: Boolean,
  firstDayOfWeek: Boolean,
  isSelected: Boolean,
  inRange: Boolean,
) {
  // The today shape, colour and border apply only when both today and firstDayOfWeek are true.
  // WeekRow passes its showOnlySingleWeek flag as firstDayOfWeek.
  val shape = when {
    isSelected -> {
      LocalDatePickerShapes.current.selectedDayShape
    }
    today && firstDayOfWeek -> LocalDatePickerShapes.current.cornerDatShape
    else -> {
      LocalDatePickerShapes.current.commonDayShape
    }
  }
  // Selection takes precedence, then being inside the range, then today. The range case changes
  // only the text colour, because the band drawn by WeekRow sits behind the cell.
  val textColor = LocalDatePickerColorScheme.current.run {
    when {
      isSelected -> {
        selectedDayTextColor
      }
      inRange -> {
        dayInRangeTextColor
      }
      today && firstDayOfWeek -> {
        todayTextColor
      }
      else -> {
        commonDayTextColor
      }
    }
  }
  val containColor = LocalDatePickerColorScheme.current.run {
    when {
      isSelected -> {
        selectedDayContainerColor
      }
      today && firstDayOfWeek -> {
        todayContainerColor
      }
      else -> {
        commonDayContainerColor
      }
    }
  }
  val border = LocalDatePickerColorScheme.current.run {
    when {
      isSelected -> {
        selectedDayBorder
      }
      today && firstDayOfWeek -> {
        todayBorder
      }
      else -> {
        commonDayBorder
      }
    }
  }

  // Cells are always enabled here and are 40dp wide, which matches the dayWidth that WeekRow uses
  // to place its range band.
  DayContent(
    day,
    onDayClick,
    true,
    textColor,
    containColor,
    border,
    shape,
    Modifier
      .size(40.dp)
      .semantics { selected = isSelected }
  )

}

@Composable
fun WeekRow(
  week: List<CalendarDay>,
  onDayClick: (LocalDate) -> Unit,
  today: LocalDate,
  modifier: Modifier,
  showOnlySingleWeek: Boolean,
  selectedDate: LocalDate?,
  highlightedDate: LocalDate?
) {
  // This must stay equal to the 40dp cell size, because band positions are computed as multiples
  // of it.
  val dayWidth: Dp = 40.dp
  val rangeDayColor = LocalDatePickerColorScheme.current.dateRangeHighlightColor
  // A band is drawn only when both dates are set and differ. The selected date is treated as the
  // start of the band and the highlighted date as its end.
  val modifier = if (
    selectedDate != null && highlightedDate != null && selectedDate != highlightedDate
  ) {
    val weekOfDay = week.map { it.date }
    val isStartOutOfRange = selectedDate < weekOfDay.first()
    val isEndOutOfRange = selectedDate > weekOfDay.last()
    val isHighlightStartOutOfRange = highlightedDate < weekOfDay.first()
    val isHighlightEndOutOfRange = highlightedDate > weekOfDay.last()
    // If both dates fall before this week, or both fall after it, the week is outside the range
    // and keeps the plain modifier.
    if (isStartOutOfRange && isHighlightStartOutOfRange || isEndOutOfRange && isHighlightEndOutOfRange) {
      modifier
    } else {
      // The band starts at the row edge when the start date lies before this week, and otherwise
      // at the centre of its cell. For a start at index 2, this gives 20 + 2 * 40 = 100dp.
      val startX: Dp = if (isStartOutOfRange) {
        0.dp
      } else {
        dayWidth / 2 + weekOfDay.indexOf(selectedDate) * dayWidth
      }
      // The band ends at the row edge (280dp) when the end date lies after this week, and
      // otherwise at the centre of its cell. For an end at index 5, this gives 40 * 5 + 20 =
      // 220dp, so the band spans 100dp to 220dp.
      val endX: Dp = if (isHighlightEndOutOfRange) {
        dayWidth * 7
      } else {
        dayWidth * weekOfDay.lastIndexOf(highlightedDate) + dayWidth / 2
      }
      // drawBehind works in pixels, so both edges are converted with the current density.
      val startPx = with(LocalDensity.current) { startX.toPx() }
      val endPx = with(LocalDensity.current) { endX.toPx() }
      // The band fills the row's full height and is drawn behind the day cells.
      modifier.drawBehind {
        drawRect(
          rangeDayColor,
          Offset(startPx, 0f),
          Size(endPx - startPx, size.height)
        )
      }
    }
  } else {
    modifier
  }
  Row(modifier) {
    week.forEach { day ->
      when {
        // Days from the next and previous months are rendered through disabled DayContent, which
        // keeps the grid aligned.
        day.isTrailing -> {
          TrailingDay(day, onDayClick)
        }
        day.isLeading -> {
          LeadingDay(day, onDayClick)
        }
        else -> {
          val date = day.date
          // A cell counts as selected when it matches either end of the range. It counts as in
          // range only when it lies strictly between the selected date and the later highlighted
          // date.
          DayCell(
            day,
            onDayClick,
            date == today,
            showOnlySingleWeek,
            date == selectedDate || date == highlightedDate,
            selectedDate != null && highlightedDate != null && date > selectedDate && date < highlightedDate
          )
        }
      }
    }
  }
}

@Composable
fun DayContent(
  date: CalendarDay,
  onDayClick: (LocalDate) -> Unit,
  enabled: Boolean,
  textColor: Color,
  backgroundColor: Color,
  border: BorderStyle?,
  shape: Shape,
  modifier: Modifier
) {
  // A disabled day is an empty box of the given size, with no number and no click handling.
  if (!enabled) {
    Box(modifier)
  } else {
    // Clipping first keeps the border, background and click ripple inside the shape.
    Box(
      modifier
        .clip(shape)
        .withNotNull(border) { border(it.width, it.color, shape) }
        .background(backgroundColor)
        .clickable { onDayClick(date.date) },
      contentAlignment = Alignment.Center
    ) {
      Text(
        date.date.dayOfMonth.toString(),
        color = textColor,
        style = LocalDatePickerTypography.current.commonDateTypography,
      )
    }
  }
}

@Composable
fun TrailingDay(day: CalendarDay, onDayClick: (LocalDate) -> Unit) {
  // enabled is false, so the trailing colours, border and shape passed here are never drawn. The
  // same applies to LeadingDay below.
  DayContent(
    day,
    onDayClick,
    false,
    LocalDatePickerColorScheme.current.trailingDayTextColor,
    LocalDatePickerColorScheme.current.trailingDayContainerColor,
    LocalDatePickerColorScheme.current.otherMonthDayBorder,
    LocalDatePickerShapes.current.trailingDayShape,
    Modifier.size(40.dp)
  )
}

@Composable
fun LeadingDay(day: CalendarDay, onDayClick: (LocalDate) -> Unit) {
  DayContent(
    day,
    onDayClick,
    false,
    LocalDatePickerColorScheme.current.leadingDayTextColor,
    LocalDatePickerColorScheme.current.leadingDayContainerColor,
    LocalDatePickerColorScheme.current.otherMonthDayBorder,
    LocalDatePickerShapes.current.leadingDayShape,
    Modifier.size(40.dp)
  )
}

@Composable
fun YearPicker(year: Int, onYearClick: (Int) -> Unit, modifier: Modifier) {
  val listState = rememberLazyListState()
  // The list starts one year before the given year and seven after it, nine years in total.
  val yearsBefore = remember { mutableStateOf(1) }
  val yearsAfter = remember { mutableStateOf(7) }
  // offsets from the given year that are currently listed
  val yearOffsets = remember {
    // Recomputed whenever either count grows, so the list lengthens at the matching end.
    derivedStateOf { (-yearsBefore.value..yearsAfter.value).toList() }
  }
  LazyColumn(
    modifier.fillMaxSize(),
    listState,
    PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // The given year is shown in bold, and clicking any entry reports its absolute year.
    items(yearOffsets.value) { offset ->
      val itemYear = year + offset
      Text(
        itemYear.toString(),
        Modifier
          .fillMaxWidth()
          .clickable { onYearClick(itemYear) },
        fontWeight = if (itemYear == year) FontWeight.Bold else null
      )
    }
  }
  // The two callbacks add one more year before the list and one more year after it.
  ScrollEdgeListener(listState, { yearsBefore.value += 1 }, { yearsAfter.value += 1 })
}
