/*
 * Hands out the next id from the Duration's shared AtomicLong counter; both kinds behave the same
 * way.
 */
package app.article.image;

import F8.Duration;
import java.util.concurrent.atomic.AtomicLong;
import zb.Function0;

public final class LongIdSupplier implements Function0 {
  public final int kind;
  public final Duration duration;

  public LongIdSupplier(Duration duration, int kind) {
    this.kind = kind;
    this.duration = duration;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        AtomicLong atomicLong = this.duration.idCounter;
        // getAndIncrement returns the old value, so a counter at 0 yields 0, is retried and gives
        // 1, leaving the counter at 2; past Long.MAX_VALUE the counter wraps to negative values.
        long andIncrement = atomicLong.getAndIncrement();
        // zero is never handed out as an id
        while (andIncrement == 0) {
          andIncrement = atomicLong.getAndIncrement();
        }
        return Long.valueOf(andIncrement);
      default:
        AtomicLong atomicLong2 = this.duration.idCounter;
        long andIncrement2 = atomicLong2.getAndIncrement();
        while (andIncrement2 == 0) {
          andIncrement2 = atomicLong2.getAndIncrement();
        }
        return Long.valueOf(andIncrement2);
    }
  }
}
