/*
 * Runs work on a shared static cached thread pool: submitTask blocks until its Callable finishes
 * and returns the result, runTask starts a Runnable without waiting, and both rebuild the pool
 * after shutdownExecutor.
 */
package fingerprint;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
  public static ExecutorService executor = Executors.newCachedThreadPool();

  /**
   * Returns null when the task throws or the wait fails.
   */
  public static Object submitTask(Callable callable) {

    if (executor.isShutdown()) {
      executor = Executors.newCachedThreadPool();
    }
    try {
      return executor.submit(callable).get();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static void shutdownExecutor() {
    executor.shutdown();
  }

  public static void runTask(Runnable runnable) {
    if (executor.isShutdown()) {
      executor = Executors.newCachedThreadPool();
    }
    try {
      executor.execute(runnable);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
