/*
 * Executor subtype with no added methods; implementers supply only execute(Runnable).
 */
package com.cyvelia.brunei.core.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
