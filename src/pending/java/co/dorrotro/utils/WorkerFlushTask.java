/*
 * Runnable that calls flush on the shared Utilities.worker whenever it runs.
 */
package co.dorrotro.utils;

public final class WorkerFlushTask implements Runnable {
    @Override
    public void run() {
        Utilities.worker.flush();
    }
}
