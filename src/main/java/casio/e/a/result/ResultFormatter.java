package casio.e.a.result;

import casio.engine.config.EvaluateConfig;

import java.util.ArrayList;

/**
 * Lists a result with its alternative forms (fraction, mixed fraction, decimal, exact, polar),
 * leaving out the forms it does not have.
 */
public class ResultFormatter {

    public ArrayList<OutputResult> createResults(OutputResult result, EvaluateConfig config) {
        ArrayList<OutputResult> results = new ArrayList<>();
        results.add(result);
        OutputResult[] forms = {
                result.toFraction(EvaluateConfig.copyOf(config)),
                result.toMixedFraction(EvaluateConfig.copyOf(config)),
                result.toDecimal(EvaluateConfig.copyOf(config)),
                result.toExactForm(EvaluateConfig.copyOf(config)),
                result.toAlternativeForm(EvaluateConfig.copyOf(config)),
                result.toPolar(EvaluateConfig.copyOf(config))};
        for (OutputResult form : forms) {
            if (form != null && !results.contains(form)) {
                results.add(form);
            }
        }
        return results;
    }
}
