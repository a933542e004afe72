package casio.ui.currency;

import casio.ui.conversion.UnitConverterFragment;

/**
 * Converter screen of the currency category. UnitSpinnerAdapter shows flags for it, and MenuHelper
 * shows the rate refresh and disclaimer actions while it is open.
 */
public class CurrencyConverterFragment extends UnitConverterFragment {
}
