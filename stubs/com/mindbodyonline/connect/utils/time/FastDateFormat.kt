/*
 * Stand-in for the maker's date-format utility, which no registry serves: this code calls only
 * getInstance(pattern, locale), getDateInstance(style), SHORT and format(date), all of which
 * commons-lang3's FastDateFormat does.
 */
package com.mindbodyonline.connect.utils.time

typealias FastDateFormat = org.apache.commons.lang3.time.FastDateFormat
