/*
 * Abstract base holding evaluation state for this package: a history list, a value cache and a
 * regex pattern. All three are volatile, so a write from one thread is seen by others without
 * locking.
 */
package com.soltavik.calc.casio.main;

import core.calc.evaluation.Evaluation;
import core.calc.evaluation.NumberFormatter;
import core.number.Environment;
import core.number.ValueCache;

import java.util.AbstractList;
import java.util.AbstractQueue;
import java.util.Collections;
import java.util.regex.Pattern;

abstract class ExpressionEvaluatorBase {

    volatile AbstractList history;
    volatile ValueCache cache;
    volatile Pattern pattern;

    /**
     * Synchronized on the instance, so one evaluator runs only one call at a time; as shown it
     * returns null whatever the inputs.
     */
    synchronized Evaluation evaluate(NumberFormatter numberFormatter,
                                     Collections arrays,
                                     AbstractQueue typeProcessorHashSet,
                                     Environment environment) {

        return null;
    }
}
