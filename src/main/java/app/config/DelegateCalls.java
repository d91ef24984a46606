/*
 * Forwards the block and continuation unchanged to RemoteConfigCollector.invokeWithRetry and
 * returns its result.
 */
package app.config;

import app.state.LoadLimitsContinuation;

public final class DelegateCalls {
   public static Object sendChunk(zb.a_2 block, LoadLimitsContinuation completion) {
      return RemoteConfigCollector.invokeWithRetry(block, completion);
   }
}
