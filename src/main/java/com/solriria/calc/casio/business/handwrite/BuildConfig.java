package com.solriria.calc.casio.business.handwrite;

public final class BuildConfig {
}
