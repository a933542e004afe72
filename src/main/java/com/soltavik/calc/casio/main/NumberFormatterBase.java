/*
 * Abstract base holding a NumberFormatter, with a method that takes a regex Matcher and numeric
 * values and a static method that takes a BigDecimal, locale, rounding settings and truncation
 * range; both return null as shown.
 */
package com.soltavik.calc.casio.main;

import core.calc.evaluation.NumberFormatter;
import core.rounding.RoundingSettings;
import core.number.FormattedNumber;
import core.number.MatchedNumber;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;

abstract class NumberFormatterBase {

    private Number numberValue;

    protected NumberFormatter formatter;

    public MatchedNumber matchNumber(Matcher matcher, Double val, Long longVal) {
        return null;
    }


    /**
     * Static, so it reads none of the instance fields such as formatter.
     */
    static FormattedNumber formatNumber(BigDecimal number, Locale locale, RoundingSettings settings, BigDecimal truncateRange) {
        return null;
    }


}
