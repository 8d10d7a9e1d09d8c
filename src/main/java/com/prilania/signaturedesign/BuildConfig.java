package com.prilania.signaturedesign;

/**
 * Build settings of the release build; ENVIRONMENT turns on greenDAO's SQL logging.
 */
public final class BuildConfig {
    public static final boolean ENVIRONMENT = false;
}
