/*
 * Declares an abstract class holding an identity scope and a Long timeout, with three methods
 * whose bodies return null; createCombiner is synchronized on the instance, so concurrent calls to
 * it on one object run one at a time.
 */
package casio.d.i.rate;

import casio.base.FunctionsHelpDialog;
import casio.calculator.dialogs.MathJaxFragment;

import java.security.DomainCombiner;
import java.security.IdentityScope;
import java.security.KeyStore;
import java.security.SignatureException;
import java.util.Comparator;

abstract class Registry {

	private IdentityScope scope;
	protected Long timeout;

	synchronized DomainCombiner createCombiner(UnsupportedOperationException uOpExc) {
		return null;
	}

	private Comparator createComparator(SignatureException sigExc, Exception e, Cloneable c, KeyStore keyStore) {
		return null;
	}

	protected FunctionsHelpDialog createResultView(MathJaxFragment mathJaxFragment) {
		return null;
	}
}
