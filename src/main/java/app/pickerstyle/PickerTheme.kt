package app.pickerstyle

/**
 * The colours of the date range picker (app.picker.DateRangePickerDialog), as colour values: title
 * and subtitle text, the picker's and the header's backgrounds, lines and dividers, the wheel text,
 * the highlighted and in-range days, and the accent and selector colours.
 */
class PickerTheme {
    var titleColor = 0
    var subtitleColor = 0
    var pickerBgColor = 0
    var headerColor = 0
    var lineColor = 0
    var textColor = 0
    var dividerColor = 0
    var highlightColor = 0
    var rangeColor = 0
    var backgroundColor = 0
    var accentColor = 0
    var selectorColor = 0
}
