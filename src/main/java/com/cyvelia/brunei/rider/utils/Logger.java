package com.cyvelia.brunei.rider.utils;

/**
 * The rider app's logger: the core Logger under the app's own package.
 */
public class Logger extends com.cyvelia.brunei.core.utils.Logger {
}
