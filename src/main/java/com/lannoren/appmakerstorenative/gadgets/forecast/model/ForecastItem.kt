/*
 * Forecast reply as a list of days, each with a date and a temperature.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model

data class ForecastItem(val days: List<Day>?) {
    data class Day(val date: String?, val temperature: Double?)
}
